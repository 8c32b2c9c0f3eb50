/*
 * Binds MarketAircraftBean listings into the sell_aircraft_item card: category, price, year of
 * make, passenger text and a photo pager with a page indicator. Each bind makes a new
 * ELDetailImgAdapter from that listing's photos, so a recycled card never keeps the previous
 * listing's pages. A tap posts the bean itself rather than a wrapping event, so subscribers
 * receive it by the type MarketAircraftBean. appendData does not notify.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.MarketAircraftBean;
import com.calvofen.daniel.modle.MarketPurchasePrice;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Aircraft for sale, in the sell list's card without its delete button. Tapping a card posts its
 * MarketAircraftBean on the bus.
 */
public class MarketPurchaseAdapter extends RecyclerView.Adapter<MarketPurchaseAdapter.ViewHolder> {

    private List<MarketAircraftBean> list = new ArrayList<MarketAircraftBean>();

    /**
     * With clear true the old listings go first. A null mlist throws from addAll.
     */
    public void appendData(List<MarketAircraftBean> mlist, boolean clear) {
        if (clear) {
            list.clear();
        }
        list.addAll(mlist);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sell_aircraft_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MarketAircraftBean bean = list.get(position);
        holder.name.setText(bean.getCategory());
        MarketPurchasePrice price = bean.getPrice();
        // A null price leaves the text empty. Otherwise it shows the symbol, a space and the
        // formatted value.
        holder.price.setText(price == null ? "" : price.getCurrencySymbol() + " " + Utils.numberformart(price.getValue()));
        // Photos go in before setAdapter because ELDetailImgAdapter.appendData does not notify the
        // pager.
        ELDetailImgAdapter adapter = new ELDetailImgAdapter();
        if (bean.getPhotos() != null)
            adapter.appendData(bean.getPhotos(), true);
        holder.vp.setAdapter(adapter);
        // The indicator is rebound on every bind, so it follows this card's pager and its new
        // adapter.
        holder.indicator.setViewPager(holder.vp);
        // The year is turned into a String because setText with an int would be read as a string
        // resource id.
        holder.manu.setText("" + bean.getYearOfMake());
        holder.passagers.setText(Utils.numberCheckSingle(bean.getMaximumPassengers(),
                " " + Resource.getString(R.string.passagers), Resource.getString(R.string.passager_unit)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured at bind time is posted as it is.
                EventBus.getDefault().post(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        ViewPager vp;
        CirclePageIndicator indicator;
        TextView name, price, manu, passagers;

        ViewHolder(View v) {
            super(v);
            vp = (ViewPager) v.findViewById(R.id.sell_aircraft_item_vp);
            indicator = (CirclePageIndicator) v.findViewById(R.id.sell_aircraft_item_indicator);
            name = (TextView) v.findViewById(R.id.sell_aircraft_item_tv_name);
            price = (TextView) v.findViewById(R.id.sell_aircraft_item_tv_price);
            manu = (TextView) v.findViewById(R.id.sell_aircraft_item_tv_manu);
            passagers = (TextView) v.findViewById(R.id.sell_aircraft_item_tv_passagers);
            // The button is hidden once per holder, and no bind step shows it again.
            v.findViewById(R.id.sell_aircraft_item_iv_delete).setVisibility(View.GONE);
        }
    }
}
