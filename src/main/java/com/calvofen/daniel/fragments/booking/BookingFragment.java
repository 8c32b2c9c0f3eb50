/*
 * Shows bookings as a paged list with pull-to-refresh and loading on scroll. Every load goes
 * through getInfo, which requests skip and limit from the controller and hands the result to
 * setList. setList replaces the adapter contents when skip is zero and appends otherwise, then
 * advances skip and decides whether the last page was reached. Pull-to-refresh, the delayed first
 * load and each reappearance of the fragment start again from offset zero, while reaching the
 * bottom loads the next page. A request counter drops responses from loads that a newer one has
 * overtaken.
 */
package com.calvofen.daniel.fragments.booking;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.calvofen.daniel.adapter.BookingListAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.BookingController;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.DividerItemDecoration;

import java.util.List;

public class BookingFragment extends BaseFragment {
    @Bind(R.id.booking_fm_recycler_view)
    RecyclerView booking_fm_recycler_view;
    @Bind(R.id.booking_fm_swiprefresh)
    SwipeRefreshLayout booking_fm_swiprefresh;
    @Bind(R.id.booking_msg_empty_ll)
    LinearLayout booking_msg_empty_ll;
    private BookingListAdapter adapter;
    /**
     * Offset for the next request. It is reset to 0 before a fresh load and raised by LIMIT after
     * each non-empty page.
     */
    private int skip = 0;
    private int page = 0;
    private static final int LIMIT = 10;
    /**
     * Set when a page comes back null, empty or shorter than LIMIT; it blocks scroll loading until
     * a refresh resets it.
     */
    private boolean isLast = false;
    /**
     * True while a request is outstanding, so the scroll listener does not start a second one;
     * refresh paths ignore it.
     */
    private boolean loading = false;
    /**
     * Counter of issued requests; only the callback of the newest one is applied.
     */
    private int requestId = 0;
    private BookingController controller;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_booking_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        controller = new BookingController(getClass().getName());
        booking_fm_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        adapter = new BookingListAdapter();
        booking_fm_recycler_view.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(booking_fm_recycler_view.getContext());
        booking_fm_recycler_view.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        // use a linear layout manager
        booking_fm_recycler_view.setLayoutManager(llm);
        // specify an adapter
        booking_fm_recycler_view.setAdapter(adapter);
        booking_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh", "onRefresh");
                // Going back to offset 0 makes setList replace the list instead of appending to
                // it.
                skip = 0;
                isLast = false;
                getInfo();
            }
        });
        booking_fm_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the last adapter item visible.
                // For example, with 10 items a lastVisibleItem of 9 gives 9 + 1 == 10.
                if (!isLast && !loading && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    getInfo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll so onScrollStateChanged can
                // compare it when scrolling stops.
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });
        // The first load waits 800 ms and turns on the spinner itself, because setRefreshing(true)
        // does not call the refresh listener.
        booking_fm_swiprefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                booking_fm_swiprefresh.setRefreshing(true);
                getInfo();
            }
        }, 800);
    }

    private void getInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("?skip=").append(skip);
        builder.append("&limit=").append(LIMIT);
        // Each call takes a new id. A response whose id no longer matches was overtaken by a later
        // call and is dropped, leaving loading as that later call set it.
        final int id = ++requestId;
        loading = true;
        controller.getList(builder.toString(), new BaseController.CallBack<List<BookingBean>>() {
            @Override
            public void callback(List<BookingBean> object, String errorMsg) {
                if (id != requestId) {
                    return;
                }
                loading = false;
                // On failure the error is shown and setList still runs with null, which stops the
                // spinner and sets isLast.
                if (object == null) {
                    TUtils.toast(errorMsg);
                }
                setList(object);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.i("hidden:" + hidden);
        if (!hidden) {
            // Each time the fragment is shown again it reloads from offset 0 after 600 ms, showing
            // the spinner first.
            booking_fm_swiprefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    booking_fm_swiprefresh.setRefreshing(true);
                    skip = 0;
                    isLast = false;
                    getInfo();
                }
            }, 600);
        }
    }

    private void setList(List<BookingBean> list) {
        booking_fm_swiprefresh.setRefreshing(false);
        if (list != null && list.size() > 0) {
            if (skip > 0)
                adapter.appendData(list, false);
            else
                adapter.appendData(list, true);
            adapter.notifyDataSetChanged();
            // skip grows by LIMIT even when fewer items came back. For example, 7 items at skip 0
            // leave skip at 10 but also set isLast, so no further page is requested.
            skip += LIMIT;
            if (list.size() < LIMIT) {
                isLast = true;
            }
        } else {
            isLast = true;
        }
        // The empty view follows the adapter's total count, not this page, so a failed or empty
        // later page keeps earlier items visible.
        if (adapter.getItemCount() > 0) {
            booking_msg_empty_ll.setVisibility(View.GONE);
        } else {
            booking_msg_empty_ll.setVisibility(View.VISIBLE);
        }
    }

}
