/*
 * Connects a SelectedCitiesFragment to its layout. bind looks up six required views by id in
 * source and casts each one into the matching field. It gives the back icon and the search tab
 * debounced click listeners that call goBack and toSearchFm. unbind nulls the same six fields.
 */
package com.calvofen.daniel.fragments;

import android.view.View;

import com.calvofen.daniel.R;

public class SelectedCitiesFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.SelectedCitiesFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sc_fm_toolbar, "field 'sc_fm_toolbar'");
    target.sc_fm_toolbar = finder.castView(view, R.id.sc_fm_toolbar, "field 'sc_fm_toolbar'");
    // The description names both the field and the method, so a missing view's error mentions what
    // depends on it.
    view = finder.findRequiredView(source, R.id.sc_fm_iv_back, "field 'sc_fm_iv_back' and method 'goBack'");
    target.sc_fm_iv_back = finder.castView(view, R.id.sc_fm_iv_back, "field 'sc_fm_iv_back'");
    // Set on the view just found, before view is reused for the next lookup.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goBack();
        }
      });
    view = finder.findRequiredView(source, R.id.sc_fm_tv_title, "field 'sc_fm_tv_title'");
    target.sc_fm_tv_title = finder.castView(view, R.id.sc_fm_tv_title, "field 'sc_fm_tv_title'");
    view = finder.findRequiredView(source, R.id.sc_fm_ll_search_tab, "field 'sc_fm_ll_search_tab' and method 'toSearchFm'");
    target.sc_fm_ll_search_tab = finder.castView(view, R.id.sc_fm_ll_search_tab, "field 'sc_fm_ll_search_tab'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toSearchFm();
        }
      });
    view = finder.findRequiredView(source, R.id.sc_fm_recycler_view, "field 'sc_fm_recycler_view'");
    target.sc_fm_recycler_view = finder.castView(view, R.id.sc_fm_recycler_view, "field 'sc_fm_recycler_view'");
    view = finder.findRequiredView(source, R.id.sc_fm_ll_empty, "field 'sc_fm_ll_empty'");
    target.sc_fm_ll_empty = finder.castView(view, R.id.sc_fm_ll_empty, "field 'sc_fm_ll_empty'");
  }

  /**
   * Clears every field bound above so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.sc_fm_toolbar = null;
    target.sc_fm_iv_back = null;
    target.sc_fm_tv_title = null;
    target.sc_fm_ll_search_tab = null;
    target.sc_fm_recycler_view = null;
    target.sc_fm_ll_empty = null;
  }
}
