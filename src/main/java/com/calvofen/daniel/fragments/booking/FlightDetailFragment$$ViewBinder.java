/*
 * Connects each view field of FlightDetailFragment to its view in the inflated layout, and clears
 * those fields again. bind looks up every id with findRequiredView, casts the view to the field's
 * declared type with castView and stores it on the target. It also attaches the click handler that
 * calls target.remove on the remove text. unbind sets the same fields back to null, so after it
 * runs any use of them throws NullPointerException. bind must be given a layout that contains
 * every listed id before the fragment touches these fields.
 */
package com.calvofen.daniel.fragments.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

/**
 * Typed on T so that a subclass of FlightDetailFragment can also be bound. The fields are assigned
 * directly, so they must stay visible to this class in the same package.
 */
public class FlightDetailFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.booking.FlightDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each pair of lines below overwrites it with
    // the next view found.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent. A layout
    // missing any of these ids therefore fails here in bind, not later through a null field.
    view = finder.findRequiredView(source, R.id.bflight_detail_vp, "field 'bflight_detail_vp'");
    // castView casts to the declared type of the field, here an InfiniteIndicatorLayout; a view of
    // another class under this id makes it throw with the same description.
    target.bflight_detail_vp = finder.castView(view, R.id.bflight_detail_vp, "field 'bflight_detail_vp'");
    view = finder.findRequiredView(source, R.id.bflight_detail_indicator, "field 'bflight_detail_indicator'");
    target.bflight_detail_indicator = finder.castView(view, R.id.bflight_detail_indicator, "field 'bflight_detail_indicator'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_name, "field 'bflight_detail_tv_name'");
    target.bflight_detail_tv_name = finder.castView(view, R.id.bflight_detail_tv_name, "field 'bflight_detail_tv_name'");
    // The description names both the field and the method remove, because this one view is stored
    // as a field and is also the click source.
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_remove, "field 'bflight_detail_tv_remove' and method 'remove'");
    target.bflight_detail_tv_remove = finder.castView(view, R.id.bflight_detail_tv_remove, "field 'bflight_detail_tv_remove'");
    // The listener goes on whatever view is still held in view, which is the remove text found
    // just above. Moving these lines would attach it to a different view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // DebouncingOnClickListener ignores a click that arrives while an earlier click's
          // handling is still pending, so a fast double tap calls remove only once.
          target.remove();
        }
      });
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_category_name, "field 'bflight_detail_tv_category_name'");
    target.bflight_detail_tv_category_name = finder.castView(view, R.id.bflight_detail_tv_category_name, "field 'bflight_detail_tv_category_name'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_manuyear_name, "field 'bflight_detail_tv_manuyear_name'");
    target.bflight_detail_tv_manuyear_name = finder.castView(view, R.id.bflight_detail_tv_manuyear_name, "field 'bflight_detail_tv_manuyear_name'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_estimate, "field 'bflight_detail_tv_estimate'");
    target.bflight_detail_tv_estimate = finder.castView(view, R.id.bflight_detail_tv_estimate, "field 'bflight_detail_tv_estimate'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_estimate_name, "field 'bflight_detail_tv_estimate_name'");
    target.bflight_detail_tv_estimate_name = finder.castView(view, R.id.bflight_detail_tv_estimate_name, "field 'bflight_detail_tv_estimate_name'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_passager_name, "field 'bflight_detail_tv_passager_name'");
    target.bflight_detail_tv_passager_name = finder.castView(view, R.id.bflight_detail_tv_passager_name, "field 'bflight_detail_tv_passager_name'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_interior_name, "field 'bflight_detail_tv_interior_name'");
    target.bflight_detail_tv_interior_name = finder.castView(view, R.id.bflight_detail_tv_interior_name, "field 'bflight_detail_tv_interior_name'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_range_name, "field 'bflight_detail_tv_range_name'");
    target.bflight_detail_tv_range_name = finder.castView(view, R.id.bflight_detail_tv_range_name, "field 'bflight_detail_tv_range_name'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_curise_name, "field 'bflight_detail_tv_curise_name'");
    target.bflight_detail_tv_curise_name = finder.castView(view, R.id.bflight_detail_tv_curise_name, "field 'bflight_detail_tv_curise_name'");
    view = finder.findRequiredView(source, R.id.bflight_detail_ll_estimate, "field 'bflight_detail_ll_estimate'");
    target.bflight_detail_ll_estimate = finder.castView(view, R.id.bflight_detail_ll_estimate, "field 'bflight_detail_ll_estimate'");
    view = finder.findRequiredView(source, R.id.bflight_detail_ll_passager, "field 'bflight_detail_ll_passager'");
    target.bflight_detail_ll_passager = finder.castView(view, R.id.bflight_detail_ll_passager, "field 'bflight_detail_ll_passager'");
    view = finder.findRequiredView(source, R.id.bflight_detail_ll_interior, "field 'bflight_detail_ll_interior'");
    target.bflight_detail_ll_interior = finder.castView(view, R.id.bflight_detail_ll_interior, "field 'bflight_detail_ll_interior'");
    view = finder.findRequiredView(source, R.id.bflight_detail_ll_range, "field 'bflight_detail_ll_range'");
    target.bflight_detail_ll_range = finder.castView(view, R.id.bflight_detail_ll_range, "field 'bflight_detail_ll_range'");
    view = finder.findRequiredView(source, R.id.bflight_detail_ll_curise, "field 'bflight_detail_ll_curise'");
    target.bflight_detail_ll_curise = finder.castView(view, R.id.bflight_detail_ll_curise, "field 'bflight_detail_ll_curise'");
    // The flights list is bound even when the aircraft has no flights, because the fragment always
    // sets an adapter on it.
    view = finder.findRequiredView(source, R.id.bflight_detail_lv_flights, "field 'bflight_detail_lv_flights'");
    target.bflight_detail_lv_flights = finder.castView(view, R.id.bflight_detail_lv_flights, "field 'bflight_detail_lv_flights'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_amenities, "field 'bflight_detail_tv_amenities'");
    target.bflight_detail_tv_amenities = finder.castView(view, R.id.bflight_detail_tv_amenities, "field 'bflight_detail_tv_amenities'");
    view = finder.findRequiredView(source, R.id.bflight_detail_tv_amenities_title, "field 'bflight_detail_tv_amenities_title'");
    target.bflight_detail_tv_amenities_title = finder.castView(view, R.id.bflight_detail_tv_amenities_title, "field 'bflight_detail_tv_amenities_title'");
    // This id has a heli_ prefix, unlike the others; the field name must match the id exactly as
    // written.
    view = finder.findRequiredView(source, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
    target.heli_detail_tv_scroll = finder.castView(view, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here, 21 in total. A field added to bind must also be
    // added here, or it keeps a reference to the old view.
    target.bflight_detail_vp = null;
    target.bflight_detail_indicator = null;
    target.bflight_detail_tv_name = null;
    target.bflight_detail_tv_remove = null;
    target.bflight_detail_tv_category_name = null;
    target.bflight_detail_tv_manuyear_name = null;
    target.bflight_detail_tv_estimate = null;
    target.bflight_detail_tv_estimate_name = null;
    target.bflight_detail_tv_passager_name = null;
    target.bflight_detail_tv_interior_name = null;
    target.bflight_detail_tv_range_name = null;
    target.bflight_detail_tv_curise_name = null;
    target.bflight_detail_ll_estimate = null;
    target.bflight_detail_ll_passager = null;
    target.bflight_detail_ll_interior = null;
    target.bflight_detail_ll_range = null;
    target.bflight_detail_ll_curise = null;
    target.bflight_detail_lv_flights = null;
    target.bflight_detail_tv_amenities = null;
    target.bflight_detail_tv_amenities_title = null;
    target.heli_detail_tv_scroll = null;
  }
}
