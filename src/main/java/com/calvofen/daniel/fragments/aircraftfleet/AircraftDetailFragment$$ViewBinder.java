/*
 * Binds every annotated view field of the aircraft detail fragment to its view and clears those
 * fields again. bind runs once per inflated layout: for each field it looks up the view by
 * resource id inside source, then casts it to the field's declared type and assigns it on target.
 * unbind sets each of those fields back to null. The two methods cover the same set of fields, so
 * a field added to one must be added to the other. The text passed with each lookup names the
 * field, so a failure says which field broke.
 */
package com.calvofen.daniel.fragments.aircraftfleet;

import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

/**
 * The type parameter lets this binder also serve subclasses of AircraftDetailFragment. Every field
 * it touches is package-private on the fragment, so this class and the fragment must stay in the
 * same package.
 */
public class AircraftDetailFragment$$ViewBinder<T extends AircraftDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind in onCreateView, and finder decides how ids
   * are searched in it. The steps run strictly in sequence. If any lookup or cast throws, every
   * field after that point stays unassigned, and the fragment is left partly bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused by all lookups. Each value is copied into its field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView treats the id as mandatory: if the layout lacks it, ButterKnife throws
    // instead of returning null, and the message carries the quoted field description. Every id
    // listed here must therefore exist in aircraftfleet_detail_layout.
    view = finder.findRequiredView(source, R.id.af_dtail_tv_name, "field 'af_dtail_tv_name'");
    // castView infers its return type from the field being assigned, here TextView. If the view in
    // the layout is of another class, the cast fails with the field description rather than a bare
    // ClassCastException.
    target.af_dtail_tv_name = finder.castView(view, R.id.af_dtail_tv_name, "field 'af_dtail_tv_name'");
    // The slider container and the circle indicator below are bound as separate views. The
    // fragment later installs the indicator into the slider as its custom indicator.
    view = finder.findRequiredView(source, R.id.af_detail_vp, "field 'af_detail_vp'");
    target.af_detail_vp = finder.castView(view, R.id.af_detail_vp, "field 'af_detail_vp'");
    view = finder.findRequiredView(source, R.id.af_detail_indicator, "field 'af_detail_indicator'");
    target.af_detail_indicator = finder.castView(view, R.id.af_detail_indicator, "field 'af_detail_indicator'");
    view = finder.findRequiredView(source, R.id.af_detail_rl, "field 'af_detail_rl'");
    target.af_detail_rl = finder.castView(view, R.id.af_detail_rl, "field 'af_detail_rl'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_introdetail, "field 'af_detail_tv_introdetail'");
    target.af_detail_tv_introdetail = finder.castView(view, R.id.af_detail_tv_introdetail, "field 'af_detail_tv_introdetail'");
    // From here on, most spec rows are bound as a pair: a LinearLayout row that the fragment hides
    // when the value is missing, and a TextView inside it that shows the value. Section headers
    // are plain TextViews with names containing _v_.
    view = finder.findRequiredView(source, R.id.af_detail_ll_aircrafts_type, "field 'af_detail_ll_aircrafts_type'");
    target.af_detail_ll_aircrafts_type = finder.castView(view, R.id.af_detail_ll_aircrafts_type, "field 'af_detail_ll_aircrafts_type'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_aircrafts_type_name, "field 'af_detail_tv_aircrafts_type_name'");
    target.af_detail_tv_aircrafts_type_name = finder.castView(view, R.id.af_detail_tv_aircrafts_type_name, "field 'af_detail_tv_aircrafts_type_name'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_manu, "field 'af_detail_tv_manu'");
    target.af_detail_tv_manu = finder.castView(view, R.id.af_detail_tv_manu, "field 'af_detail_tv_manu'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_manu_name, "field 'af_detail_tv_manu_name'");
    target.af_detail_tv_manu_name = finder.castView(view, R.id.af_detail_tv_manu_name, "field 'af_detail_tv_manu_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_manu, "field 'af_detail_ll_manu'");
    target.af_detail_ll_manu = finder.castView(view, R.id.af_detail_ll_manu, "field 'af_detail_ll_manu'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_seat_name, "field 'af_detail_tv_seat_name'");
    target.af_detail_tv_seat_name = finder.castView(view, R.id.af_detail_tv_seat_name, "field 'af_detail_tv_seat_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_seat, "field 'af_detail_ll_seat'");
    target.af_detail_ll_seat = finder.castView(view, R.id.af_detail_ll_seat, "field 'af_detail_ll_seat'");
    view = finder.findRequiredView(source, R.id.af_detail_v_range, "field 'af_detail_v_range'");
    target.af_detail_v_range = finder.castView(view, R.id.af_detail_v_range, "field 'af_detail_v_range'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_range_name, "field 'af_detail_tv_range_name'");
    target.af_detail_tv_range_name = finder.castView(view, R.id.af_detail_tv_range_name, "field 'af_detail_tv_range_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_range, "field 'af_detail_ll_range'");
    target.af_detail_ll_range = finder.castView(view, R.id.af_detail_ll_range, "field 'af_detail_ll_range'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_height_name, "field 'af_detail_tv_height_name'");
    target.af_detail_tv_height_name = finder.castView(view, R.id.af_detail_tv_height_name, "field 'af_detail_tv_height_name'");
    // Lookup order does not matter for the result, because each id is resolved on its own. The
    // engine row is bound before its text, and the height row after the engine pair, which is
    // harmless.
    view = finder.findRequiredView(source, R.id.af_detail_ll_engine, "field 'af_detail_ll_engine'");
    target.af_detail_ll_engine = finder.castView(view, R.id.af_detail_ll_engine, "field 'af_detail_ll_engine'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_engine_name, "field 'af_detail_tv_engine_name'");
    target.af_detail_tv_engine_name = finder.castView(view, R.id.af_detail_tv_engine_name, "field 'af_detail_tv_engine_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_height, "field 'af_detail_ll_height'");
    target.af_detail_ll_height = finder.castView(view, R.id.af_detail_ll_height, "field 'af_detail_ll_height'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_speed_name, "field 'af_detail_tv_speed_name'");
    target.af_detail_tv_speed_name = finder.castView(view, R.id.af_detail_tv_speed_name, "field 'af_detail_tv_speed_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_speed, "field 'af_detail_ll_speed'");
    target.af_detail_ll_speed = finder.castView(view, R.id.af_detail_ll_speed, "field 'af_detail_ll_speed'");
    view = finder.findRequiredView(source, R.id.af_detail_v_size, "field 'af_detail_v_size'");
    target.af_detail_v_size = finder.castView(view, R.id.af_detail_v_size, "field 'af_detail_v_size'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_inner_height_name, "field 'af_detail_tv_inner_height_name'");
    target.af_detail_tv_inner_height_name = finder.castView(view, R.id.af_detail_tv_inner_height_name, "field 'af_detail_tv_inner_height_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_inner_height, "field 'af_detail_ll_inner_height'");
    target.af_detail_ll_inner_height = finder.castView(view, R.id.af_detail_ll_inner_height, "field 'af_detail_ll_inner_height'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_inner_long_name, "field 'af_detail_tv_inner_long_name'");
    target.af_detail_tv_inner_long_name = finder.castView(view, R.id.af_detail_tv_inner_long_name, "field 'af_detail_tv_inner_long_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_inner_long, "field 'af_detail_ll_inner_long'");
    target.af_detail_ll_inner_long = finder.castView(view, R.id.af_detail_ll_inner_long, "field 'af_detail_ll_inner_long'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_inner_width_name, "field 'af_detail_tv_inner_width_name'");
    target.af_detail_tv_inner_width_name = finder.castView(view, R.id.af_detail_tv_inner_width_name, "field 'af_detail_tv_inner_width_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_inner_width, "field 'af_detail_ll_inner_width'");
    target.af_detail_ll_inner_width = finder.castView(view, R.id.af_detail_ll_inner_width, "field 'af_detail_ll_inner_width'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_inner_volum_name, "field 'af_detail_tv_inner_volum_name'");
    target.af_detail_tv_inner_volum_name = finder.castView(view, R.id.af_detail_tv_inner_volum_name, "field 'af_detail_tv_inner_volum_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_inner_volum, "field 'af_detail_ll_inner_volum'");
    target.af_detail_ll_inner_volum = finder.castView(view, R.id.af_detail_ll_inner_volum, "field 'af_detail_ll_inner_volum'");
    view = finder.findRequiredView(source, R.id.af_detail_v_outer_size, "field 'af_detail_v_outer_size'");
    target.af_detail_v_outer_size = finder.castView(view, R.id.af_detail_v_outer_size, "field 'af_detail_v_outer_size'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_outer_height_name, "field 'af_detail_tv_outer_height_name'");
    target.af_detail_tv_outer_height_name = finder.castView(view, R.id.af_detail_tv_outer_height_name, "field 'af_detail_tv_outer_height_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_outer_height, "field 'af_detail_ll_outer_height'");
    target.af_detail_ll_outer_height = finder.castView(view, R.id.af_detail_ll_outer_height, "field 'af_detail_ll_outer_height'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_outer_width_name, "field 'af_detail_tv_outer_width_name'");
    target.af_detail_tv_outer_width_name = finder.castView(view, R.id.af_detail_tv_outer_width_name, "field 'af_detail_tv_outer_width_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_outer_width, "field 'af_detail_ll_outer_width'");
    target.af_detail_ll_outer_width = finder.castView(view, R.id.af_detail_ll_outer_width, "field 'af_detail_ll_outer_width'");
    view = finder.findRequiredView(source, R.id.af_detail_tv_outer_wings_name, "field 'af_detail_tv_outer_wings_name'");
    target.af_detail_tv_outer_wings_name = finder.castView(view, R.id.af_detail_tv_outer_wings_name, "field 'af_detail_tv_outer_wings_name'");
    view = finder.findRequiredView(source, R.id.af_detail_ll_outer_wings, "field 'af_detail_ll_outer_wings'");
    target.af_detail_ll_outer_wings = finder.castView(view, R.id.af_detail_ll_outer_wings, "field 'af_detail_ll_outer_wings'");
    // This scroll view is cast to AdvancedScrollView. The fragment passes it to its base class
    // through setScrollView, so the layout must use that widget class for this id.
    view = finder.findRequiredView(source, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
    target.heli_detail_tv_scroll = finder.castView(view, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
  }

  /**
   * The fragment calls this through ButterKnife.unbind in onDestroyView. Once it has run, any
   * access to these fields, for example in a late network callback, finds null.
   */
  @Override public void unbind(T target) {
    // The fields are nulled in the same order they were bound. A field that bind never reached
    // because of an earlier failure is simply nulled again.
    target.af_dtail_tv_name = null;
    target.af_detail_vp = null;
    target.af_detail_indicator = null;
    target.af_detail_rl = null;
    target.af_detail_tv_introdetail = null;
    target.af_detail_ll_aircrafts_type = null;
    target.af_detail_tv_aircrafts_type_name = null;
    target.af_detail_tv_manu = null;
    target.af_detail_tv_manu_name = null;
    target.af_detail_ll_manu = null;
    target.af_detail_tv_seat_name = null;
    target.af_detail_ll_seat = null;
    target.af_detail_v_range = null;
    target.af_detail_tv_range_name = null;
    target.af_detail_ll_range = null;
    target.af_detail_tv_height_name = null;
    target.af_detail_ll_engine = null;
    target.af_detail_tv_engine_name = null;
    target.af_detail_ll_height = null;
    target.af_detail_tv_speed_name = null;
    target.af_detail_ll_speed = null;
    target.af_detail_v_size = null;
    target.af_detail_tv_inner_height_name = null;
    target.af_detail_ll_inner_height = null;
    target.af_detail_tv_inner_long_name = null;
    target.af_detail_ll_inner_long = null;
    target.af_detail_tv_inner_width_name = null;
    target.af_detail_ll_inner_width = null;
    target.af_detail_tv_inner_volum_name = null;
    target.af_detail_ll_inner_volum = null;
    target.af_detail_v_outer_size = null;
    target.af_detail_tv_outer_height_name = null;
    target.af_detail_ll_outer_height = null;
    target.af_detail_tv_outer_width_name = null;
    target.af_detail_ll_outer_width = null;
    target.af_detail_tv_outer_wings_name = null;
    target.af_detail_ll_outer_wings = null;
    // After this last assignment, the fragment holds no references into the destroyed view
    // hierarchy.
    target.heli_detail_tv_scroll = null;
  }
}
