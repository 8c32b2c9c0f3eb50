/*
 * Shows a list of cities and highlights the one whose id SPUtils stores as the current city.
 * Tapping a city saves it to the local database as JSON keyed by its id, stores that id as the
 * current city and posts a CitySearchEvent "update". The highlight moves only when update() is
 * called, which rereads the stored id and redraws every row.
 */
package com.calvofen.daniel.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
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

public class SelectedCitiesAdapter extends RecyclerView.Adapter<SelectedCitiesAdapter.ViewHolder> {

    private List<CityBean> list;


    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.city_ch_tv)
        TextView city_ch_tv;
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
        }
    }


    /**
     * Copy of the stored city id, read at construction and again by update(). A null value equals
     * no city id, so no row is highlighted.
     */
    private String selectedId = null;

    public SelectedCitiesAdapter() {
        selectedId=SPUtils.getInstance().getCityId();
        list = new ArrayList<>();
    }

    /**
     * Appends mlist, or replaces the list when clear is true. No notify call is made here, and a
     * null mlist throws.
     */
    public void appendData(List<CityBean> mlist, boolean clear) {
        if (clear)
            list.clear();
        list.addAll(mlist);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_choose_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CityBean bean = list.get(position);
        // English shows "name,<tab>country". Any other language setting shows "country<tab>name".
        // A city without a country throws here.
        if (SPUtils.getInstance().getAppLanguage().equals(Constant.lag_en))
            holder.city_ch_tv.setText(bean.getName() + ",\t" + bean.getCountry().getName());
        else
            holder.city_ch_tv.setText(bean.getCountry().getName() + "\t" + bean.getName());
        // Both branches set background and text color, because a recycled row would otherwise keep
        // the previous city's highlight.
        if (bean.getCityId().equals(selectedId)) {
            holder.view.setBackgroundColor(BaseApplication.getInstance().getResources().getColor(R.color.blue_bg));
            holder.city_ch_tv.setTextColor(Color.WHITE);
        } else {
            holder.view.setBackgroundColor(Color.WHITE);
            holder.city_ch_tv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.font_normal));
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The city is saved with its JSON form under its id. The row id returned is only
                // logged. The adapter's own selectedId stays unchanged until update() runs.
                long _id=SqliteUtils.getInstance(BaseApplication.getInstance()).save(bean.getCityId(), FjsonUtil.toJsonString(bean));
                SPUtils.getInstance().setCityId(bean.getCityId());
                LogUtils.i("selected","_id:"+_id);
                EventBus.getDefault().post(new CitySearchEvent("update"));

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Rereads the stored city id and redraws every row, so the highlight follows the current city
     * after a tap or any other change.
     */
    public void update() {
        selectedId=SPUtils.getInstance().getCityId();
        notifyDataSetChanged();
    }
}
