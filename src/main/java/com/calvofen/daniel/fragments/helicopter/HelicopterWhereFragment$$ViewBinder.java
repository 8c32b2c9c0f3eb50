/*
 * Connects the views of a HelicopterWhereFragment through ButterKnife. bind looks up each view by
 * resource id in the given source and stores it in the target field of the same name. It also
 * hooks click listeners on the five row layouts and on the request text, sending those clicks to
 * the target's handler methods. unbind clears the same sixteen fields, so bind must run before any
 * handler or field is used, and unbind belongs after the views are no longer needed.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class HelicopterWhereFragment$$ViewBinder<T extends HelicopterWhereFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves each id inside source, so the same code serves any view root that
   * ButterKnife supports. findRequiredView fails with the quoted description when an id is absent
   * from the layout, which means every listed view must exist in the inflated layout or binding
   * stops at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view found
    // just before it and not to a later one.
    View view;
    view = finder.findRequiredView(source, R.id.heli_where_ll_datetime, "field 'heli_where_ll_datetime' and method 'selectDateTime'");
    target.heli_where_ll_datetime = finder.castView(view, R.id.heli_where_ll_datetime, "field 'heli_where_ll_datetime'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap on a row
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is captured as final, so the listener calls into the fragment instance that was
        // bound.
        target.selectDateTime();
      }
    });
    // The value and label text views get no listener. The fragment only restyles them and sets
    // their text.
    view = finder.findRequiredView(source, R.id.heli_where_tv_datetime, "field 'heli_where_tv_datetime'");
    target.heli_where_tv_datetime = finder.castView(view, R.id.heli_where_tv_datetime, "field 'heli_where_tv_datetime'");
    view = finder.findRequiredView(source, R.id.heli_where_tv_datetime_name, "field 'heli_where_tv_datetime_name'");
    target.heli_where_tv_datetime_name = finder.castView(view, R.id.heli_where_tv_datetime_name, "field 'heli_where_tv_datetime_name'");
    // Same pattern as the date row: the departure layout is stored and its clicks go to fromClick.
    view = finder.findRequiredView(source, R.id.heli_where_ll_from, "field 'heli_where_ll_from' and method 'fromClick'");
    target.heli_where_ll_from = finder.castView(view, R.id.heli_where_ll_from, "field 'heli_where_ll_from'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.fromClick();
      }
    });
    view = finder.findRequiredView(source, R.id.heli_where_tv_from, "field 'heli_where_tv_from'");
    target.heli_where_tv_from = finder.castView(view, R.id.heli_where_tv_from, "field 'heli_where_tv_from'");
    view = finder.findRequiredView(source, R.id.heli_where_tv_from_name, "field 'heli_where_tv_from_name'");
    target.heli_where_tv_from_name = finder.castView(view, R.id.heli_where_tv_from_name, "field 'heli_where_tv_from_name'");
    view = finder.findRequiredView(source, R.id.heli_where_ll_to, "field 'heli_where_ll_to' and method 'toClick'");
    target.heli_where_ll_to = finder.castView(view, R.id.heli_where_ll_to, "field 'heli_where_ll_to'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toClick();
      }
    });
    view = finder.findRequiredView(source, R.id.heli_where_tv_to, "field 'heli_where_tv_to'");
    target.heli_where_tv_to = finder.castView(view, R.id.heli_where_tv_to, "field 'heli_where_tv_to'");
    view = finder.findRequiredView(source, R.id.heli_where_tv_to_name, "field 'heli_where_tv_to_name'");
    target.heli_where_tv_to_name = finder.castView(view, R.id.heli_where_tv_to_name, "field 'heli_where_tv_to_name'");
    // The passenger row opens the passenger picker. Its result comes back later as an event, not
    // through this listener.
    view = finder.findRequiredView(source, R.id.heli_where_ll_passager, "field 'heli_where_ll_passager' and method 'selectPassager'");
    target.heli_where_ll_passager = finder.castView(view, R.id.heli_where_ll_passager, "field 'heli_where_ll_passager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectPassager();
      }
    });
    view = finder.findRequiredView(source, R.id.heli_where_tv_passager, "field 'heli_where_tv_passager'");
    target.heli_where_tv_passager = finder.castView(view, R.id.heli_where_tv_passager, "field 'heli_where_tv_passager'");
    view = finder.findRequiredView(source, R.id.heli_where_tv_passager_name, "field 'heli_where_tv_passager_name'");
    target.heli_where_tv_passager_name = finder.castView(view, R.id.heli_where_tv_passager_name, "field 'heli_where_tv_passager_name'");
    // The details row's handler prefills its dialog with the text already entered.
    view = finder.findRequiredView(source, R.id.heli_where_ll_other, "field 'heli_where_ll_other' and method 'other'");
    target.heli_where_ll_other = finder.castView(view, R.id.heli_where_ll_other, "field 'heli_where_ll_other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.other();
      }
    });
    view = finder.findRequiredView(source, R.id.heli_where_tv_other, "field 'heli_where_tv_other'");
    target.heli_where_tv_other = finder.castView(view, R.id.heli_where_tv_other, "field 'heli_where_tv_other'");
    view = finder.findRequiredView(source, R.id.heli_where_tv_other_name, "field 'heli_where_tv_other_name'");
    target.heli_where_tv_other_name = finder.castView(view, R.id.heli_where_tv_other_name, "field 'heli_where_tv_other_name'");
    // The request text is the only bound view that is not a row layout but still gets a click
    // handler, which starts the network request.
    view = finder.findRequiredView(source, R.id.heli_where_tv_request, "field 'heli_where_tv_request' and method 'requestFlight'");
    target.heli_where_tv_request = finder.castView(view, R.id.heli_where_tv_request, "field 'heli_where_tv_request'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.requestFlight();
      }
    });
  }

  /**
   * Only the fields are set to null here. The click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.heli_where_ll_datetime = null;
    target.heli_where_tv_datetime = null;
    target.heli_where_tv_datetime_name = null;
    target.heli_where_ll_from = null;
    target.heli_where_tv_from = null;
    target.heli_where_tv_from_name = null;
    target.heli_where_ll_to = null;
    target.heli_where_tv_to = null;
    target.heli_where_tv_to_name = null;
    target.heli_where_ll_passager = null;
    target.heli_where_tv_passager = null;
    target.heli_where_tv_passager_name = null;
    target.heli_where_ll_other = null;
    target.heli_where_tv_other = null;
    target.heli_where_tv_other_name = null;
    // After this call the fragment's view fields are null until bind runs again.
    target.heli_where_tv_request = null;
  }
}
