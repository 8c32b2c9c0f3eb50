/*
 * Lists CityBean search results with SelectedCitiesAdapter's ViewHolder and the city_choose_item
 * layout. Each row's label order depends on the app language, which is read at every bind. A tap
 * first caches the city's JSON in SQLite under its id, then makes it the current city in
 * preferences, and only then posts CitySearchEvent "update". Both stores are therefore done before
 * any subscriber is told. Neither appendData nor clear notifies the RecyclerView.
 */
package com.calvofen.daniel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.db.SqliteUtils;
import com.calvofen.daniel.event.CitySearchEvent;
import com.calvofen.daniel.modle.CityBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * City search results. A tapped city is cached, stored as the chosen city and announced with an
 * "update" CitySearchEvent.
 */
public class CityChooseAdapter extends RecyclerView.Adapter<SelectedCitiesAdapter.ViewHolder> {

    private List<CityBean> list = new ArrayList<>();

    /**
     * With clear true the old results go first. A null mlist throws from addAll.
     */
    public void appendData(List<CityBean> mlist, boolean clear) {
        if (clear)
            list.clear();
        list.addAll(mlist);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public SelectedCitiesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedCitiesAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.city_choose_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedCitiesAdapter.ViewHolder holder, int position) {
        final CityBean bean = list.get(position);
        // For English the city comes first, so "Paris" in "France" reads "Paris,\tFrance". Any
        // other language gives "France\tParis".
        if (SPUtils.getInstance().getAppLanguage().equals(Constant.lag_en))
            holder.city_ch_tv.setText(bean.getName() + ",\t" + bean.getCountry().getName());
        else
            holder.city_ch_tv.setText(bean.getCountry().getName() + "\t" + bean.getName());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is stored as JSON, keyed by its city id, before that id becomes
                // the current city.
                SqliteUtils.getInstance(BaseApplication.getInstance()).save(bean.getCityId(), FjsonUtil.toJsonString(bean));
                SPUtils.getInstance().setCityId(bean.getCityId());
                EventBus.getDefault().post(new CitySearchEvent("update"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
