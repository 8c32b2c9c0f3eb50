/*
 * Shows airport search results in a RecyclerView and acts on taps and deletes. appendData and
 * clear fill the internal list and refresh it. onBindViewHolder paints each row and highlights the
 * one matching selectedBean. A tap on a row saves that airport, posts the shared
 * AirportSearchEvent carrying it and leaves the screen. A click on the swipe layout deletes the
 * airport from SQLite and asks the activity to reload its list.
 */
package com.calvofen.daniel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.AirportSearchActivity;
import com.calvofen.daniel.R;
import com.calvofen.daniel.db.SqliteUtils;
import com.calvofen.daniel.event.AirportSearchEvent;
import com.calvofen.daniel.modle.AirportBean;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.daimajia.swipe.SwipeLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AirportSearchAdapter extends RecyclerView.Adapter<AirportSearchAdapter.ViewHolder> {

    /**
     * The three default row colours are read once, when the adapter is built, instead of on every
     * bind.
     */
    private final int CODECOLOR = Resource.getColor(R.color.font_grey);
    private final int TEXTCOLOR = Resource.getColor(R.color.font_normal);
    private final int BACKGROUNDCOLOR = Resource.getColor(R.color.white);
    private List<AirportBean> list;
    private AirportSearchEvent event;
    private AirportSearchActivity activity;
    /**
     * Callers set this to mark the current airport. Rows are matched to it by airport id, not by
     * object identity.
     */
    public AirportBean selectedBean;

    public AirportSearchAdapter(AirportSearchEvent event, AirportSearchActivity activity) {
        this.event = event;
        this.activity = activity;
        list = new ArrayList<>();
    }

    /**
     * With clear set to true the new items replace the old ones; with false they are appended. A
     * null or empty mlist adds nothing, but the view is still refreshed, so appendData(null, true)
     * empties the list.
     */
    public void appendData(List<AirportBean> mlist, boolean clear) {
        if (clear) {
            list.clear();
        }
        if (mlist != null && mlist.size() > 0) {
            list.addAll(mlist);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.airport_search_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AirportBean bean = list.get(position);

        int codeColor = CODECOLOR;
        int textColor = TEXTCOLOR;
        int bgColor = BACKGROUNDCOLOR;

        // Every colour is assigned on every bind, so a recycled holder never keeps the highlight
        // of the row it showed before. When the ids match, the text turns white on the toolbar
        // blue.
        if (selectedBean != null) {
            if (bean.getAirportId() == selectedBean.getAirportId()) {
                textColor = Resource.getColor(R.color.white);
                codeColor = textColor;
                bgColor = Resource.getColor(R.color.blue_toolbar);
            }
        }

        holder.airport_search_item_tv_code.setText(bean.getAirportCode());
        holder.airport_search_item_tv_airport.setText(bean.getName());
        // The separator depends on the app language: two spaces in Chinese, otherwise a comma and
        // a space. City "Paris" and country "France" give "Paris, France".
        holder.airport_search_item_tv_contry.setText(bean.getCityName() + (LanguageUtils.appUsingChinese() ? "  " : ", ") + bean.getCountryName());

        holder.airport_search_item_tv_code.setTextColor(codeColor);
        holder.airport_search_item_tv_airport.setTextColor(textColor);
        holder.airport_search_item_tv_contry.setTextColor(textColor);
        holder.airport_search_item_layout_background.setBackgroundColor(bgColor);


        holder.airport_search_item_layout_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps run in order: persist the airport, put it on the single event object
                // passed to the constructor, post that event, then go back. Each tap reuses the
                // same event instance.
                SqliteUtils.getInstance(activity).saveAirportObj(bean);
                event.setAirportBean(bean);
                EventBus.getDefault().post(event);
                activity.onBackPressed();
            }
        });

        holder.airport_search_item_swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row leaves the in-memory list only when deleteAirport returns exactly 1. The
                // adapter makes no notify call here; the list change is followed by
                // activity.reloadAirportList instead.
                long res = SqliteUtils.getInstance(activity).deleteAirport(bean);
                if (res == 1) {
                    boolean removed = list.remove(bean);
                    if (removed) {
                        activity.reloadAirportList();
                        LogUtils.i("removed : " + removed + " deleted : " + res);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 自定义一个ViewHolder
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        @Bind(R.id.airport_search_item_tv_contry)
        TextView airport_search_item_tv_contry;
        @Bind(R.id.airport_search_item_tv_airport)
        TextView airport_search_item_tv_airport;
        @Bind(R.id.airport_search_item_tv_code)
        TextView airport_search_item_tv_code;
        @Bind(R.id.airport_search_item_layout_background)
        LinearLayout airport_search_item_layout_background;
        @Bind(R.id.airport_search_item_swipe)
        SwipeLayout airport_search_item_swipe;


        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


}
