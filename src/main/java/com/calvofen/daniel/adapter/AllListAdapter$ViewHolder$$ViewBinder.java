/*
 * Connects the twelve views of an empty-leg list card to the matching fields of
 * AllListAdapter.ViewHolder, and disconnects them again. bind takes the card view, the plane image
 * and ten text views in turn. For each one it looks the view up by resource id in the source,
 * casts it to the field's declared type and assigns it. unbind sets all twelve fields to null. The
 * holder constructor calls ButterKnife.bind, which runs bind, so every field is set before
 * AllListAdapter's onBindViewHolder writes to it.
 */
package com.calvofen.daniel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

/**
 * Holders are bound through this type by its target class, so it declares nothing beyond the two
 * interface methods.
 */
public class AllListAdapter$ViewHolder$$ViewBinder<T extends AllListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails, with an error that quotes the field description, when the all_item
        // layout has no view with that id. A cast fails the same way when the view is not a
        // CardView, ImageView or TextView as the field requires. Layout and holder must change
        // together.
        view = finder.findRequiredView(source, R.id.all_item_cardview, "field 'all_item_cardview'");
        target.all_item_cardview = finder.castView(view, R.id.all_item_cardview, "field 'all_item_cardview'");
        view = finder.findRequiredView(source, R.id.all_item_iv_plane, "field 'all_item_iv_plane'");
        target.all_item_iv_plane = finder.castView(view, R.id.all_item_iv_plane, "field 'all_item_iv_plane'");
        view = finder.findRequiredView(source, R.id.all_item_tv_recommend, "field 'all_item_tv_recommend'");
        target.all_item_tv_recommend = finder.castView(view, R.id.all_item_tv_recommend, "field 'all_item_tv_recommend'");
        view = finder.findRequiredView(source, R.id.all_item_tv_from_airport, "field 'all_item_tv_from_airport'");
        target.all_item_tv_from_airport = finder.castView(view, R.id.all_item_tv_from_airport, "field 'all_item_tv_from_airport'");
        view = finder.findRequiredView(source, R.id.all_item_tv_to_airport, "field 'all_item_tv_to_airport'");
        target.all_item_tv_to_airport = finder.castView(view, R.id.all_item_tv_to_airport, "field 'all_item_tv_to_airport'");
        view = finder.findRequiredView(source, R.id.all_item_tv_from_place, "field 'all_item_tv_from_place'");
        target.all_item_tv_from_place = finder.castView(view, R.id.all_item_tv_from_place, "field 'all_item_tv_from_place'");
        view = finder.findRequiredView(source, R.id.all_item_tv_to_place, "field 'all_item_tv_to_place'");
        target.all_item_tv_to_place = finder.castView(view, R.id.all_item_tv_to_place, "field 'all_item_tv_to_place'");
        view = finder.findRequiredView(source, R.id.all_item_tv_name, "field 'all_item_tv_name'");
        target.all_item_tv_name = finder.castView(view, R.id.all_item_tv_name, "field 'all_item_tv_name'");
        view = finder.findRequiredView(source, R.id.all_item_tv_price, "field 'all_item_tv_price'");
        target.all_item_tv_price = finder.castView(view, R.id.all_item_tv_price, "field 'all_item_tv_price'");
        view = finder.findRequiredView(source, R.id.all_item_tv_people, "field 'all_item_tv_people'");
        target.all_item_tv_people = finder.castView(view, R.id.all_item_tv_people, "field 'all_item_tv_people'");
        view = finder.findRequiredView(source, R.id.all_item_tv_date, "field 'all_item_tv_date'");
        target.all_item_tv_date = finder.castView(view, R.id.all_item_tv_date, "field 'all_item_tv_date'");
        view = finder.findRequiredView(source, R.id.all_item_tv_fuel, "field 'all_item_tv_fuel'");
        target.all_item_tv_fuel = finder.castView(view, R.id.all_item_tv_fuel, "field 'all_item_tv_fuel'");
    }

    /**
     * The fields cleared here mirror those set in bind, one for one. A field added to the holder
     * and to bind must also be cleared here, or the holder keeps that view after unbinding.
     */
    @Override public void unbind(T target) {
        target.all_item_cardview = null;
        target.all_item_iv_plane = null;
        target.all_item_tv_recommend = null;
        target.all_item_tv_from_airport = null;
        target.all_item_tv_to_airport = null;
        target.all_item_tv_from_place = null;
        target.all_item_tv_to_place = null;
        target.all_item_tv_name = null;
        target.all_item_tv_price = null;
        target.all_item_tv_people = null;
        target.all_item_tv_date = null;
        target.all_item_tv_fuel = null;
    }
}
