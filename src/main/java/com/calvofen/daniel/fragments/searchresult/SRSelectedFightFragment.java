/*
 * Lists the aircraft the user has selected, taken from the hosting SearchResultActivity when the
 * activity is created. The fragment registers with the default EventBus in onActivityCreated and
 * unregisters in onDestroy. Between the two, each delete event refreshes the list and leaves the
 * screen once the adapter is empty. The back-to-all label also leaves the screen.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.calvofen.daniel.adapter.SelectedAircraftAdapter;
import com.calvofen.daniel.event.SearchResultEvent;
import com.calvofen.daniel.modle.JCSR_Item;
import com.calvofen.daniel.utils.Resource;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SRSelectedFightFragment extends SearchBaseFragment {

    @Bind(R.id.search_result_airselect_recycler_view)
    RecyclerView search_result_airselect_recycler_view;
    @Bind(R.id.search_result_airselect_tv_toall)
    TextView search_result_airselect_tv_toall;
    @Bind(R.id.search_result_airselect_empty_ll)
    LinearLayout search_result_airselect_empty_ll;

    private SelectedAircraftAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sr_selectedflight, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册事件总线
        EventBus.getDefault().register(this);
        // init adapters
        search_result_airselect_recycler_view.setHasFixedSize(true);
        // The list gets a vertical linear layout, and setHasFixedSize above tells it that adapter
        // changes do not resize the RecyclerView itself.
        LinearLayoutManager llm = new LinearLayoutManager(search_result_airselect_recycler_view.getContext());
        search_result_airselect_recycler_view.setLayoutManager(llm);
        adapter = new SelectedAircraftAdapter();
        // 单独更新TITLE
        setTitle(Resource.getString(R.string.title_selectedAircrafts));
        // data
        List<JCSR_Item> list = ((SearchResultActivity) getActivity()).getSeletedAircraftsList();
        // The back-to-all label and the empty panel are hidden only when there is data; for a null
        // or empty list they keep the visibility set in the layout.
        if (list != null && list.size() > 0) {
            adapter.appendData(list, true);
            search_result_airselect_tv_toall.setVisibility(View.GONE);
            search_result_airselect_empty_ll.setVisibility(View.GONE);
        }
        // The adapter is attached after its data is loaded, so the first layout pass already shows
        // the items.
        search_result_airselect_recycler_view.setAdapter(adapter);
        // Toolbar
        setToolBar();
    }

    // 删除后刷新列表，列表为空时返回
    public void onEventMainThread(SearchResultEvent event) {
        // Only delete events refresh the list. The item count is read after the refresh, so
        // removing the last selected aircraft leaves zero items and triggers back navigation.
        if ("delete".equals(event.getEvent())) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() < 1) {
                getActivity().onBackPressed();
            }
        }
        // Every event is logged, whether it is a delete or not.
        LogUtils.i("selected event", "" + event.getEvent());
    }

    @OnClick(R.id.search_result_airselect_tv_toall)
    public void goback() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        // 解注册事件总线
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
