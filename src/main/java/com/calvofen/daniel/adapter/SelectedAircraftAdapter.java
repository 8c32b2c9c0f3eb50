/*
 * Lists the aircraft already picked, each as a row with photos, name, price, year and passenger
 * count, and lets a row be removed after confirmation. The adapter owns its list, which appendData
 * fills. Tapping a row's delete icon opens a MaterialDialog. Only its positive button acts: it
 * removes the item from the list, animates the removal, then posts a SearchResultEvent "delete"
 * carrying the item on the default EventBus.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.event.AirportSearchEvent;
import com.calvofen.daniel.event.SearchResultEvent;
import com.calvofen.daniel.modle.JCSR_Item;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelectedAircraftAdapter extends RecyclerView.Adapter<SelectedAircraftAdapter.ViewHolder> {

    /**
     * Shared by getItemCount, onBindViewHolder and the delete callback. Positions reported to the
     * RecyclerView are indexes into this list.
     */
    private List<JCSR_Item> list;
    private AirportSearchEvent event;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.selected_aircraft_item_vp)
        ViewPager selected_aircraft_item_vp;
        @Bind(R.id.selected_aircraft_item_indicator)
        CirclePageIndicator selected_aircraft_item_indicator;
        @Bind(R.id.selected_aircraft_item_tv_name)
        TextView selected_aircraft_item_tv_name;
        @Bind(R.id.selected_aircraft_item_tv_price)
        TextView selected_aircraft_item_tv_price;
        @Bind(R.id.selected_aircraft_item_tv_people)
        TextView selected_aircraft_item_tv_people;
        @Bind(R.id.selected_aircraft_item_tv_duration)
        TextView selected_aircraft_item_tv_duration;
        @Bind(R.id.selected_aircraft_item_iv_delete)
        ImageView selected_aircraft_item_iv_delete;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public SelectedAircraftAdapter() {
        list = new ArrayList<>();
    }

    /**
     * Appends mlist, or replaces the list first when clear is true. Only the backing list changes,
     * so the RecyclerView shows it after a notify call. A null mlist throws in addAll.
     */
    public void appendData(List<JCSR_Item> mlist, boolean clear) {
        if (clear)
            list.clear();
        list.addAll(mlist);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_aircraft_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JCSR_Item bean = list.get(position);
        holder.selected_aircraft_item_tv_name.setText(bean.getAircraft());
        // Unlike a search result row, the price has no "est" prefix: only the currency symbol, a
        // space and the formatted price.
        holder.selected_aircraft_item_tv_price.setText(BaseApplication.getInstance().getSymble(bean.getEstimatedPrice().getCurrency()) + " " + Utils.numberformart(bean.getEstimatedPrice().getPrice()));
        // A new photo adapter is made on every bind. Items with null photo URLs get an empty
        // pager, and the indicator is attached after the pager gets its adapter.
        SearchReultListImgAdapter adapter = new SearchReultListImgAdapter(bean);
        if (bean.getPhotoUrls() != null)
            adapter.appendData(bean.getPhotoUrls(), true);
        holder.selected_aircraft_item_vp.setAdapter(adapter);
        holder.selected_aircraft_item_indicator.setViewPager(holder.selected_aircraft_item_vp);
        holder.selected_aircraft_item_tv_people.setText(bean.getYearOfMake() + "");
        // Built inline: a maximum of 6 yields the localized "max" label followed directly by "6
        // passengers".
        holder.selected_aircraft_item_tv_duration.setText(Resource.getString(R.string.max) + bean.getMaximumPassengers() + " passengers");

        //delete
        holder.selected_aircraft_item_iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog uses the clicked view's context. Only onPositive is overridden, so
                // cancelling leaves the list and selection unchanged.
                new MaterialDialog.Builder(v.getContext())
                        .title(Resource.getString(R.string.removeaircraft))
                        .content(Resource.getString(R.string.areyousure))
                        .negativeText(Resource.getString(R.string.cancle))
                        .positiveColor(Resource.getColor(R.color.font_blue))
                        .positiveText(Resource.getString(R.string.remove))
                        .negativeColor(Resource.getColor(R.color.font_blue))
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // look the item up again, earlier removals shift the bound position
                                int index = list.indexOf(bean);
                                // indexOf compares with equals and gives -1 when the item is
                                // already gone, for example after a second dialog for the same row
                                // was confirmed. Then nothing is removed, but the delete event
                                // below is still posted. The removal is announced before the list
                                // shrinks; RecyclerView applies it on its next layout pass, when
                                // the item is already gone.
                                if (index >= 0) {
                                    SelectedAircraftAdapter.this.notifyItemRemoved(index);
                                    list.remove(index);
                                }
                                // The event is posted whether or not the item was found in this
                                // adapter's list.
                                SearchResultEvent event = new SearchResultEvent("delete");
                                event.setObject(bean);
                                EventBus.getDefault().post(event);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
