/*
 * Shows a paged list of aircraft entries whose parent is the AFListBean passed in the arguments
 * under "AFListBean". onActivityCreated sets up the recycler view, adapter, pull-to-refresh and
 * scroll listeners, then loads the first page and styles the host toolbar. getInfo builds the
 * query from skip, LIMIT and the bean id and hands each returned page to the adapter. skip, isLast
 * and isFetching form the paging state that the refresh and scroll listeners read and reset.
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
import com.calvofen.daniel.adapter.AircraftFleetTypeListAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.AircraftFleetController;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.AFListBean;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;

import java.util.List;

/**
 * 机型分类列表
 */
public class AircraftFleetTypeListFragment extends BaseFragment implements I_SRToolBar{
    @Bind(R.id.aircraftfleet_list_recycler_view)
    RecyclerView aircraftfleetListRecyclerView;
    @Bind(R.id.aircraftfleet_list_swiprefresh)
    SwipeRefreshLayout aircraftfleetListSwiprefresh;
    @Bind(R.id.aircraftfleet_list_empty_ll)
    LinearLayout aircraftfleetListEmptyLl;

    private AircraftFleetTypeListAdapter adapter;
    private AircraftFleetController controller;

    /**
     * Page size sent as limit; a page shorter than this marks the end of the list.
     */
    private static final int LIMIT = 30;
    /**
     * Number of entries already loaded, sent as the offset of the next request; zero means the
     * next response starts the list anew.
     */
    private int skip = 0;

    private boolean isLast = false;
    private boolean isFetching = false;

    private AFListBean bean;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aircraftfleet_list_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must hold the bean under this key; its id and model are read later by
        // getInfo and setToolBar.
        bean = (AFListBean)getArguments().getSerializable("AFListBean");
        controller = new AircraftFleetController(getClass().getName());
        aircraftfleetListSwiprefresh.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        adapter = new AircraftFleetTypeListAdapter();
        aircraftfleetListRecyclerView.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(aircraftfleetListRecyclerView.getContext());
        aircraftfleetListRecyclerView.setLayoutManager(llm);
        aircraftfleetListRecyclerView.setAdapter(adapter);
        // Pull-to-refresh is switched off here, so the refresh listener below runs only if
        // something enables the layout again.
        aircraftfleetListSwiprefresh.setEnabled(false);
        aircraftfleetListSwiprefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.i("onRefresh", "onRefresh");
                // Resets paging so the next response replaces the list rather than being appended
                // to it.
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
                // Loads the next page only when scrolling stops with the final adapter item
                // visible and the previous page was full. For example, with 30 items loaded and
                // position 29 last visible, 29 + 1 == 30.
                if(!isLast && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()){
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
        if(!isFetching){
            isFetching = true;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("?skip=").append(skip);
            stringBuilder.append("&limit=").append(LIMIT);
            stringBuilder.append("&parent=").append(bean.getId());
            controller.getAircraftList(stringBuilder.toString(), new BaseController.CallBack<List<AFListBean>>() {
                @Override
                public void callback(List<AFListBean> object, String errorMsg) {
                    isFetching = false;
                    if (object != null) {
                        // The second argument is true only for the first page, as after a refresh.
                        adapter.appendData(object, skip == 0);
                        skip += object.size();
                        // For example, a 30-item page moves skip to 30 and keeps paging, while a
                        // following 12-item page moves skip to 42 and stops further scroll loads.
                        isLast = object.size() < LIMIT;
                        adapter.notifyDataSetChanged();
                        aircraftfleetListEmptyLl.setVisibility(View.GONE);
                    }else{
                        // On failure skip is unchanged and isFetching is already cleared, so the
                        // next idle scroll at the end retries the same page.
                        TUtils.toast(errorMsg);
                    }
                }
            });
        }
    }

    @Override
    public void setToolBar() {
        // The cast means this fragment must be shown in an AircraftfleetActivity, which calls this
        // again when the fragment returns to the top of its stack.
        Toolbar mActivityToolbar = ((AircraftfleetActivity)getActivity()).getToolbar();
        mActivityToolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        mActivityToolbar.setTitle(bean.getModel() + "");
    }

}
