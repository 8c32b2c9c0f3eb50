/*
 * Binds the view fields of SRFlightDetailFragment to views looked up by id, and clears them again.
 * bind asks ButterKnife's Finder for each of twenty-one ids in the source, casts each found view
 * to the type of its field and stores it on the target. unbind sets the same twenty-one fields to
 * null. The fragment's onCreateView calls ButterKnife.bind(this, view), which reaches this binder,
 * so the inflated layout must contain every id listed here.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

/**
 * T is bounded by SRFlightDetailFragment so that the fields written here are the ones that
 * fragment declares. Those fields have no access modifier, which is why this binder has to live in
 * the same package.
 */
public class SRFlightDetailFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.searchresult.SRFlightDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in, here the root view inflated by the fragment,
   * and finder decides how that search is done. The lookups run in order, and a missing required
   * id throws at once, so every field after it is left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single variable is reused for each lookup, because it only carries the found view to the
    // cast that follows it.
    View view;
    // The quoted text is the description ButterKnife puts in the exception message, so an error
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.search_result_detail_vp, "field 'search_result_detail_vp'");
    // castView casts to the declared type of the field, inferred from the assignment. If the
    // layout uses a different widget class for this id, the call throws with the description
    // instead of storing a wrong type.
    target.search_result_detail_vp = finder.castView(view, R.id.search_result_detail_vp, "field 'search_result_detail_vp'");
    view = finder.findRequiredView(source, R.id.search_result_detail_indicator, "field 'search_result_detail_indicator'");
    target.search_result_detail_indicator = finder.castView(view, R.id.search_result_detail_indicator, "field 'search_result_detail_indicator'");
    view = finder.findRequiredView(source, R.id.search_result_detail_tv_name, "field 'search_result_detail_tv_name'");
    target.search_result_detail_tv_name = finder.castView(view, R.id.search_result_detail_tv_name, "field 'search_result_detail_tv_name'");
    view = finder.findRequiredView(source, R.id.search_result_detail_tv_category_name, "field 'search_result_detail_tv_category_name'");
    target.search_result_detail_tv_category_name = finder.castView(view, R.id.search_result_detail_tv_category_name, "field 'search_result_detail_tv_category_name'");
    view = finder.findRequiredView(source, R.id.search_result_detail_tv_manufac_name, "field 'search_result_detail_tv_manufac_name'");
    target.search_result_detail_tv_manufac_name = finder.castView(view, R.id.search_result_detail_tv_manufac_name, "field 'search_result_detail_tv_manufac_name'");
    view = finder.findRequiredView(source, R.id.search_result_detail_tv_estimate_name, "field 'search_result_detail_tv_estimate_name'");
    target.search_result_detail_tv_estimate_name = finder.castView(view, R.id.search_result_detail_tv_estimate_name, "field 'search_result_detail_tv_estimate_name'");
    view = finder.findRequiredView(source, R.id.search_result_detail_tv_maxpass_name, "field 'search_result_detail_tv_maxpass_name'");
    target.search_result_detail_tv_maxpass_name = finder.castView(view, R.id.search_result_detail_tv_maxpass_name, "field 'search_result_detail_tv_maxpass_name'");
    view = finder.findRequiredView(source, R.id.search_result_detail_tv_interior_name, "field 'search_result_detail_tv_interior_name'");
    target.search_result_detail_tv_interior_name = finder.castView(view, R.id.search_result_detail_tv_interior_name, "field 'search_result_detail_tv_interior_name'");
    view = finder.findRequiredView(source, R.id.search_result_detail_tv_maxrange_name, "field 'search_result_detail_tv_maxrange_name'");
    target.search_result_detail_tv_maxrange_name = finder.castView(view, R.id.search_result_detail_tv_maxrange_name, "field 'search_result_detail_tv_maxrange_name'");
    view = finder.findRequiredView(source, R.id.search_result_detail_tv_curspeed_name, "field 'search_result_detail_tv_curspeed_name'");
    target.search_result_detail_tv_curspeed_name = finder.castView(view, R.id.search_result_detail_tv_curspeed_name, "field 'search_result_detail_tv_curspeed_name'");
    // The row containers are bound as well as their value texts, because the fragment hides a
    // whole row, label included, when its value is empty.
    view = finder.findRequiredView(source, R.id.search_result_detail_ll_category, "field 'search_result_detail_ll_category'");
    target.search_result_detail_ll_category = finder.castView(view, R.id.search_result_detail_ll_category, "field 'search_result_detail_ll_category'");
    view = finder.findRequiredView(source, R.id.search_result_detail_ll_manufac, "field 'search_result_detail_ll_manufac'");
    target.search_result_detail_ll_manufac = finder.castView(view, R.id.search_result_detail_ll_manufac, "field 'search_result_detail_ll_manufac'");
    view = finder.findRequiredView(source, R.id.search_result_detail_ll_estimate, "field 'search_result_detail_ll_estimate'");
    target.search_result_detail_ll_estimate = finder.castView(view, R.id.search_result_detail_ll_estimate, "field 'search_result_detail_ll_estimate'");
    view = finder.findRequiredView(source, R.id.search_result_detail_ll_maxpass, "field 'search_result_detail_ll_maxpass'");
    target.search_result_detail_ll_maxpass = finder.castView(view, R.id.search_result_detail_ll_maxpass, "field 'search_result_detail_ll_maxpass'");
    view = finder.findRequiredView(source, R.id.search_result_detail_ll_interior, "field 'search_result_detail_ll_interior'");
    target.search_result_detail_ll_interior = finder.castView(view, R.id.search_result_detail_ll_interior, "field 'search_result_detail_ll_interior'");
    view = finder.findRequiredView(source, R.id.search_result_detail_ll_maxrange, "field 'search_result_detail_ll_maxrange'");
    target.search_result_detail_ll_maxrange = finder.castView(view, R.id.search_result_detail_ll_maxrange, "field 'search_result_detail_ll_maxrange'");
    view = finder.findRequiredView(source, R.id.search_result_detail_ll_curspeed, "field 'search_result_detail_ll_curspeed'");
    target.search_result_detail_ll_curspeed = finder.castView(view, R.id.search_result_detail_ll_curspeed, "field 'search_result_detail_ll_curspeed'");
    // The amenities text and its title are bound separately so both can be hidden together when
    // the item has no amenities list.
    view = finder.findRequiredView(source, R.id.search_result_detail_amenities, "field 'search_result_detail_amenities'");
    target.search_result_detail_amenities = finder.castView(view, R.id.search_result_detail_amenities, "field 'search_result_detail_amenities'");
    view = finder.findRequiredView(source, R.id.search_result_detail_amenities_title, "field 'search_result_detail_amenities_title'");
    target.search_result_detail_amenities_title = finder.castView(view, R.id.search_result_detail_amenities_title, "field 'search_result_detail_amenities_title'");
    // The scroll view is passed to the base class in onActivityCreated, so it must be bound before
    // that callback runs.
    view = finder.findRequiredView(source, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
    target.heli_detail_tv_scroll = finder.castView(view, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
    // This list shows the item's flights through the adapter the fragment attaches to it.
    view = finder.findRequiredView(source, R.id.search_result_detail_lv_flights, "field 'search_result_detail_lv_flights'");
    target.search_result_detail_lv_flights = finder.castView(view, R.id.search_result_detail_lv_flights, "field 'search_result_detail_lv_flights'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment drops its references to
   * the views. Any use of these fields has to happen between bind and unbind, because afterwards
   * they are null.
   */
  @Override public void unbind(T target) {
    target.search_result_detail_vp = null;
    target.search_result_detail_indicator = null;
    target.search_result_detail_tv_name = null;
    target.search_result_detail_tv_category_name = null;
    target.search_result_detail_tv_manufac_name = null;
    target.search_result_detail_tv_estimate_name = null;
    target.search_result_detail_tv_maxpass_name = null;
    target.search_result_detail_tv_interior_name = null;
    target.search_result_detail_tv_maxrange_name = null;
    target.search_result_detail_tv_curspeed_name = null;
    target.search_result_detail_ll_category = null;
    target.search_result_detail_ll_manufac = null;
    target.search_result_detail_ll_estimate = null;
    target.search_result_detail_ll_maxpass = null;
    target.search_result_detail_ll_interior = null;
    target.search_result_detail_ll_maxrange = null;
    target.search_result_detail_ll_curspeed = null;
    target.search_result_detail_amenities = null;
    target.search_result_detail_amenities_title = null;
    target.heli_detail_tv_scroll = null;
    target.search_result_detail_lv_flights = null;
  }
}
