/*
 * Binds RecommendFragment's four views from the inflated layout and wires its "see all" text view
 * to the fragment's toAll method. Every view is looked up as required, so a layout lacking any of
 * these ids fails at bind time rather than leaving a null field. unbind clears the same four
 * fields so the fragment stops holding views after teardown.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class RecommendFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.emptylegs.RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_fm_swiprefresh, "field 'all_fm_swiprefresh'");
    target.all_fm_swiprefresh = finder.castView(view, R.id.all_fm_swiprefresh, "field 'all_fm_swiprefresh'");
    view = finder.findRequiredView(source, R.id.all_fm_recycler_view, "field 'all_fm_recycler_view'");
    target.all_fm_recycler_view = finder.castView(view, R.id.all_fm_recycler_view, "field 'all_fm_recycler_view'");
    view = finder.findRequiredView(source, R.id.fm_all_empty_ll, "field 'fm_all_empty_ll'");
    target.fm_all_empty_ll = finder.castView(view, R.id.fm_all_empty_ll, "field 'fm_all_empty_ll'");
    // The same view found here is both stored in the field and given the click listener below, so
    // the text view and the toAll action always refer to one widget.
    view = finder.findRequiredView(source, R.id.reco_tv_toall, "field 'reco_tv_toall' and method 'toAll'");
    target.reco_tv_toall = finder.castView(view, R.id.reco_tv_toall, "field 'reco_tv_toall'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks posts a single
    // navigation event.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toAll();
        }
      });
  }

  /**
   * Nulls only the fields; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.all_fm_swiprefresh = null;
    target.all_fm_recycler_view = null;
    target.fm_all_empty_ll = null;
    target.reco_tv_toall = null;
  }
}
