/*
 * Connects a SearchCitiesFragment to its layout. bind looks up four required views by id in source
 * and casts each one into the matching field. It also makes clicks on the cancel view call goback.
 * unbind nulls those same four fields so the fragment stops referencing the views.
 */
package com.calvofen.daniel.fragments;

import android.view.View;

import com.calvofen.daniel.R;

public class SearchCitiesFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.SearchCitiesFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // each of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.sc_fm_et, "field 'sc_fm_et'");
    target.sc_fm_et = finder.castView(view, R.id.sc_fm_et, "field 'sc_fm_et'");
    view = finder.findRequiredView(source, R.id.sc_fm_tv_cancle, "field 'sc_fm_tv_cancle' and method 'goback'");
    target.sc_fm_tv_cancle = finder.castView(view, R.id.sc_fm_tv_cancle, "field 'sc_fm_tv_cancle'");
    // The listener goes on the view just found, because view is reassigned by the next lookup.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goback();
        }
      });
    view = finder.findRequiredView(source, R.id.city_choose_recycler_view, "field 'city_choose_recycler_view'");
    target.city_choose_recycler_view = finder.castView(view, R.id.city_choose_recycler_view, "field 'city_choose_recycler_view'");
    view = finder.findRequiredView(source, R.id.sc_fm_ll_empty, "field 'sc_fm_ll_empty'");
    target.sc_fm_ll_empty = finder.castView(view, R.id.sc_fm_ll_empty, "field 'sc_fm_ll_empty'");
  }

  @Override public void unbind(T target) {
    target.sc_fm_et = null;
    target.sc_fm_tv_cancle = null;
    target.city_choose_recycler_view = null;
    target.sc_fm_ll_empty = null;
  }
}
