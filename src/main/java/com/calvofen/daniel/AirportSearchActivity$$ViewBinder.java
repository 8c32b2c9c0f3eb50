/*
 * Connects the airport search screen's views to the activity's fields. bind looks up each required
 * view by resource id in the given source, casts it to the field's type and stores it on the
 * target. unbind sets the same five fields back to null. The remove-all-recent view also gets a
 * click listener that forwards to the activity's clearClick. bind must run before the fields are
 * used, and after unbind they are null again.
 */
package com.calvofen.daniel;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Sets up the injections for {@link AirportSearchActivity}.
 */
// CHECKSTYLE.OFF: TypeName
public class AirportSearchActivity$$ViewBinder<T extends AirportSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted text names the field in the error raised when the id
    // is missing from the source.
    view = (View) finder.findRequiredView(source, R.id.airport_search_toolbar, "field 'airport_search_toolbar'");
    target.airport_search_toolbar = finder.castView(view, R.id.airport_search_toolbar, "field 'airport_search_toolbar'");
    view = (View) finder.findRequiredView(source, R.id.airport_search_tv, "field 'airport_search_tv'");
    target.airport_search_tv = finder.castView(view, R.id.airport_search_tv, "field 'airport_search_tv'");
    view = (View) finder.findRequiredView(source, R.id.airport_search_rv, "field 'airport_search_rv'");
    target.airport_search_rv = finder.castView(view, R.id.airport_search_rv, "field 'airport_search_rv'");
    view = (View) finder.findRequiredView(source, R.id.airport_search_tv_remove_all_recent, "field 'airport_search_tv_remove_all_recent' and method 'clearClick'");
    target.airport_search_tv_remove_all_recent = finder.castView(view, R.id.airport_search_tv_remove_all_recent, "field 'airport_search_tv_remove_all_recent'");
    // The debouncing listener guards against rapid repeated taps calling clearClick more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clearClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.jetcharter_ariport_search_ll, "field 'jetcharter_ariport_search_ll'");
    target.jetcharter_ariport_search_ll = finder.castView(view, R.id.jetcharter_ariport_search_ll, "field 'jetcharter_ariport_search_ll'");
  }

  /**
   * Clears only the references held by the activity; the click listener set in bind stays on the
   * view itself.
   */
  @Override public void unbind(T target) {
    target.airport_search_toolbar = null;
    target.airport_search_tv = null;
    target.airport_search_rv = null;
    target.airport_search_tv_remove_all_recent = null;
    target.jetcharter_ariport_search_ll = null;
  }
}
