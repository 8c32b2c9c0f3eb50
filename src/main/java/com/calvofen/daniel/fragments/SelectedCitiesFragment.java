/*
 * Shows the cities saved in the local database. onActivityCreated sets up the list and then runs
 * readCache, which reads every row, parses its jsondata into a CityBean and hands the beans to the
 * adapter. Tapping the search tab posts a CitySearchEvent carrying "search" on the default
 * EventBus, and the back icon defers to the activity's back handling.
 */
package com.calvofen.daniel.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.SelectedCitiesAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.db.SqliteUtils;
import com.calvofen.daniel.event.CitySearchEvent;
import com.calvofen.daniel.modle.CityBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.widgets.DividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:搜索城市列表页
 */
public class SelectedCitiesFragment extends BaseFragment {


    @Bind(R.id.sc_fm_toolbar)
    RelativeLayout sc_fm_toolbar;
    @Bind(R.id.sc_fm_iv_back)
    ImageView sc_fm_iv_back;
    @Bind(R.id.sc_fm_tv_title)
    TextView sc_fm_tv_title;
    @Bind(R.id.sc_fm_ll_search_tab)
    LinearLayout sc_fm_ll_search_tab;

    @Bind(R.id.sc_fm_recycler_view)
    RecyclerView sc_fm_recycler_view;
    @Bind(R.id.sc_fm_ll_empty)
    LinearLayout sc_fm_ll_empty;

    private SelectedCitiesAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selected_cities_fm_layout, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new SelectedCitiesAdapter();

        sc_fm_recycler_view.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        sc_fm_recycler_view.setHasFixedSize(true);
        sc_fm_recycler_view.setLayoutManager(new LinearLayoutManager(sc_fm_recycler_view.getContext()));
        sc_fm_recycler_view.setAdapter(adapter);


        // Runs last because it fills the adapter and may hide the empty view, both of which are
        // set up above.
        readCache();
    }

    @OnClick(R.id.sc_fm_ll_search_tab)
    public void toSearchFm(){
        // The fragment does not switch screens itself; whichever subscriber receives
        // CitySearchEvent acts on the "search" request.
        EventBus.getDefault().post(new CitySearchEvent("search"));
    }

    @OnClick(R.id.sc_fm_iv_back)
    public void goBack(){
        getActivity().onBackPressed();
    }

    public void readCache(){
        Cursor resultCursor = SqliteUtils.getInstance(getActivity()).findAll();
        List<CityBean> list = new ArrayList<>();
        // Visits each row once; an empty table leaves list empty.
        while (resultCursor.moveToNext()) {
            long id = resultCursor.getLong(resultCursor.getColumnIndex("id"));
            String jsondata = resultCursor.getString(resultCursor.getColumnIndex("jsondata"));
            String timestamp = resultCursor.getString(resultCursor.getColumnIndex("timestamp"));

            // Every single quote is swapped for a double quote before parsing, e.g. {'name':'x'}
            // becomes {"name":"x"}.
            jsondata = jsondata.replace("'", "\"");

            LogUtils.i("readCache", "id:"+id+"  timestamp:"+timestamp);

            CityBean cb = FjsonUtil.parseObject(jsondata, CityBean.class);
            // Rows whose parse yields null are skipped, so list holds only beans.
            if(cb!=null){
                list.add(cb);
            }
        }
        resultCursor.close();

        // When nothing was parsed, the adapter is untouched and the empty view keeps its layout
        // visibility.
        if(list.size()>0) {
            adapter.appendData(list, true);
            adapter.update();
            sc_fm_ll_empty.setVisibility(View.GONE);
        }
    }
}
