/*
 * Shows empty-leg listings in a pull-to-refresh list that loads pages of LIMIT items from
 * EmptyLegListController. getInfo builds the skip/limit query and sends it, and its callback
 * passes the result to setList, which fills the adapter, advances skip and marks the end of data.
 * A refresh, scrolling to the last row and a first load delayed 800 ms all go through getInfo.
 * isFetching stops a second request while one is pending, except that a refresh clears it. The
 * controller and adapter are created in onActivityCreated, so getInfo, scrollToTop and onDestroy
 * depend on that having run.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.AllListAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.EmptyLegListController;
import com.calvofen.daniel.modle.EmptyLegBean;

import java.util.List;

public class AllFragment extends BaseFragment{
    @Bind(R.id.all_fm_swiprefresh)
    SwipeRefreshLayout all_fm_swiprefresh;
    @Bind(R.id.all_fm_recycler_view)
    RecyclerView all_fm_recycler_view;
    @Bind(R.id.fm_all_empty_ll)
    LinearLayout fm_all_empty_ll;
    private EmptyLegListController el_Controller;
    private AllListAdapter adapter;
    private static final int LIMIT = 10;
    /**
     * Offset of the next page to request. It grows by LIMIT for each non-empty response and goes
     * back to 0 on refresh.
     */
    private int skip = 0;
    /**
     * Set once a response has fewer than LIMIT items or none at all. It stops scroll-triggered
     * loads until a refresh clears it.
     */
    private boolean isLast = false;
    private boolean isFetching = false;
    /**
     * Number of the latest list request sent. Responses to earlier requests are ignored.
     */
    private int requestSeq = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        el_Controller = new EmptyLegListController(getClass().getName());
        all_fm_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new AllListAdapter();
        all_fm_recycler_view.setHasFixedSize(true);

        final LinearLayoutManager llm = new LinearLayoutManager(all_fm_recycler_view.getContext());
        all_fm_recycler_view.setLayoutManager(llm);
        all_fm_recycler_view.setAdapter(adapter);

        all_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh","onRefresh");
                    // Resets paging and the fetch guard so the refresh reloads page one even while
                    // an older request is pending. The requestSeq check then discards that older
                    // response.
                    skip = 0;
                    isLast = false;
                    isFetching = false;
                    getInfo();
            }
        });
        all_fm_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops with the final row visible. For
                // example, with 10 items and position 9 visible, 9 + 1 == 10, so a request with
                // skip=10 is sent.
                if (!isLast && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    getInfo();
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll, so onScrollStateChanged can
                // compare it with the item count once scrolling stops.
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });
        all_fm_swiprefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                all_fm_swiprefresh.setRefreshing(true);
                getInfo();
            }
        },800);
    }

    private void getInfo() {
        if(!isFetching) {
            isFetching = true;
            // Captured so the callback can tell whether a newer request replaced this one. A stale
            // callback returns before clearing isFetching, which leaves the newer request's guard
            // in place.
            final int request = ++requestSeq;
            all_fm_swiprefresh.setRefreshing(true);
            StringBuilder sb = new StringBuilder();
            LogUtils.e("==== ALL EMPTY LEGS  SKIP " + skip + " LIMIT "+ LIMIT);
            sb.append("?skip=").append(skip);
            sb.append("&limit=").append(LIMIT);
            el_Controller.getList(sb.toString(), new BaseController.CallBack<List<EmptyLegBean>>() {
                @Override
                public void callback(List<EmptyLegBean> object, String errorMsg) {
                    if (request != requestSeq) {
                        return;
                    }
                    isFetching = false;
                    setList(object);
                }
            });
        }
    }

    private void setList(List<EmptyLegBean> list) {
        all_fm_swiprefresh.setRefreshing(false);
        // Worked case: a first response of 10 items moves skip from 0 to 10 and leaves isLast
        // false. A second response of 4 items is passed to appendData with false, skip becomes 20
        // and isLast turns true. A null list counts as empty.
        if (list != null && list.size() > 0) {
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
        } else {
            // An empty first page clears rows left from before the refresh. An empty later page
            // keeps the loaded rows and only ends paging.
            if (skip == 0) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            isLast = true;
        }
        LogUtils.e("==== ALL EMPTY LEGS LIST SIZE: "+adapter.getItemCount());
        // The empty-state layout is shown only when the adapter holds no items after this update.
        if(adapter.getItemCount()>0){
            fm_all_empty_ll.setVisibility(View.GONE);
        }else{
            fm_all_empty_ll.setVisibility(View.VISIBLE);
        }
    }
    public void scrollToTop(){
        if(adapter.getItemCount()>0) {
            all_fm_recycler_view.scrollToPosition(0);
        }
    }
    @Override
    public void onDestroy() {
        el_Controller.cancleAll();
        super.onDestroy();
    }
}
