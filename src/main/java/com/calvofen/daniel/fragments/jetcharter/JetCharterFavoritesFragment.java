/*
 * Shows the logged-in user's favorite jet charter entries in a paged list with pull-to-refresh.
 * Pages of LIMIT items are requested from JetCharterController with a query built from skip. The
 * refresh listener, the scroll listener and the callback all share skip, isLast and isLoading. As
 * a result only one request runs at a time, and paging stops once a short or empty page arrives.
 * The empty-state panel's "start new" text switches the parent JetCharterFragment to its first
 * page.
 */
package com.calvofen.daniel.fragments.jetcharter;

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

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.JetcharterRecFavAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.JetCharterController;
import com.calvofen.daniel.modle.JetCharterRecFavBean;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.DividerItemDecoration;

import java.util.List;

public class JetCharterFavoritesFragment extends BaseFragment {
    @Bind(R.id.jetcharter_recent_swiprefresh)
    SwipeRefreshLayout jetcharter_recent_swiprefresh;
    @Bind(R.id.jetcharter_recent_recycler_view)
    RecyclerView jetcharter_recent_recycler_view;
    @Bind(R.id.jetcharter_recent_empty)
    LinearLayout jetcharter_recent_empty;
    @Bind(R.id.jetcharter_recent_tv_startnew)
    TextView jetcharter_recent_tv_startnew;

    /**
     * Page size. skip advances by this amount per page, and a page shorter than it is treated as
     * the last.
     */
    private static final int LIMIT = 10;
    private int skip = 0;
    private boolean isLast = false;
    private boolean isLoading = false;

    private JetCharterController controller;
    private JetcharterRecFavAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jetcharter_recent, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller must exist before the first getInfo call below; onDestroy cancels its
        // pending work.
        controller = new JetCharterController(getClass().getName());

        jetcharter_recent_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        adapter = new JetcharterRecFavAdapter();
        jetcharter_recent_recycler_view.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(jetcharter_recent_recycler_view.getContext());
        jetcharter_recent_recycler_view.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        jetcharter_recent_recycler_view.setLayoutManager(llm);
        jetcharter_recent_recycler_view.setAdapter(adapter);
        jetcharter_recent_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh", "onRefresh");
                // A pull during a running request is ignored. Otherwise paging restarts at offset
                // zero and isLast is cleared, so the list can page again.
                if (isLoading) {
                    return;
                }
                skip = 0;
                isLast = false;
                getInfo();
            }
        });
        jetcharter_recent_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requests the next page only when scrolling settles with the last adapter
                // position visible. With 10 items, lastVisibleItem must be 9. The isLoading check
                // in getInfo blocks a second request while one is pending.
                if (!isLast && newState == RecyclerView.SCROLL_STATE_IDLE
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
        getInfo();
    }

    private void getInfo() {
        if (isLoading) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (BaseApplication.isLoggedIn()) {
            // For the third page this builds "?favorite=true&skip=20&limit=10".
            sb.append("?").append("favorite=").append(true);
            sb.append("&skip=").append(skip);
            sb.append("&limit=").append(LIMIT);
            // isLoading is set before the call and cleared first thing in the callback, on success
            // and error alike, so a failed request does not block later ones.
            isLoading = true;
            controller.getRecent(sb.toString(), new BaseController.CallBack<List<JetCharterRecFavBean>>() {
                @Override
                public void callback(List<JetCharterRecFavBean> object, String errorMsg) {
                    isLoading = false;
                    if (object == null) {
                        //没有登录，出错，没有recent,
                        TUtils.toast(errorMsg);
                        jetcharter_recent_swiprefresh.setRefreshing(false);
                    } else {
                        setList(object);
                    }
                }
            });
        } else {
            // When logged out, nothing is requested and only the refresh indicator is stopped.
            jetcharter_recent_swiprefresh.setRefreshing(false);
        }
    }


    private void setList(List<JetCharterRecFavBean> list) {
        jetcharter_recent_swiprefresh.setRefreshing(false);
        // The panel is shown if the adapter held nothing before this page. It is hidden again
        // below only when the page has items, so an empty first result leaves it visible.
        if (adapter.getItemCount() < 1) {
            jetcharter_recent_empty.setVisibility(View.VISIBLE);
        }
        if (list != null && list.size() > 0) {
            // skip is 0 only for the first page after creation or a refresh, and only that case
            // passes true to appendData.
            if (skip > 0) {
                adapter.appendData(list, false);
            } else {
                adapter.appendData(list, true);
            }
            // Example: a page of 7 items marks the end, yet skip still grows from 0 to 10.
            if (list.size() < LIMIT) {
                isLast = true;
            }
            skip += LIMIT;
            adapter.notifyDataSetChanged();
            jetcharter_recent_empty.setVisibility(View.GONE);
        } else {
            // A null or empty page also stops paging, so scrolling sends no further requests until
            // a refresh resets isLast.
            isLast = true;
        }
    }


    /**
     * The cast requires this fragment to sit in a JetCharterFragment's child fragment manager, as
     * it does in that fragment's pager.
     */
    @OnClick(R.id.jetcharter_recent_tv_startnew)
    public void gotosearch() {
        ((JetCharterFragment) getParentFragment()).setPage();
    }

    @Override
    public void onDestroy() {
        controller.cancleAll();
        super.onDestroy();
    }
}
