/*
 * Shows recommended empty legs as a paged list with pull-to-refresh, infinite scroll and an
 * empty-state panel. Every load goes through getInfo, which builds a skip/limit query, asks the
 * controller for one page and hands the answer to setList. setList either replaces or appends
 * adapter data depending on skip, advances skip and marks the end of data when a page comes back
 * short or empty. The skip, isLast, isFetching and requestSeq fields are shared between the
 * refresh listener, the scroll listener and the callback, and together keep one request in flight
 * at a time while letting a refresh override an older one.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.AllListAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.EmptyLegListController;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.modle.EmptyLegBean;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RecommendFragment extends BaseFragment {

    @Bind(R.id.all_fm_swiprefresh)
    SwipeRefreshLayout all_fm_swiprefresh;
    @Bind(R.id.all_fm_recycler_view)
    RecyclerView all_fm_recycler_view;
    @Bind(R.id.fm_all_empty_ll)
    LinearLayout fm_all_empty_ll;
    @Bind(R.id.reco_tv_toall)
    TextView reco_tv_toall;
    private AllListAdapter adapter;
    private static final int LIMIT = 10;
    private EmptyLegListController el_Controller;
    /**
     * Offset of the next page to request; 0 means the next response replaces the list instead of
     * extending it.
     */
    private int skip = 0;
    /**
     * Set once a page returns fewer than LIMIT items or none; blocks further scroll-triggered
     * loads until a refresh clears it.
     */
    private boolean isLast = false;
    /**
     * Guards getInfo so scroll events cannot start a second request while one is pending.
     */
    private boolean isFetching = false;
    /**
     * Number of the latest list request sent. Responses to earlier requests are ignored.
     */
    private int requestSeq = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        el_Controller = new EmptyLegListController(this.getClass().getName());
        all_fm_swiprefresh.setColorSchemeResources(
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        all_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh", "onRefresh");
                // Resetting isFetching lets a refresh start a new request even while an older one
                // is pending; requestSeq then makes the older response be ignored.
                skip = 0;
                isLast = isFetching = false;
                getInfo();
            }
        });

        adapter = new AllListAdapter();
        all_fm_recycler_view.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(all_fm_recycler_view.getContext());
        all_fm_recycler_view.setLayoutManager(llm);
        all_fm_recycler_view.setAdapter(adapter);
        all_fm_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped with the last adapter item
                // visible, e.g. lastVisibleItem 9 with 10 items loaded.
                if (!isLast && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem +1 == adapter.getItemCount()) {
                    getInfo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });

        // The first load starts 600 ms after setup, showing the refresh spinner before the request
        // is sent.
        all_fm_swiprefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                all_fm_swiprefresh.setRefreshing(true);
                getInfo();
            }
        }, 600);
    }

    @OnClick(R.id.reco_tv_toall)
    public void toAll(){
        // Asks whoever listens for EmptyLegEvent to switch to the "allfragment" list; this
        // fragment does not navigate itself.
        EventBus.getDefault().post(new EmptyLegEvent("allfragment"));
    }

    private void getInfo() {
        if (!isFetching) {
            isFetching = true;
            // Captured per call so the callback can tell whether it still answers the latest
            // request.
            final int request = ++requestSeq;
            all_fm_swiprefresh.setRefreshing(true);
            StringBuilder sb = new StringBuilder();
            // Example query with skip 10: ?skip=10&limit=10&recommended=true.
            sb.append("?skip=").append(skip);
            sb.append("&limit=").append(LIMIT);
            sb.append("&recommended=").append("true");
            LogUtils.e("==== RECOMMENDED EMPTY LEGS  SKIP " + skip + " LIMIT " + LIMIT);
            el_Controller.getList(sb.toString(), new BaseController.CallBack<List<EmptyLegBean>>() {
                @Override
                public void callback(List<EmptyLegBean> object, String errorMsg) {
                    // A newer request was sent after this one (for example by a pull-to-refresh),
                    // so this stale page is dropped and isFetching stays owned by the newer
                    // request.
                    if (request != requestSeq) {
                        return;
                    }
                    isFetching = false;
                    // errorMsg is not read; a failed call reaches setList only through whatever
                    // list it passes, and a null list is treated like an empty page.
                    setList(object);
                }
            });
        }
    }

    private void setList(List<EmptyLegBean> list){
        all_fm_swiprefresh.setRefreshing(false);
        if (list != null && list.size() > 0) {
            // A page loaded at offset 0 replaces the current data (the true flag), so a refresh
            // does not stack new items on old ones.
            if (skip > 0) {
                adapter.appendData(list, false);
            } else {
                adapter.appendData(list, true);
            }
            adapter.notifyDataSetChanged();
            // Trace: first page of 10 moves skip 0 to 10; a following page of 4 is appended, skip
            // becomes 20 and isLast is set because 4 < 10.
            skip += LIMIT;
            if (list.size() < LIMIT) {
                isLast = true;
            }
        }else {
            // An empty first page means there is no data at all, so old items are cleared; an
            // empty later page leaves loaded items in place.
            if (skip == 0) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            isLast = true;
        }

        // The empty-state panel follows the adapter's count after the update, not the size of this
        // page.
        if (adapter.getItemCount() > 0) {
            fm_all_empty_ll.setVisibility(View.GONE);
        }else {
            fm_all_empty_ll.setVisibility(View.VISIBLE);
        }

        LogUtils.e("==== RECOMMENDED LIST SIZE " + adapter.getItemCount());
    }

    public void scrollToTop(){
        // Skipped on an empty list so no scroll is requested when there is nothing to show.
        if (adapter.getItemCount()>0){
            all_fm_recycler_view.scrollToPosition(0);
        }
    }
}
