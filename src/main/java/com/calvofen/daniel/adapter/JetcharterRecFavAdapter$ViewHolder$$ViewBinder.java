/*
 * Looks up the six text views of a JetcharterRecFavAdapter row by id, stores them in its
 * ViewHolder, and clears them again on unbind. Every lookup uses findRequiredView, so a row layout
 * missing any of these ids makes bind throw with the quoted field description. No click handling
 * is set up here; the row's listener is attached in onBindViewHolder.
 */
package com.calvofen.daniel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class JetcharterRecFavAdapter$ViewHolder$$ViewBinder<T extends JetcharterRecFavAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view the holder passes to ButterKnife.bind, and the lookups run in field
   * order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView returns a plain View; castView converts it to the field's type and reports
    // the field description if the type does not fit.
    view = finder.findRequiredView(source, R.id.jetcharter_recfav_tv_departure, "field 'jetcharter_recfav_tv_departure'");
    target.jetcharter_recfav_tv_departure = finder.castView(view, R.id.jetcharter_recfav_tv_departure, "field 'jetcharter_recfav_tv_departure'");
    view = finder.findRequiredView(source, R.id.jetcharter_recfav_tv_arrival, "field 'jetcharter_recfav_tv_arrival'");
    target.jetcharter_recfav_tv_arrival = finder.castView(view, R.id.jetcharter_recfav_tv_arrival, "field 'jetcharter_recfav_tv_arrival'");
    view = finder.findRequiredView(source, R.id.jetcharter_recfav_tv_departure_airport, "field 'jetcharter_recfav_tv_departure_airport'");
    target.jetcharter_recfav_tv_departure_airport = finder.castView(view, R.id.jetcharter_recfav_tv_departure_airport, "field 'jetcharter_recfav_tv_departure_airport'");
    view = finder.findRequiredView(source, R.id.jetcharter_recfav_tv_arrival_airport, "field 'jetcharter_recfav_tv_arrival_airport'");
    target.jetcharter_recfav_tv_arrival_airport = finder.castView(view, R.id.jetcharter_recfav_tv_arrival_airport, "field 'jetcharter_recfav_tv_arrival_airport'");
    view = finder.findRequiredView(source, R.id.jetcharter_recfav_tv_flight, "field 'jetcharter_recfav_tv_flight'");
    target.jetcharter_recfav_tv_flight = finder.castView(view, R.id.jetcharter_recfav_tv_flight, "field 'jetcharter_recfav_tv_flight'");
    view = finder.findRequiredView(source, R.id.jetcharter_recfav_tv_flight_total, "field 'jetcharter_recfav_tv_flight_total'");
    target.jetcharter_recfav_tv_flight_total = finder.castView(view, R.id.jetcharter_recfav_tv_flight_total, "field 'jetcharter_recfav_tv_flight_total'");
  }

  /**
   * Drops the view references so the holder no longer points at the row's text views.
   */
  @Override public void unbind(T target) {
    target.jetcharter_recfav_tv_departure = null;
    target.jetcharter_recfav_tv_arrival = null;
    target.jetcharter_recfav_tv_departure_airport = null;
    target.jetcharter_recfav_tv_arrival_airport = null;
    target.jetcharter_recfav_tv_flight = null;
    target.jetcharter_recfav_tv_flight_total = null;
  }
}
