/*
 * Binds AllFragment's swipe-refresh layout, list and empty-state layout to views found by id in
 * the fragment's layout, and sets those fields back to null on unbind.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class AllFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.emptylegs.AllFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description when its id is absent, so a
   * layout missing any of the three views breaks binding. castView then converts the found view to
   * the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_fm_swiprefresh, "field 'all_fm_swiprefresh'");
    target.all_fm_swiprefresh = finder.castView(view, R.id.all_fm_swiprefresh, "field 'all_fm_swiprefresh'");
    view = finder.findRequiredView(source, R.id.all_fm_recycler_view, "field 'all_fm_recycler_view'");
    target.all_fm_recycler_view = finder.castView(view, R.id.all_fm_recycler_view, "field 'all_fm_recycler_view'");
    view = finder.findRequiredView(source, R.id.fm_all_empty_ll, "field 'fm_all_empty_ll'");
    target.fm_all_empty_ll = finder.castView(view, R.id.fm_all_empty_ll, "field 'fm_all_empty_ll'");
  }

  @Override public void unbind(T target) {
    target.all_fm_swiprefresh = null;
    target.all_fm_recycler_view = null;
    target.fm_all_empty_ll = null;
  }
}
