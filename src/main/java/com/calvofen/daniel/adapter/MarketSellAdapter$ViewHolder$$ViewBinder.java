/*
 * Connects the seven view fields of MarketSellAdapter.ViewHolder to their views for ButterKnife.
 * bind finds each view by id under source and casts it to the field's type. unbind sets the same
 * fields back to null. The ViewHolder constructor calls ButterKnife.bind, which leads here, so the
 * fields are filled before onBindViewHolder uses them. Because the fields are assigned directly,
 * they must not be private, and every field added with @Bind needs a matching lookup here and a
 * matching reset in unbind.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.CirclePageIndicator;

public class MarketSellAdapter$ViewHolder$$ViewBinder<T extends MarketSellAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Reused for each lookup; only the cast results are kept.
        View view;
        view = (View) finder.findRequiredView(source, R.id.sell_aircraft_item_vp, "field 'sell_aircraft_item_vp'");
        target.sell_aircraft_item_vp = (ViewPager) finder.castView(view, R.id.sell_aircraft_item_vp, "field 'sell_aircraft_item_vp'");
        view = (View) finder.findRequiredView(source, R.id.sell_aircraft_item_indicator, "field 'sell_aircraft_item_indicator'");
        target.sell_aircraft_item_indicator = (CirclePageIndicator) finder.castView(view,R.id.sell_aircraft_item_indicator, "field 'sell_aircraft_item_indicator'");
        view = (View) finder.findRequiredView(source, R.id.sell_aircraft_item_tv_name, "field 'sell_aircraft_item_tv_name'");
        target.sell_aircraft_item_tv_name = (TextView) finder.castView(view,R.id.sell_aircraft_item_tv_name, "field 'sell_aircraft_item_tv_name'");
        view = (View) finder.findRequiredView(source, R.id.sell_aircraft_item_tv_price, "field 'sell_aircraft_item_tv_price'");
        target.sell_aircraft_item_tv_price = (TextView) finder.castView(view,R.id.sell_aircraft_item_tv_price, "field 'sell_aircraft_item_tv_price'");
        view = (View) finder.findRequiredView(source, R.id.sell_aircraft_item_tv_manu, "field 'sell_aircraft_item_tv_manu'");
        target.sell_aircraft_item_tv_manu = (TextView) finder.castView(view,R.id.sell_aircraft_item_tv_manu, "field 'sell_aircraft_item_tv_manu'");
        view = (View) finder.findRequiredView(source, R.id.sell_aircraft_item_tv_passagers, "field 'sell_aircraft_item_tv_passagers'");
        target.sell_aircraft_item_tv_passagers = (TextView) finder.castView(view,R.id.sell_aircraft_item_tv_passagers, "field 'sell_aircraft_item_tv_passagers'");
        view = (View) finder.findRequiredView(source, R.id.sell_aircraft_item_iv_delete, "field 'sell_aircraft_item_iv_delete'");
        target.sell_aircraft_item_iv_delete = (ImageView) finder.castView(view,R.id.sell_aircraft_item_iv_delete, "field 'sell_aircraft_item_iv_delete'");

    }

    @Override
    public void unbind(T target) {
        target.sell_aircraft_item_vp = null;
        target.sell_aircraft_item_indicator = null;
        target.sell_aircraft_item_tv_name = null;
        target.sell_aircraft_item_tv_price = null;
        target.sell_aircraft_item_tv_manu = null;
        target.sell_aircraft_item_tv_passagers = null;
        target.sell_aircraft_item_iv_delete = null;
    }
}
