/*
 * Shows the top-level paged list of fleet entries, with no parent filter. onActivityCreated sets
 * up the RecyclerView, adapter and listeners, then loads the first page and titles the toolbar.
 * getInfo is the only loader: isFetching keeps to one request at a time, the query carries skip
 * and LIMIT, and the callback either appends rows and advances skip or shows the error in a toast.
 * onDestroyView unbinds the views bound in onCreateView.
 */
package com.calvofen.daniel.fragments.aircraftfleet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.AircraftFleetListAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.AircraftFleetController;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.AFListBean;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;

import java.util.List;

public class AircraftFleetListFragment extends BaseFragment implements I_SRToolBar {
    @Bind(R.id.aircraftfleet_list_recycler_view)
    RecyclerView aircraftfleetListRecyclerView;
    @Bind(R.id.aircraftfleet_list_swiprefresh)
    SwipeRefreshLayout aircraftfleetListSwiprefresh;
    @Bind(R.id.aircraftfleet_list_empty_ll)
    LinearLayout aircraftfleetListEmptyLl;


    private AircraftFleetListAdapter mAdapter;

    /**
     * Number of rows asked for in each request.
     */
    private final static int LIMIT = 30;
    private int skip = 0;
    private boolean isLast = false;
    private boolean isFetching = false;

    private AircraftFleetController mController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aircraftfleet_list_layout, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller is given this class's name and is created before the first getInfo call
        // needs it.
        mController = new AircraftFleetController(getClass().getName());

        aircraftfleetListSwiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mAdapter = new AircraftFleetListAdapter();
        aircraftfleetListRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(aircraftfleetListRecyclerView.getContext());
        aircraftfleetListRecyclerView.setLayoutManager(llm);
        aircraftfleetListRecyclerView.setAdapter(mAdapter);
        // The pull gesture is turned off here, so onRefresh runs only after the layout is enabled
        // again.
        aircraftfleetListSwiprefresh.setEnabled(false);
        aircraftfleetListSwiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh", "onRefresh");
                // Starting over from skip 0 makes the next callback pass true to appendData, as on
                // the first load.
                skip = 0;
                isLast = false;
                isFetching = false;
                getInfo();
            }
        });
        aircraftfleetListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // isLast is never set true in this class, so this test always passes and every
                // stop of scrolling on the last row calls getInfo. Example: with 30 rows that
                // means lastVisibleItem 29, and 29 + 1 equals the count 30.
                if (!isLast && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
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
        setToolBar();
    }

    private void getInfo() {
        // A call made while a request is pending is ignored, not queued.
        if (!isFetching) {
            isFetching = true;
            StringBuilder params = new StringBuilder();
            params.append("?skip=").append(skip);
            params.append("&limit=").append(LIMIT);
            // Example: the first query is ?skip=0&limit=30; if it returns 30 rows, the next one is
            // ?skip=30&limit=30.
            mController.getAircraftList(params.toString(), new BaseController.CallBack<List<AFListBean>>() {
                @Override
                public void callback(List<AFListBean> object, String errorMsg) {
                    isFetching = false;
                    if (object != null) {
                        // The second argument is true only for the first page or after a refresh,
                        // when skip is still 0.
                        mAdapter.appendData(object, skip == 0);
                        skip += object.size();
                        mAdapter.notifyDataSetChanged();
                        aircraftfleetListEmptyLl.setVisibility(View.GONE);
                    } else {
                        // On failure only a toast appears; unlike the level list, the empty
                        // layout's visibility stays as it was.
                        TUtils.toast(errorMsg);
                    }
                }
            });
        }
    }

    @Override
    public void setToolBar() {
        // The cast requires an AircraftfleetActivity host. The title comes from the
        // aircraftintroduction string resource.
        Toolbar toolbar = ((AircraftfleetActivity) getActivity()).getToolbar();
        toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        toolbar.setTitle(Resource.getString(R.string.aircraftintroduction));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the three bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

}
