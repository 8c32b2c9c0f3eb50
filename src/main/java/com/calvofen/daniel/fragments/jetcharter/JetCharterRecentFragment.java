/*
 * Shows the signed-in user's recent, non-favorite charter records as a paged list that reloads on
 * pull-to-refresh and loads more on scroll. onActivityCreated sets up the list and its listeners
 * and asks for the first page. getInfo sends one page request through the controller, and its
 * callback passes the result to setList, which adds it to the adapter and moves the offset on. The
 * fields skip, isLast, isFetching and requestSeq are shared by the refresh listener, the scroll
 * listener and the callbacks, so only one page request is in flight at a time and stale responses
 * are dropped.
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

/**
 * 最近Fragment
 */
public class JetCharterRecentFragment extends BaseFragment {
    /**
     * Page size, sent as the limit parameter and used as the step for skip.
     */
    private static final int LIMIT = 10;

    @Bind(R.id.jetcharter_recent_swiprefresh)
    SwipeRefreshLayout jetcharter_recent_swiprefresh;
    @Bind(R.id.jetcharter_recent_recycler_view)
    RecyclerView jetcharter_recent_recycler_view;
    @Bind(R.id.jetcharter_recent_empty)
    LinearLayout jetcharter_recent_empty;
    @Bind(R.id.jetcharter_recent_tv_startnew)
    TextView jetcharter_recent_tv_startnew;

    private JetcharterRecFavAdapter adapter;
    /**
     * Offset of the next page, raised by LIMIT after each non-empty page.
     */
    private int skip = 0;
    /**
     * Set once a page comes back empty or short, which stops further load-more requests until a
     * refresh.
     */
    private boolean isLast = false;
    private JetCharterController controller;
    /**
     * Guard that getInfo checks so that a second request is not sent while one is pending.
     */
    private boolean isFetching = false;
    /**
     * Number of the latest list request sent. Responses to earlier requests are ignored.
     */
    private int requestSeq = 0;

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
        controller = new JetCharterController(getClass().getName());
        jetcharter_recent_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new JetcharterRecFavAdapter();

        jetcharter_recent_recycler_view.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(jetcharter_recent_recycler_view.getContext());

        jetcharter_recent_recycler_view.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(
                R.drawable.divider)));
        jetcharter_recent_recycler_view.setLayoutManager(llm);
        jetcharter_recent_recycler_view.setAdapter(adapter);

        // A refresh clears isFetching even if a request is still pending; the new request raises
        // requestSeq, so the older response is discarded when it arrives.
        jetcharter_recent_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh", "onRefresh");
                skip = 0;
                isFetching = false;
                isLast = false;
                getInfo();
            }
        });
        jetcharter_recent_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads the next page only when scrolling has stopped with the last adapter item
                // visible, more pages may exist, and no load is already showing. For example, with
                // 10 items, position 9 must be visible.
                if (!isLast
                        && !jetcharter_recent_swiprefresh.isRefreshing()
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && llm.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {

                    // Showing the spinner first also blocks this branch from firing again until
                    // setList or an error clears it.
                    jetcharter_recent_swiprefresh.setRefreshing(true);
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

    /**
     * 获取租机记录
     */
    private void getInfo() {
        if (!isFetching) {
            isFetching = true;
            final int request = ++requestSeq;
            StringBuilder sb = new StringBuilder();
            if (BaseApplication.isLoggedIn()) {
                // With skip at 20 the query is "?favorite=false&skip=20&limit=10".
                sb.append("?favorite=").append(false);
                sb.append("&skip=").append(skip);
                sb.append("&limit=").append(LIMIT);
                controller.getRecent(sb.toString(), new BaseController.CallBack<List<JetCharterRecFavBean>>() {
                    @Override
                    public void callback(List<JetCharterRecFavBean> object, String errorMsg) {
                        // A response to a request older than the latest one is ignored and leaves
                        // isFetching as the newer request set it.
                        if (request != requestSeq) {
                            return;
                        }
                        isFetching = false;
                        if (object != null) {
                            setList(object);
                        } else {
                            jetcharter_recent_swiprefresh.setRefreshing(false);
                            TUtils.toast(errorMsg);
                        }
                    }
                });
            } else {
                // When no one is signed in, nothing is sent; the flag and spinner are reset so
                // that later calls are not blocked.
                isFetching = false;
                jetcharter_recent_swiprefresh.setRefreshing(false);
            }
        }
    }

    private void setList(List<JetCharterRecFavBean> list) {

        // The empty view is shown if the adapter had no items before this page; the branch below
        // hides it again when the page has data.
        if (adapter.getItemCount() < 1) {
            jetcharter_recent_empty.setVisibility(View.VISIBLE);
        }
        if (list != null && list.size() > 0) {

            // Only later pages set isLast for a short result. Example: skip 10 and 4 items
            // returned appends them, sets isLast, and moves skip to 20.
            if (skip > 0) {
                adapter.appendData(list, false);
                if (list.size() < LIMIT) {
                    isLast = true;
                }
            } else {
                // The first page passes true to appendData.
                adapter.appendData(list, true);
            }
            skip = skip + LIMIT;
            adapter.notifyDataSetChanged();
            jetcharter_recent_empty.setVisibility(View.GONE);
        } else {
            // An empty page ends paging; skip stays where it was.
            isLast = true;
        }

        jetcharter_recent_swiprefresh.setRefreshing(false);
    }

    /**
     * Requires the parent fragment to be a JetCharterFragment, since the cast fails otherwise.
     */
    @OnClick(R.id.jetcharter_recent_tv_startnew)
    public void gotosearch() {
        ((JetCharterFragment)(getParentFragment())).setPage();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, on the controller made in onActivityCreated.
        controller.cancleAll();
        super.onDestroy();
    }
}
