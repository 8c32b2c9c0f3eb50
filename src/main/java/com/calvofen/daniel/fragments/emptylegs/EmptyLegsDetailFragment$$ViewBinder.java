/*
 * Wires the views of an inflated empty-leg detail layout into the fields of an
 * EmptyLegsDetailFragment, and later clears them. bind looks up each view by id in source, casts
 * it to its field's type and stores it in target. It then attaches debounced click listeners that
 * forward to five handler methods on the fragment. unbind nulls every field that bind set, so the
 * fragment stops holding the view tree. bind must run before the fragment touches any of these
 * fields; the fragment calls it through ButterKnife.bind(this, view) right after inflating its
 * layout.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.AdvancedScrollView;

/**
 * The bound T lets one binder serve EmptyLegsDetailFragment and any subclass, since it only
 * touches fields and methods declared there. Those fields and methods must not be private, or
 * these direct assignments and calls would not compile.
 */
public class EmptyLegsDetailFragment$$ViewBinder<T extends EmptyLegsDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids makes bind throw
   * instead of leaving a null field; the quoted description is what the exception names. target
   * and finder are final because the anonymous listeners below capture them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each castView call reads the view just found, so a
    // lookup and its assignment must stay adjacent.
    View view;
    // Each pair of lines repeats this pattern: find the view with the given id in source, then
    // cast and assign it. The fragment's @Bind annotations declare the same ids and field types.
    view = finder.findRequiredView(source, R.id.el_detail_vp, "field 'el_detail_vp'");
    // castView converts the found View to the declared field type, here InfiniteIndicatorLayout.
    // It fails with the same description if the layout uses a different widget class for that id.
    target.el_detail_vp = finder.castView(view, R.id.el_detail_vp, "field 'el_detail_vp'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_Departure, "field 'el_detail_tv_Departure'");
    target.el_detail_tv_Departure = finder.castView(view, R.id.el_detail_tv_Departure, "field 'el_detail_tv_Departure'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_Departure_name, "field 'el_detail_tv_Departure_name'");
    target.el_detail_tv_Departure_name = finder.castView(view, R.id.el_detail_tv_Departure_name, "field 'el_detail_tv_Departure_name'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_arrival, "field 'el_detail_tv_arrival'");
    target.el_detail_tv_arrival = finder.castView(view, R.id.el_detail_tv_arrival, "field 'el_detail_tv_arrival'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_arrival_name, "field 'el_detail_tv_arrival_name'");
    target.el_detail_tv_arrival_name = finder.castView(view, R.id.el_detail_tv_arrival_name, "field 'el_detail_tv_arrival_name'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_aircaft, "field 'el_detail_tv_aircaft'");
    target.el_detail_tv_aircaft = finder.castView(view, R.id.el_detail_tv_aircaft, "field 'el_detail_tv_aircaft'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_aircaft_name, "field 'el_detail_tv_aircaft_name'");
    target.el_detail_tv_aircaft_name = finder.castView(view, R.id.el_detail_tv_aircaft_name, "field 'el_detail_tv_aircaft_name'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_manuyear, "field 'el_detail_tv_manuyear'");
    target.el_detail_tv_manuyear = finder.castView(view, R.id.el_detail_tv_manuyear, "field 'el_detail_tv_manuyear'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_manuyear_name, "field 'el_detail_tv_manuyear_name'");
    target.el_detail_tv_manuyear_name = finder.castView(view, R.id.el_detail_tv_manuyear_name, "field 'el_detail_tv_manuyear_name'");
    view = finder.findRequiredView(source, R.id.el_detail_ll_aircraftPrice, "field 'el_detail_ll_aircraftPrice'");
    target.el_detail_ll_aircraftPrice = finder.castView(view, R.id.el_detail_ll_aircraftPrice, "field 'el_detail_ll_aircraftPrice'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_aircraftPrice, "field 'el_detail_tv_aircraftPrice'");
    target.el_detail_tv_aircraftPrice = finder.castView(view, R.id.el_detail_tv_aircraftPrice, "field 'el_detail_tv_aircraftPrice'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_aircraftPrice_name, "field 'el_detail_tv_aircraftPrice_name'");
    target.el_detail_tv_aircraftPrice_name = finder.castView(view, R.id.el_detail_tv_aircraftPrice_name, "field 'el_detail_tv_aircraftPrice_name'");
    view = finder.findRequiredView(source, R.id.el_detail_v_line_between_individualPrice_and_aircraftPrice, "field 'el_detail_v_line_between_individualPrice_and_aircraftPrice'");
    // The divider field is declared as plain View, so the found view is stored directly with no
    // cast.
    target.el_detail_v_line_between_individualPrice_and_aircraftPrice = view;
    view = finder.findRequiredView(source, R.id.el_detail_ll_individualPrice, "field 'el_detail_ll_individualPrice'");
    target.el_detail_ll_individualPrice = finder.castView(view, R.id.el_detail_ll_individualPrice, "field 'el_detail_ll_individualPrice'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_individualPrice, "field 'el_detail_tv_individualPrice'");
    target.el_detail_tv_individualPrice = finder.castView(view, R.id.el_detail_tv_individualPrice, "field 'el_detail_tv_individualPrice'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_individualPrice_name, "field 'el_detail_tv_individualPrice_name'");
    target.el_detail_tv_individualPrice_name = finder.castView(view, R.id.el_detail_tv_individualPrice_name, "field 'el_detail_tv_individualPrice_name'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_fuelstop, "field 'el_detail_tv_fuelstop'");
    target.el_detail_tv_fuelstop = finder.castView(view, R.id.el_detail_tv_fuelstop, "field 'el_detail_tv_fuelstop'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_fuelstop_name, "field 'el_detail_tv_fuelstop_name'");
    target.el_detail_tv_fuelstop_name = finder.castView(view, R.id.el_detail_tv_fuelstop_name, "field 'el_detail_tv_fuelstop_name'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_estimtime, "field 'el_detail_tv_estimtime'");
    target.el_detail_tv_estimtime = finder.castView(view, R.id.el_detail_tv_estimtime, "field 'el_detail_tv_estimtime'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_estimtime_name, "field 'el_detail_tv_estimtime_name'");
    target.el_detail_tv_estimtime_name = finder.castView(view, R.id.el_detail_tv_estimtime_name, "field 'el_detail_tv_estimtime_name'");
    view = finder.findRequiredView(source, R.id.el_detail_ll_estimtime, "field 'el_detail_ll_estimtime'");
    target.el_detail_ll_estimtime = finder.castView(view, R.id.el_detail_ll_estimtime, "field 'el_detail_ll_estimtime'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_notes, "field 'el_detail_tv_notes'");
    target.el_detail_tv_notes = finder.castView(view, R.id.el_detail_tv_notes, "field 'el_detail_tv_notes'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_notes_content, "field 'el_detail_tv_notes_content'");
    target.el_detail_tv_notes_content = finder.castView(view, R.id.el_detail_tv_notes_content, "field 'el_detail_tv_notes_content'");
    // The description names both the field and selectDateTime, so a missing view reports both
    // members that depend on it.
    view = finder.findRequiredView(source, R.id.el_detail_ll_datetime, "field 'el_detail_ll_datetime' and method 'selectDateTime'");
    target.el_detail_ll_datetime = finder.castView(view, R.id.el_detail_ll_datetime, "field 'el_detail_ll_datetime'");
    // DebouncingOnClickListener forwards only the first click and drops later ones until its
    // re-enable is posted back to the main thread, so a fast double tap calls the handler once.
    // The debounce state is shared across all its instances.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The clicked view v is ignored; the handler takes no arguments and reads its state from
        // target.
        target.selectDateTime();
      }
    });
    view = finder.findRequiredView(source, R.id.el_detail_tv_datetime, "field 'el_detail_tv_datetime'");
    target.el_detail_tv_datetime = finder.castView(view, R.id.el_detail_tv_datetime, "field 'el_detail_tv_datetime'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_datetime_name, "field 'el_detail_tv_datetime_name'");
    target.el_detail_tv_datetime_name = finder.castView(view, R.id.el_detail_tv_datetime_name, "field 'el_detail_tv_datetime_name'");
    // The passenger row opens the passenger picker through selectpassager; its child text views
    // are bound separately below.
    view = finder.findRequiredView(source, R.id.el_detail_ll_passager, "field 'el_detail_ll_passager' and method 'selectpassager'");
    target.el_detail_ll_passager = finder.castView(view, R.id.el_detail_ll_passager, "field 'el_detail_ll_passager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.selectpassager();
      }
    });
    view = finder.findRequiredView(source, R.id.el_detail_tv_passager, "field 'el_detail_tv_passager'");
    target.el_detail_tv_passager = finder.castView(view, R.id.el_detail_tv_passager, "field 'el_detail_tv_passager'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_passager_name, "field 'el_detail_tv_passager_name'");
    target.el_detail_tv_passager_name = finder.castView(view, R.id.el_detail_tv_passager_name, "field 'el_detail_tv_passager_name'");
    view = finder.findRequiredView(source, R.id.el_detail_tv_booking_type, "field 'el_detail_tv_booking_type'");
    target.el_detail_tv_booking_type = finder.castView(view, R.id.el_detail_tv_booking_type, "field 'el_detail_tv_booking_type'");
    // Tapping the per-seat price option calls select_seat_type, and the whole-aircraft option
    // below calls select_jet_type. The fragment styles these two views as a toggle pair.
    view = finder.findRequiredView(source, R.id.el_detail_tv_booking_type_individual_price, "field 'el_detail_tv_booking_type_individual_price' and method 'select_seat_type'");
    target.el_detail_tv_booking_type_individual_price = finder.castView(view, R.id.el_detail_tv_booking_type_individual_price, "field 'el_detail_tv_booking_type_individual_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.select_seat_type();
      }
    });
    view = finder.findRequiredView(source, R.id.el_detail_tv_booking_type_aircraft_price, "field 'el_detail_tv_booking_type_aircraft_price' and method 'select_jet_type'");
    target.el_detail_tv_booking_type_aircraft_price = finder.castView(view, R.id.el_detail_tv_booking_type_aircraft_price, "field 'el_detail_tv_booking_type_aircraft_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.select_jet_type();
      }
    });
    view = finder.findRequiredView(source, R.id.el_dtail_tv_name, "field 'el_dtail_tv_name'");
    target.el_dtail_tv_name = finder.castView(view, R.id.el_dtail_tv_name, "field 'el_dtail_tv_name'");
    // The field name need not match the id: the view with id el_detail_indicator goes into the
    // field indicator, which the fragment later installs as the pager's custom indicator.
    view = finder.findRequiredView(source, R.id.el_detail_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.el_detail_indicator, "field 'indicator'");
    // The scroll view is typed as the app's AdvancedScrollView, which the fragment passes to
    // setScrollView in onActivityCreated.
    view = finder.findRequiredView(source, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
    target.heli_detail_tv_scroll = finder.castView(view, R.id.heli_detail_tv_scroll, "field 'heli_detail_tv_scroll'");
    // The request view is both stored and wired to request; the fragment disables its clickability
    // while a booking call is pending.
    view = finder.findRequiredView(source, R.id.el_detial_tv_request, "field 'el_detial_tv_request' and method 'request'");
    target.el_detial_tv_request = finder.castView(view, R.id.el_detial_tv_request, "field 'el_detial_tv_request'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.request();
      }
    });
  }

  /**
   * Nulls the same fields bind assigned, in the same order, so the fragment releases its
   * references to the views. The listeners set in bind are not touched here.
   */
  @Override public void unbind(T target) {
    target.el_detail_vp = null;
    target.el_detail_tv_Departure = null;
    target.el_detail_tv_Departure_name = null;
    target.el_detail_tv_arrival = null;
    target.el_detail_tv_arrival_name = null;
    target.el_detail_tv_aircaft = null;
    target.el_detail_tv_aircaft_name = null;
    target.el_detail_tv_manuyear = null;
    target.el_detail_tv_manuyear_name = null;
    target.el_detail_ll_aircraftPrice = null;
    target.el_detail_tv_aircraftPrice = null;
    target.el_detail_tv_aircraftPrice_name = null;
    target.el_detail_v_line_between_individualPrice_and_aircraftPrice = null;
    target.el_detail_ll_individualPrice = null;
    target.el_detail_tv_individualPrice = null;
    target.el_detail_tv_individualPrice_name = null;
    target.el_detail_tv_fuelstop = null;
    target.el_detail_tv_fuelstop_name = null;
    target.el_detail_tv_estimtime = null;
    target.el_detail_tv_estimtime_name = null;
    target.el_detail_ll_estimtime = null;
    target.el_detail_tv_notes = null;
    target.el_detail_tv_notes_content = null;
    target.el_detail_ll_datetime = null;
    target.el_detail_tv_datetime = null;
    target.el_detail_tv_datetime_name = null;
    target.el_detail_ll_passager = null;
    target.el_detail_tv_passager = null;
    target.el_detail_tv_passager_name = null;
    target.el_detail_tv_booking_type = null;
    target.el_detail_tv_booking_type_individual_price = null;
    target.el_detail_tv_booking_type_aircraft_price = null;
    target.el_dtail_tv_name = null;
    target.indicator = null;
    target.heli_detail_tv_scroll = null;
    target.el_detial_tv_request = null;
  }
}
