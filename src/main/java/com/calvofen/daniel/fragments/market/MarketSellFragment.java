/*
 * Shows the user's own market listings in a paged, pull-to-refresh list, and opens the add-listing
 * screen from the help text. getInfo sends a skip/limit/own query through MarketController, and
 * setList merges the returned page into the adapter and advances skip. Four fields control paging:
 * skip is the next offset, isLast stops requests after a short or empty page, isFetching allows
 * one request at a time, and generation lets responses from a load replaced by a restart at offset
 * 0 be dropped. Pull-to-refresh and onStart restart loading, scrolling to the end asks for the
 * next page, and delete events over EventBus trigger a reload after the server call.
 */
package com.calvofen.daniel.fragments.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.MarketSellAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.MarketController;
import com.calvofen.daniel.event.MarketEvent;
import com.calvofen.daniel.modle.MarketAircraftBean;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 发帖界面
 */
public class MarketSellFragment extends BaseFragment {

    @Bind(R.id.mar_sell_fm_swiprefresh)
    SwipeRefreshLayout mar_sell_fm_swiprefresh;

    @Bind(R.id.mar_sell_fm_recycler_view)
    RecyclerView mar_sell_fm_recycler_view;

    /**
     * Page size: a page with fewer rows than this marks the end of the list.
     */
    private static final int LIMIT = 10;
    /**
     * Offset of the next page; it grows by LIMIT after each non-empty page, for example 0, 10, 20.
     */
    private int skip = 0;
    private boolean isLast = false;
    private boolean isFetching = false;
    /**
     * Bumped on every restart from offset 0. A response from an older generation is ignored.
     */
    private int generation = 0;

    private MarketSellAdapter adapter;
    private MarketController controller;

    @Bind(R.id.mar_sell_empty_ll)
    LinearLayout mar_sell_empty_ll;

    @Bind(R.id.mar_sell_tv_help)
    TextView mar_sell_tv_help;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_sell_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with the unregister in onDestroy, so onEventMainThread receives MarketEvent posts
        // from here on.
        EventBus.getDefault().register(this);
        controller = new MarketController(this.getClass().getName());
        adapter = new MarketSellAdapter();
        mar_sell_fm_recycler_view.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(mar_sell_fm_recycler_view.getContext());
        mar_sell_fm_recycler_view.setLayoutManager(llm);

        adapter = new MarketSellAdapter();
        mar_sell_fm_recycler_view.setAdapter(adapter);

        mar_sell_fm_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mar_sell_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh", "onRefresh");
                // Bumping generation makes any response still pending be ignored, and clearing
                // isFetching lets getInfo send a new request at once instead of waiting for it.
                generation++;
                skip = 0;
                isLast = false;
                isFetching = false;
                getInfo();
            }
        });
        mar_sell_fm_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set in onScrolled and read when scrolling stops.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page is requested only when scrolling settles with the last adapter row
                // visible; with 10 rows, position 9 must be visible. getInfo itself returns early
                // if isLast or isFetching is set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    getInfo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // After a 600 ms delay the spinner is shown and the list is loaded again from offset 0, so
        // a listing added meanwhile shows.
        mar_sell_fm_swiprefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                mar_sell_fm_swiprefresh.setRefreshing(true);
                generation++;
                skip = 0;
                isLast = false;
                isFetching = false;
                getInfo();
            }
        }, 600);
    }

    public void getInfo() {
        // The empty view is updated before the guard, so it tracks the adapter even when no
        // request is sent.
        if (adapter.getItemCount() > 0) {
            mar_sell_empty_ll.setVisibility(View.GONE);
        } else {
            mar_sell_empty_ll.setVisibility(View.VISIBLE);
        }
        if (isLast || isFetching) {
            return;
        }
        isFetching = true;
        StringBuilder sb = new StringBuilder();
        // For the second page this builds "?skip=10&limit=10&own=true".
        sb.append("?skip=").append(skip);
        sb.append("&limit=").append(LIMIT);
        sb.append("&own=").append(true);
        // Captured so the callback can tell whether a restart happened while this request was
        // pending.
        final int requestGeneration = generation;
        controller.getList(sb.toString(), new BaseController.CallBack<List<MarketAircraftBean>>() {
            @Override
            public void callback(List<MarketAircraftBean> object, String errorMsg) {
                // A stale response returns before clearing isFetching, so the newer request's flag
                // stays set.
                if (requestGeneration != generation) {
                    return;
                }
                isFetching = false;
                // A null list means the call failed; isFetching is already cleared, so the next
                // scroll or refresh retries the same skip.
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    setList(object);
                }
            }
        });
    }

    public void setList(List<MarketAircraftBean> list) {
        mar_sell_fm_swiprefresh.setRefreshing(false);
        // A null or empty page ends paging. At offset 0 an empty list is still passed with the
        // same true flag that a first page uses, and the empty view is then set from the adapter's
        // count.
        if (list == null || list.size() < 1) {
            isLast = true;
            if (skip == 0 && list != null) {
                adapter.appendData(list, true);
                adapter.notifyDataSetChanged();
            }
            mar_sell_empty_ll.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            return;
        }
        if (list != null && list.size() > 0) {
            // A page at offset 0 is passed with true and later pages with false. skip then grows
            // by LIMIT even for a short page, for example 7 rows at skip 10 give skip 20 and set
            // isLast.
            if (skip > 0) {
                adapter.appendData(list, false);
            } else {
                adapter.appendData(list, true);
            }
            adapter.notifyDataSetChanged();
            skip += LIMIT;
            if (list.size() < LIMIT) {
                isLast = true;
            }
        }

        if (adapter.getItemCount() > 0) {
            mar_sell_empty_ll.setVisibility(View.GONE);
        } else {
            mar_sell_empty_ll.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.mar_sell_tv_help)
    public void addflight(){
        Intent intent = new Intent(getActivity(),MarketSellAddActivity.class);
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread. Only "delete" events are acted on. Whatever the
     * delete result, the guards are cleared and a load is sent, from skip less one after a
     * successful delete, since later rows shift up. The row is
     * removed locally only on success.
     */
    public void onEventMainThread(final MarketEvent event) {
        if ("delete".equals(event.getEvent())) {
            controller.deleteOwnAircraft(event.getObj().getId() + "", new BaseController.CallBack<JSONObject>() {
                @Override
                public void callback(JSONObject object, String errorMsg) {
                    // The guards are reset without bumping generation, so getInfo below sends a
                    // request right away.
                    isFetching = false;
                    isLast = false;
                    if (object != null && skip > 0) {
                        // After a successful delete the remaining rows shift up by one. For
                        // example, with skip 20 after two pages, skip becomes 19, so the next
                        // request starts at the row that moved into offset 19.
                        skip--;
                    }
                    // getInfo runs before the row is removed, so its empty-view check still counts
                    // the deleted row; setList corrects the view when the page arrives.
                    getInfo();
                    if (object == null) {
                        TUtils.toast(errorMsg);
                    } else {
                        adapter.remove(event.getObj());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mar_sell_tv_help != null) {
            // Reapplies the blue background every time the fragment resumes.
            mar_sell_tv_help.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
