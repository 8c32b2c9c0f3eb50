/*
 * Wires the route fragment's views for ButterKnife. bind looks up each required view by resource
 * id in the source, casts it into the matching field of the target, and gives the search bar a
 * click listener that calls toSearchActivity. unbind sets the same six fields back to null so the
 * fragment no longer refers to the views.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.view.View;

import com.calvofen.daniel.R;

public class HelicopterRouterFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.helicopter.HelicopterRouterFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is not in the
    // source, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.heli_router_fm_swiprefresh, "field 'heli_router_fm_swiprefresh'");
    target.heli_router_fm_swiprefresh = finder.castView(view, R.id.heli_router_fm_swiprefresh, "field 'heli_router_fm_swiprefresh'");
    view = finder.findRequiredView(source, R.id.heli_router_fm_recycler_view, "field 'heli_router_fm_recycler_view'");
    target.heli_router_fm_recycler_view = finder.castView(view, R.id.heli_router_fm_recycler_view, "field 'heli_router_fm_recycler_view'");
    view = finder.findRequiredView(source, R.id.heli_router_empty_ll, "field 'heli_router_empty_ll'");
    target.heli_router_empty_ll = finder.castView(view, R.id.heli_router_empty_ll, "field 'heli_router_empty_ll'");
    // The description names both the field and the click method because this one view backs both,
    // and it appears in the error if the view is missing.
    view = finder.findRequiredView(source, R.id.search_bar, "field 'search_bar' and method 'toSearchActivity'");
    target.search_bar = finder.castView(view, R.id.search_bar, "field 'search_bar'");
    // A debouncing listener collapses rapid repeated taps into one call, so a quick double tap
    // opens the search screen once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSearchActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.search_tv, "field 'search_tv'");
    target.search_tv = finder.castView(view, R.id.search_tv, "field 'search_tv'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'search_iv'");
    target.search_iv = finder.castView(view, R.id.search_iv, "field 'search_iv'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the search bar view.
   */
  @Override public void unbind(T target) {
    target.heli_router_fm_swiprefresh = null;
    target.heli_router_fm_recycler_view = null;
    target.heli_router_empty_ll = null;
    target.search_bar = null;
    target.search_tv = null;
    target.search_iv = null;
  }
}
