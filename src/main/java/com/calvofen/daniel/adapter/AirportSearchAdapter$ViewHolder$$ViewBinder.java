/*
 * Connects the five views of an airport search row to the matching fields of
 * AirportSearchAdapter.ViewHolder, and disconnects them again. bind looks up each view by resource
 * id in the given source, casts it to the field's type and assigns it. unbind sets the same five
 * fields back to null. ButterKnife.bind in the ViewHolder constructor runs bind, so the fields are
 * filled before the adapter's onBindViewHolder reads them.
 */
package com.calvofen.daniel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.daimajia.swipe.SwipeLayout;

public class AirportSearchAdapter$ViewHolder$$ViewBinder<T extends AirportSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // missing from the inflated layout. castView fails the same way when the view's type does
        // not match the field. A renamed id or a changed widget type therefore breaks as soon as
        // the holder is created.
        view = finder.findRequiredView(source, R.id.airport_search_item_tv_contry, "field 'airport_search_item_tv_contry'");
        target.airport_search_item_tv_contry = finder.castView(view, R.id.airport_search_item_tv_contry, "field 'airport_search_item_tv_contry'");
        view = finder.findRequiredView(source, R.id.airport_search_item_tv_airport, "field 'airport_search_item_tv_airport'");
        target.airport_search_item_tv_airport = finder.castView(view, R.id.airport_search_item_tv_airport, "field 'airport_search_item_tv_airport'");
        view = finder.findRequiredView(source, R.id.airport_search_item_tv_code, "field 'airport_search_item_tv_code'");
        target.airport_search_item_tv_code = finder.castView(view, R.id.airport_search_item_tv_code, "field 'airport_search_item_tv_code'");
        view = finder.findRequiredView(source, R.id.airport_search_item_layout_background, "field 'airport_search_item_layout_background'");
        target.airport_search_item_layout_background = finder.castView(view, R.id.airport_search_item_layout_background, "field 'airport_search_item_layout_background'");
        view = finder.findRequiredView(source, R.id.airport_search_item_swipe, "field 'airport_search_item_swipe'");
        target.airport_search_item_swipe = finder.castView(view, R.id.airport_search_item_swipe, "field 'airport_search_item_swipe'");
    }

    /**
     * Each field assigned in bind is set to null here, so the holder no longer keeps the row's
     * views; a field added to bind needs its matching line here.
     */
    @Override public void unbind(T target) {
        target.airport_search_item_tv_contry = null;
        target.airport_search_item_tv_airport = null;
        target.airport_search_item_tv_code = null;
        target.airport_search_item_layout_background = null;
        target.airport_search_item_swipe = null;
    }
}
