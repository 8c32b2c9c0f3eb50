/*
 * Shows a paged list of empty legs departing from the city saved in preferences, with
 * pull-to-refresh and loading of the next page when the list is scrolled to its end. updateCity
 * reads the saved city, labels the tab from the city's stored record and starts the first request.
 * getInfo sends one request at a time using skip and LIMIT, and setList replaces or appends the
 * results and advances skip. The refresh listener, the scroll listener, the city-change event and
 * the request callback all share skip, isLast, isFetching and requestSeq.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.calvofen.daniel.db.SqliteUtils;
import com.calvofen.daniel.event.CitySearchEvent;
import com.calvofen.daniel.modle.CityBean;
import com.calvofen.daniel.modle.EmptyLegBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Locale;

public class MyLocationFragment extends BaseFragment {

    /**
     * Page size sent as limit; a response shorter than this marks the last page.
     */
    private static final int LIMIT = 10;
    @Bind(R.id.all_fm_swiprefresh)
    SwipeRefreshLayout all_fm_swiprefresh;
    @Bind(R.id.all_fm_recycler_view)
    RecyclerView all_fm_recycler_view;
    @Bind(R.id.fm_all_empty_ll)
    LinearLayout fm_all_empty_ll;
    @Bind(R.id.mylocation_tv_tab)
    TextView mylocation_tv_tab;
    private AllListAdapter adapter;
    private EmptyLegListController el_Controller;
    /**
     * Offset of the next page to request. A value of 0 means the next result replaces the list.
     */
    private int skip = 0;
    /**
     * Set once a short or empty page arrives, which stops scroll-triggered loading until a refresh
     * resets it.
     */
    private boolean isLast = false;
    /**
     * _cityid is the raw value read from preferences. cityid is set to it only when it is
     * non-empty and is otherwise null, and setList uses cityid to decide whether the empty-state
     * layout shows.
     */
    private String cityid, _cityid;
    /**
     * Set while a request is in flight so getInfo does not send a second one. It is cleared by the
     * matching callback, by a refresh or by a city change.
     */
    private boolean isFetching = false;
    /**
     * Number of the latest list request sent. Responses to earlier requests are ignored.
     */
    private int requestSeq = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_location,
                container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.i("onActivityCreated", "-------ready to refresh");
        // Registered here and unregistered only in onDestroy, so events posted while the fragment
        // is stopped still arrive, for example while the activity started by tabOnclick is in
        // front.
        EventBus.getDefault().register(this);
        el_Controller = new EmptyLegListController(getClass().getName());
        _cityid = SPUtils.getInstance().getCityId();
        // Pull-to-refresh is wired even if no city id is stored yet; one may be selected later.
        all_fm_swiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("before-Refresh", _cityid);
                LogUtils.i("onRefresh", "---------------------onRefresh");
                // Clearing isFetching lets the refresh send a new request even if one is pending;
                // the older response is then discarded by the requestSeq check.
                skip = 0;
                isLast = isFetching = false;
                getInfo();
            }
        });

        all_fm_swiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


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
                LogUtils.i("onScrollStateChanged", "------StateChanged");
                // Loads the next page once scrolling stops with the last row visible. With 10
                // rows, lastVisibleItem is 9 and 9 + 1 == 10, so getInfo asks for skip=10.
                if (!isLast && (newState == RecyclerView.SCROLL_STATE_IDLE)
                        && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    getInfo();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll so onScrollStateChanged can compare it with the item
                // count when scrolling settles.
                lastVisibleItem = llm.findLastVisibleItemPosition();
            }
        });
        updateCity();
    }

    private void updateCity() {
        //clear data, will execute API
        _cityid = SPUtils.getInstance().getCityId();


        // With no saved city, the list is emptied, the empty-state layout is shown and no request
        // is sent.
        if (TextUtils.isEmpty(_cityid)) {
            cityid = null;
            adapter.clear();
            adapter.notifyDataSetChanged();
            fm_all_empty_ll.setVisibility(View.VISIBLE);
        } else {
            cityid = _cityid;
            Cursor cursor = SqliteUtils.getInstance(getActivity()).findCity(cityid);
            if (cursor.moveToNext()) {
                String jsondata = cursor.getString(cursor.
                        getColumnIndex("jsondata")).
                        replace("'", "\"");
                CityBean cityBean = FjsonUtil.parseObject(jsondata, CityBean.class);
                if (cityBean != null) {
                    // For US English the label reads city, then country, separated by a comma. For
                    // any other language it reads country, then city, separated by a full-width
                    // comma.
                    if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
                        mylocation_tv_tab.setText(Resource.getString(R.string.emptylegsfrom) +
                                "\t" + cityBean.getName() + ",\t" + cityBean.getCountry().getName());
                    } else {
                        mylocation_tv_tab.setText(Resource.getString(R.string.emptylegsfrom) +
                                "\t" + cityBean.getCountry().getName() + "，" + cityBean.getName());
                    }
                }

                // The first page is requested only when the city row exists, and the cursor is
                // closed in both cases.
                getInfo();
            }
            cursor.close();

        }
    }

    @OnClick(R.id.mylocation_tv_tab)
    void tabOnclick() {
        Intent intent = new Intent(getActivity(), CitySearchActivity.class);
        getActivity().startActivity(intent);
    }

    public void onEventMainThread(CitySearchEvent event) {
        if ("update".equals(event.getEvent())) {
            // Reset so the first result for the new city replaces the list instead of appending to
            // it. Any pending request for the previous city is dropped.
            isFetching = false;
            skip = 0;
            updateCity();
        }
    }


    private void getInfo() {
        if (!isFetching) {
            isFetching = true;
            // Each request takes a new sequence number. The callback compares it with requestSeq,
            // so only the latest request's response changes the list or clears isFetching.
            final int request = ++requestSeq;
            all_fm_swiprefresh.setRefreshing(true);
            StringBuilder sb = new StringBuilder();
            sb.append("?skip=").append(skip);
            sb.append("&limit=").append(LIMIT);
            // For skip 0 and city id X this builds ?skip=0&limit=10&departureCityId=X. The city id
            // is read again from preferences rather than from cityid, and it is left out when
            // empty.
            String city = SPUtils.getInstance().getCityId();
            if (!TextUtils.isEmpty(city))
                sb.append("&departureCityId=").append(city);
            el_Controller.
                    getList(sb.toString(), new BaseController.CallBack<List<EmptyLegBean>>() {
                        @Override
                        public void callback(List<EmptyLegBean> legs, String errorMsg) {
                            if (request != requestSeq) {
                                return;
                            }
                            // errorMsg is not inspected; only legs drives setList, where a null
                            // list is treated like an empty page.
                            isFetching = false;
                            setList(legs);
                        }
                    });
        }
    }

    private void setList(List<EmptyLegBean> list) {
        all_fm_swiprefresh.setRefreshing(false);
        if (null != list && list.size() > 0) {
            // The flag is true only for the first page (skip 0), whose rows replace the current
            // ones; later pages are added after them.
            if (skip > 0) {
                adapter.appendData(list, false);
            } else
                adapter.appendData(list, true);
            skip += LIMIT;
            // Example: a full page of 10 moves skip from 0 to 10 and keeps isLast false. A page of
            // 7 also advances skip but sets isLast, so scrolling to the end requests nothing more.
            isLast = list.size() >= LIMIT ? false : true;
        } else {
            // An empty result for the first page clears stale rows; for later pages, the rows
            // already shown are kept.
            if (skip <= 0) adapter.clear();
            isLast = true;
        }
        adapter.notifyDataSetChanged();

        // The empty-state layout depends only on whether a city is set, not on how many rows
        // arrived.
        if (cityid != null) {
            fm_all_empty_ll.setVisibility(View.GONE);
        } else fm_all_empty_ll.setVisibility(View.VISIBLE);


    }

    public void scrollToTop() {
        // Does nothing on an empty list. EmptyLegsFragment calls this when the already selected
        // tab is tapped again.
        if (adapter.getItemCount() > 0) {
            all_fm_recycler_view.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        // Calls cancleAll on the controller created with this class's name, then stops event
        // delivery before the fragment is destroyed.
        el_Controller.cancleAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
