/*
 * Shows a paged list of market aircraft offers (own=false) with pull-to-refresh and load-more when
 * scrolling stops at the end. getInfo builds the query from skip and LIMIT and calls
 * MarketController. The callback hands the page to setList, which replaces or appends adapter
 * data, advances skip and sets isLast. isFetching and requestId keep one request in effect and
 * drop stale replies. EventBus handlers open a purchase dialog, send the purchase request, and
 * show its outcome. The registration in onActivityCreated is paired with the unregister in
 * onDestroy.
 */
package com.calvofen.daniel.fragments.market;

import android.app.Activity;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.MarketPurchaseAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.MarketController;
import com.calvofen.daniel.event.AircraftMarketReminderEvent;
import com.calvofen.daniel.event.MarketEvent;
import com.calvofen.daniel.modle.MarketAircraftBean;
import com.calvofen.daniel.utils.MakeACall;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.UIUtils;
import com.calvofen.daniel.widgets.MarketPurchaseDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MarketPurchaseFragment extends BaseFragment {

    @Bind(R.id.mar_pur_fm_swiprefresh)
    SwipeRefreshLayout mar_pur_fm_swiprefresh;
    @Bind(R.id.mar_pur_fm_recycler_view)
    RecyclerView mar_pur_fm_recycler_view;
    @Bind(R.id.mar_pur_empty_ll)
    LinearLayout mar_pur_empty_ll;
    @Bind(R.id.mar_pur_tv_help)
    TextView mar_pur_tv_help;

    private MarketPurchaseAdapter adapter;
    private MarketController controller;
    /**
     * Page size sent as limit. It is also added to skip after each non-empty page, and a page
     * shorter than it marks the last page.
     */
    private static final int LIMIT = 10;
    /**
     * Kept for building dialogs in the event handler, which returns early while it is still null.
     */
    private Activity mActivity;
    /**
     * Offset of the next page. When it is 0, the next page replaces the adapter contents instead
     * of appending to them.
     */
    private int skip = 0;
    /**
     * Keeps only one list request in flight; cleared in the callback of the latest request
     * whatever the outcome.
     */
    private boolean isFetching = false;
    /**
     * Raised once per request. A callback whose captured id no longer matches belongs to a
     * superseded request and is ignored.
     */
    private int requestId = 0;
    /**
     * Set after a short or empty page. It blocks getInfo until onRefresh resets it.
     */
    private boolean isLast = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_market_purchase_layout, container, false);

        // The bound fields must be filled here, because onActivityCreated uses all of them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        EventBus.getDefault().register(this);

        mActivity = getActivity();

        // onDestroy calls cancleAll on this controller, so requests made through it are tied to
        // this fragment.
        controller = new MarketController(getClass().getName());

        mar_pur_fm_recycler_view.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(mar_pur_fm_recycler_view.getContext());

        mar_pur_fm_recycler_view.setLayoutManager(llm);

        adapter = new MarketPurchaseAdapter();

        mar_pur_fm_recycler_view.setAdapter(adapter);

        mar_pur_fm_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        mar_pur_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh", "onRefresh");
                // Refresh resets paging so that the next page is the first again. Clearing
                // isFetching lets getInfo run even while an older load is pending. That older
                // load's reply then fails the requestId check and is discarded.
                skip = 0;
                isLast = false;
                isFetching = false;
                getInfo();

            }
        });

        mar_pur_fm_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once scrolling settles with the last row visible. For example,
                // with 10 rows and lastVisibleItem 9, 9+1 equals 10. getInfo itself ignores the
                // call while fetching or after the last page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == adapter.getItemCount()) {
                    getInfo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Recorded on every scroll so that the idle check above sees the final position.
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });

        // Shows the spinner and does the first load after a short delay, once the list, adapter
        // and listeners are set up.
        mar_pur_fm_swiprefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                mar_pur_fm_swiprefresh.setRefreshing(true);
                getInfo();
            }
        }, 600);
    }

    public void getInfo() {

        if (isLast || isFetching) {
            return;
        }

        isFetching = true;
        // The callback captures this id to compare it with requestId later.
        final int id = ++requestId;

        StringBuilder builder = new StringBuilder();
        // For example, after two full pages the query is ?skip=20&limit=10&own=false.
        builder.append("?skip=").append(skip);
        builder.append("&limit=").append(LIMIT);
        builder.append("&own=").append(false);

        controller.getList(builder.toString(), new BaseController.CallBack<List<MarketAircraftBean>>() {
            @Override
            public void callback(List<MarketAircraftBean> object, String errorMsg) {

                // A stale reply leaves isFetching and the spinner alone, because both belong to
                // the newer request.
                if (id != requestId) {
                    return;
                }

                isFetching = false;

                // A null list means failure. The error is toasted and skip is left unchanged, so
                // the same page is asked for again on the next scroll or refresh.
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    setList(object);
                }

                // Runs on both success and failure, so the spinner always stops for the current
                // request.
                mar_pur_fm_swiprefresh.setRefreshing(false);
            }
        });
    }

    public void setList(List<MarketAircraftBean> list) {
        // An empty page marks the end. An empty first page also clears the list and shows the
        // empty-state view.
        if (list == null || list.size() < 1) {
            isLast = true;
            if (skip == 0) {
                adapter.appendData(new ArrayList<MarketAircraftBean>(), true);
                adapter.notifyDataSetChanged();
                mar_pur_empty_ll.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (list != null && list.size() > 0) {

            // The first page passes true, the same flag used above for clearing, so old rows are
            // replaced. Later pages pass false and add to the list.
            if (skip > 0) {
                adapter.appendData(list, false);
            } else {
                adapter.appendData(list, true);
            }
            adapter.notifyDataSetChanged();
            // For example, pages of 10, 10 and 4 move skip from 0 to 10, 20 and 30, and the 4-row
            // page sets isLast.
            skip = skip + LIMIT;

            if (list.size() < LIMIT)
                isLast = true;
        }

        // The empty-state view follows the adapter's row count, so it is hidden as soon as any
        // rows exist.
        if (adapter.getItemCount() > 0) {
            mar_pur_empty_ll.setVisibility(View.GONE);
        } else {
            mar_pur_empty_ll.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.mar_pur_tv_help)
    public void request() {
        Intent intent = new Intent(getActivity(), MarketPurchaseRequestActivity.class);
        startActivity(intent);
    }

    /**
     * Opens a MarketPurchaseDialog for a posted MarketAircraftBean, passing the bean as a
     * serializable argument under "MarketAircraftBean". The child fragment manager makes the
     * dialog belong to this fragment.
     */
    public void onEventMainThread(MarketAircraftBean bean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("MarketAircraftBean", bean);

        MarketPurchaseDialog dialog = new MarketPurchaseDialog();
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), dialog.getClass().getName());
    }

    public void onEventMainThread(MarketEvent bean) {

        // Only "request" events are acted on. The controller's reply is re-posted as an
        // AircraftMarketReminderEvent tagged "marketlist" and shown by the handler below.
        if ("request".equals(bean.getEvent())) {
            LogUtils.i("MarketEvent value", bean.getValue());
            controller.request(bean.getValue(), new BaseController.CallBack<JSONObject>() {
                @Override
                public void callback(JSONObject object, String errorMsg) {
                    AircraftMarketReminderEvent event = new AircraftMarketReminderEvent("marketlist"
                            , object, errorMsg);
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    /**
     * Picks one of three dialogs. With no result and an error message, that message is shown. With
     * no result and no message, a network-failure text is shown. Both of these offer a contact-us
     * button. A result gives a thank-you dialog.
     */
    public void onEventMainThread(AircraftMarketReminderEvent event) {

        // Events tagged "markassistance" are skipped here.
        if (event == null || event.getEvent().equals("markassistance"))
            return;

        if (mActivity == null)
            return;

        MaterialDialog.ButtonCallback callback = null;
        if (event.getObject() == null) {
            if (event.getErrorMsg() != null) {
                callback = new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // The positive button places a call through MakeACall. The negative button
                        // only closes the dialog.
                        MakeACall.makeACallWithActivity(UIUtils.getContext());
                    }
                };

                new MaterialDialog.Builder(mActivity)
                        .title(Resource.getString(R.string.title_reminder))
                        .content(event.getErrorMsg())
                        .positiveText(Resource.getString(R.string.title_contact_us))
                        .negativeText(Resource.getString(R.string.cancle))
                        .callback(callback)
                        .widgetColor(Resource.getColor(R.color.blue_bg))
                        .show();
            } else {
                callback = new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        MakeACall.makeACallWithActivity(UIUtils.getContext());
                    }
                };

                new MaterialDialog.Builder(mActivity)
                        .title(Resource.getString(R.string.title_reminder))
                        .content(Resource.getString(R.string.netfailed))
                        .positiveText(Resource.getString(R.string.title_contact_us))
                        .negativeText(Resource.getString(R.string.cancle))
                        .callback(callback)
                        .widgetColor(Resource.getColor(R.color.blue_bg))
                        .show();
            }
        } else {
            callback = new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {

                }
            };

            new MaterialDialog.Builder(mActivity)
                    .title(Resource.getString(R.string.thankyou))
                    .content(Resource.getString(R.string.purchase_success))
                    .positiveText(Resource.getString(R.string.ok))
                    .callback(callback)
                    .widgetColor(Resource.getColor(R.color.blue_bg))
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the field stays null until binding has run.
        if (mar_pur_tv_help != null) {
            mar_pur_tv_help.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops further event delivery before the controller's pending work is
        // handled by cancleAll.
        EventBus.getDefault().unregister(this);

        controller.cancleAll();

        super.onDestroy();
    }

}
