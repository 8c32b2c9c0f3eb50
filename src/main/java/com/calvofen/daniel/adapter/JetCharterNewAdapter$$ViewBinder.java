/*
 * Wires the flight-item form's views to a JetCharterNewAdapter and routes their clicks to its
 * handler methods. bind looks up each view in source by id and stores it in the matching target
 * field. For the clickable views it also attaches a DebouncingOnClickListener, so clicks in quick
 * succession reach the handler only once. unbind clears the same six fields. Every lookup uses
 * findRequiredView, so if the layout lacks any of these ids, bind throws with the quoted field
 * description before the later fields are assigned.
 */
package com.calvofen.daniel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class JetCharterNewAdapter$$ViewBinder<T extends JetCharterNewAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * The listeners capture the final target, so clicks keep calling into that adapter even after
   * unbind has nulled its fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jetcharter_new_adapter_tv_title, "field 'jetcharter_new_adapter_tv_title'");
    target.jetcharter_new_adapter_tv_title = finder.castView(view, R.id.jetcharter_new_adapter_tv_title, "field 'jetcharter_new_adapter_tv_title'");
    view = finder.findRequiredView(source, R.id.jetcharter_new_adapter_tv_title_close, "field 'jetcharter_new_adapter_tv_title_close' and method 'delete'");
    target.jetcharter_new_adapter_tv_title_close = finder.castView(view, R.id.jetcharter_new_adapter_tv_title_close, "field 'jetcharter_new_adapter_tv_title_close'");
    // The close icon triggers delete, which takes no view argument because it always removes this
    // whole entry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.delete();
      }
    });
    view = finder.findRequiredView(source, R.id.jetcharter_new_adapter_tv_departure_name, "field 'jetcharter_new_adapter_tv_departure_name' and method 'searchAirport'");
    target.jetcharter_new_adapter_tv_departure_name = finder.castView(view, R.id.jetcharter_new_adapter_tv_departure_name, "field 'jetcharter_new_adapter_tv_departure_name'");
    // Departure and arrival share searchAirport and pass the clicked view, whose id tells the
    // handler which side is being searched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchAirport(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jetcharter_new_adapter_tv_arrival_name, "field 'jetcharter_new_adapter_tv_arrival_name' and method 'searchAirport'");
    target.jetcharter_new_adapter_tv_arrival_name = finder.castView(view, R.id.jetcharter_new_adapter_tv_arrival_name, "field 'jetcharter_new_adapter_tv_arrival_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.searchAirport(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jetcharter_new_adapter_tv_datetime_name, "field 'jetcharter_new_adapter_tv_datetime_name' and method 'selectDateTime'");
    target.jetcharter_new_adapter_tv_datetime_name = finder.castView(view, R.id.jetcharter_new_adapter_tv_datetime_name, "field 'jetcharter_new_adapter_tv_datetime_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDateTime();
      }
    });
    // The passenger label opens the count dialog through selectpassager.
    view = finder.findRequiredView(source, R.id.jetcharter_new_adapter_tv_passengers_name, "field 'jetcharter_new_adapter_tv_passengers_name' and method 'selectpassager'");
    target.jetcharter_new_adapter_tv_passengers_name = finder.castView(view, R.id.jetcharter_new_adapter_tv_passengers_name, "field 'jetcharter_new_adapter_tv_passengers_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectpassager();
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.jetcharter_new_adapter_tv_title = null;
    target.jetcharter_new_adapter_tv_title_close = null;
    target.jetcharter_new_adapter_tv_departure_name = null;
    target.jetcharter_new_adapter_tv_arrival_name = null;
    target.jetcharter_new_adapter_tv_datetime_name = null;
    target.jetcharter_new_adapter_tv_passengers_name = null;
  }
}
