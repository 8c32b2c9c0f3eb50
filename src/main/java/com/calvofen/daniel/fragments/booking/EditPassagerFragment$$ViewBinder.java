/*
 * Connects EditPassagerFragment to its inflated layout. bind looks up eleven views by id in
 * source, stores each in the matching target field, and attaches listeners that forward clicks to
 * target.commitInfo, target.addPassanger and target.mealRequireClick, and item clicks to
 * target.onItemclick. unbind clears those same eleven fields and leaves the listeners attached to
 * the views. The fragment's onCreateView triggers bind through ButterKnife.bind, and its
 * onDestroyView triggers unbind, so the fields are non-null only between those two calls.
 */
package com.calvofen.daniel.fragments.booking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.ListViewInScrollView;

public class EditPassagerFragment$$ViewBinder<T extends EditPassagerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local variable, view, is reused for every lookup. Each listener must be attached before
   * the next findRequiredView call overwrites that variable. The quoted text passed with each id
   * names the field, and the method where there is one, for ButterKnife to report if that view
   * cannot be found or cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.booking_editp_tv_update, "field 'bookingEditpTvUpdate' and method 'commitInfo'");
    target.bookingEditpTvUpdate = finder.castView(view, R.id.booking_editp_tv_update, "field 'bookingEditpTvUpdate'");
    // DebouncingOnClickListener drops a repeated click that arrives while an earlier one is still
    // being handled. This stops a double tap from posting the update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.booking_editp_tv_departure, "field 'bookingEditpTvDeparture'");
    target.bookingEditpTvDeparture = finder.castView(view, R.id.booking_editp_tv_departure, "field 'bookingEditpTvDeparture'");
    view = finder.findRequiredView(source, R.id.booking_editp_tv_arrival, "field 'bookingEditpTvArrival'");
    target.bookingEditpTvArrival = finder.castView(view, R.id.booking_editp_tv_arrival, "field 'bookingEditpTvArrival'");
    view = finder.findRequiredView(source, R.id.booking_editp_tv_departure_airport, "field 'bookingEditpTvDepartureAirport'");
    target.bookingEditpTvDepartureAirport = finder.castView(view, R.id.booking_editp_tv_departure_airport, "field 'bookingEditpTvDepartureAirport'");
    view = finder.findRequiredView(source, R.id.booking_editp_tv_arrival_airport, "field 'bookingEditpTvArrivalAirport'");
    target.bookingEditpTvArrivalAirport = finder.castView(view, R.id.booking_editp_tv_arrival_airport, "field 'bookingEditpTvArrivalAirport'");
    view = finder.findRequiredView(source, R.id.booking_editp_tv_departure_time, "field 'bookingEditpTvDepartureTime'");
    target.bookingEditpTvDepartureTime = finder.castView(view, R.id.booking_editp_tv_departure_time, "field 'bookingEditpTvDepartureTime'");
    view = finder.findRequiredView(source, R.id.booking_editp_tv_arrival_time, "field 'bookingEditpTvArrivalTime'");
    target.bookingEditpTvArrivalTime = finder.castView(view, R.id.booking_editp_tv_arrival_time, "field 'bookingEditpTvArrivalTime'");
    view = finder.findRequiredView(source, R.id.booking_editp_tv_total, "field 'bookingEditpTvTotal'");
    target.bookingEditpTvTotal = finder.castView(view, R.id.booking_editp_tv_total, "field 'bookingEditpTvTotal'");
    // The list view is both stored as a field and wired for item clicks. The item-click wiring
    // follows the cast below.
    view = finder.findRequiredView(source, R.id.booking_editp_lv_listpassanger, "field 'bookingEditpLvListpassanger' and method 'onItemclick'");
    target.bookingEditpLvListpassanger = finder.castView(view, R.id.booking_editp_lv_listpassanger, "field 'bookingEditpLvListpassanger'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four arguments are passed through unchanged. The fragment uses only the position,
          // which it uses to index its adapter.
          target.onItemclick(p0, p1, p2, p3);
        }
      });
    // This field name uses underscores, unlike the others, because it must match the field name
    // declared in the fragment exactly.
    view = finder.findRequiredView(source, R.id.booking_editp_tv_addpassanger, "field 'booking_editp_tv_addpassanger' and method 'addPassanger'");
    target.booking_editp_tv_addpassanger = finder.castView(view, R.id.booking_editp_tv_addpassanger, "field 'booking_editp_tv_addpassanger'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPassanger();
      }
    });
    view = finder.findRequiredView(source, R.id.booking_editp_tv_meal, "field 'bookingEditpTvMeal' and method 'mealRequireClick'");
    target.bookingEditpTvMeal = finder.castView(view, R.id.booking_editp_tv_meal, "field 'bookingEditpTvMeal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mealRequireClick();
      }
    });
  }

  /**
   * Only the fragment's references are dropped, so it no longer holds views after its view
   * hierarchy is destroyed. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.bookingEditpTvUpdate = null;
    target.bookingEditpTvDeparture = null;
    target.bookingEditpTvArrival = null;
    target.bookingEditpTvDepartureAirport = null;
    target.bookingEditpTvArrivalAirport = null;
    target.bookingEditpTvDepartureTime = null;
    target.bookingEditpTvArrivalTime = null;
    target.bookingEditpTvTotal = null;
    target.bookingEditpLvListpassanger = null;
    target.booking_editp_tv_addpassanger = null;
    target.bookingEditpTvMeal = null;
  }
}
