/*
 * Feeds empty-leg flight offers into a RecyclerView of cards. appendData and clear change the
 * backing list without notifying the view, so the caller must do that. onBindViewHolder fills each
 * card from an EmptyLegBean: image, recommended badge, departure and arrival, date, passengers,
 * aircraft, price and fuel stops. A tap on a card posts a fresh EmptyLegEvent tagged "todetail"
 * carrying the bean, for whichever subscriber opens the detail.
 */
package com.calvofen.daniel.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.modle.EmptyLegBean;
import com.calvofen.daniel.modle.EmptyLegCopy;
import com.calvofen.daniel.utils.DisOpt;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AllListAdapter extends RecyclerView.Adapter<AllListAdapter.ViewHolder> {

    private List<EmptyLegBean> list = new ArrayList<>();

    /**
     * mlist must not be null, since List.addAll throws NullPointerException on null. Neither this
     * method nor clear calls notifyDataSetChanged.
     */
    public void appendData(List<EmptyLegBean> mlist, boolean clear) {
        if (clear) {
            list.clear();
        }
        list.addAll(mlist);
    }

    public void clear() {
        list.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EmptyLegBean bean = list.get(position);

        // Only the first photo is used, and within it the first copy sized "MEDIUM". With no photo
        // or no such copy, the image view shows the placeholder.
        ImageLoader.getInstance().cancelDisplayTask(holder.all_item_iv_plane);
        // Holders are recycled. The pending load for the row this holder showed before is
        // cancelled and the placeholder is set first, so an earlier image cannot replace or
        // outlast the new one.
        holder.all_item_iv_plane.setImageResource(R.mipmap.placeholder_720400);
        if (bean.getPhotos() != null && bean.getPhotos().size() > 0) {

            for (EmptyLegCopy photo : bean.getPhotos().get(0).getCopies()) {
                if ("MEDIUM".equals(photo.getSize())) {
                    ImageLoader.getInstance().displayImage(photo.getUrl(), holder.all_item_iv_plane,
                            DisOpt.getDisplayOption());
                    break;
                }
            }

        }

        // Visibility is set in both branches because a recycled holder may still show the badge
        // from the previous bean.
        if (bean.isRecommended()) {
            holder.all_item_tv_recommend.setVisibility(View.VISIBLE);
        } else {
            holder.all_item_tv_recommend.setVisibility(View.GONE);
        }

        if (bean.getFlight() != null) {
            if (bean.getFlight().getDeparture() != null) {
                holder.all_item_tv_from_airport.setText(bean.getFlight().getDeparture().getName());
                // The short airport code falls back from IATA to ICAO to FAA, taking the first
                // non-empty one. With IATA empty and ICAO "ABCD", the card shows "ABCD".
                if (!TextUtils.isEmpty(bean.getFlight().getDeparture().getIata())) {
                    holder.all_item_tv_from_place.setText("" + bean.getFlight().getDeparture().getIata());
                } else if (!TextUtils.isEmpty(bean.getFlight().getDeparture().getIcao())) {
                    holder.all_item_tv_from_place.setText("" + bean.getFlight().getDeparture().getIcao());
                } else if (!TextUtils.isEmpty(bean.getFlight().getDeparture().getFaa())) {
                    holder.all_item_tv_from_place.setText("" + bean.getFlight().getDeparture().getFaa());
                }

            }
            if (bean.getFlight().getArrival() != null) {
                holder.all_item_tv_to_airport.setText(bean.getFlight().getArrival().getName());
                if (!TextUtils.isEmpty(bean.getFlight().getArrival().getIata())) {
                    holder.all_item_tv_to_place.setText("" + bean.getFlight().getArrival().getIata());
                } else if (!TextUtils.isEmpty(bean.getFlight().getArrival().getIcao())) {
                    holder.all_item_tv_to_place.setText("" + bean.getFlight().getArrival().getIcao());
                } else if (!TextUtils.isEmpty(bean.getFlight().getArrival().getFaa())) {
                    holder.all_item_tv_to_place.setText("" + bean.getFlight().getArrival().getFaa());
                }

            }
            holder.all_item_tv_date.setText(bean.getFlight().getDateDisplay());
        }
        holder.all_item_tv_people.setText(Utils.getPassengerTranslationWithNumber(bean.getMaximumPassengers()));
        holder.all_item_tv_name.setText(bean.getAircraft());
        // The price reads as the symbol, a space, the formatted value, then the unit with no space
        // before it. Without a currency the price text is cleared.
        if (bean.getPriceCurrency() != null) {
            // The currency code is turned into a display symbol through BaseApplication before the
            // price is joined together.
            String symble = BaseApplication.getInstance().getSymble(bean.getPriceCurrency());
            holder.all_item_tv_price.setText(symble + " " + Utils.numberformart(bean.getPriceValue()) + bean.getPriceUnit());
        } else {
            holder.all_item_tv_price.setText("");
        }

        if (bean.getFlight() != null) {
            // With zero stops the fixed "no fuel stop" text is shown. Otherwise the count is
            // appended directly to the "fuel stop" text with no separator, so 2 stops shows that
            // text followed by "2".
            if(bean.getFlight().getFuelStopCount()==0){
                holder.all_item_tv_fuel.setText(Resource.getString(R.string.emptylegs_nofuelstop));
            }else{
                holder.all_item_tv_fuel.setText(Resource.getString(R.string.emptylegs_fuelstop)+bean.getFlight().getFuelStopCount());
            }
        }


        // Each click builds a new event, unlike the airport search adapter, which reuses one.
        // Subscribers tell it apart by the "todetail" tag.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmptyLegEvent event = new EmptyLegEvent("todetail");
                event.setBean(bean);
                EventBus.getDefault().post(event);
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
        public View view;

        @Bind(R.id.all_item_tv_fuel)
        TextView all_item_tv_fuel;
        @Bind(R.id.all_item_tv_date)
        TextView all_item_tv_date;
        @Bind(R.id.all_item_tv_people)
        TextView all_item_tv_people;
        @Bind(R.id.all_item_tv_price)
        TextView all_item_tv_price;
        @Bind(R.id.all_item_tv_name)
        TextView all_item_tv_name;
        @Bind(R.id.all_item_tv_to_place)
        TextView all_item_tv_to_place;
        @Bind(R.id.all_item_tv_from_place)
        TextView all_item_tv_from_place;
        @Bind(R.id.all_item_tv_to_airport)
        TextView all_item_tv_to_airport;
        @Bind(R.id.all_item_tv_from_airport)
        TextView all_item_tv_from_airport;
        @Bind(R.id.all_item_tv_recommend)
        TextView all_item_tv_recommend;
        @Bind(R.id.all_item_iv_plane)
        ImageView all_item_iv_plane;
        @Bind(R.id.all_item_cardview)
        CardView all_item_cardview;


        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, this.view);
        }

    }
}
