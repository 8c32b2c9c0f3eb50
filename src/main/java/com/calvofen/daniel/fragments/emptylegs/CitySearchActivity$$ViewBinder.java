/*
 * Binds CitySearchActivity's toolbar, heading text, result list and empty-state layout to views
 * found by id in the activity layout, and sets those four fields back to null on unbind.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class CitySearchActivity$$ViewBinder<T extends com.calvofen.daniel.fragments.emptylegs.CitySearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For the list, the id and the field name differ: R.id.city_search_rv fills cityt_search_rv.
   * Each findRequiredView fails with its quoted description when the id is missing, and castView
   * converts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_search_toolbar, "field 'city_search_toolbar'");
    target.city_search_toolbar = finder.castView(view, R.id.city_search_toolbar, "field 'city_search_toolbar'");
    view = finder.findRequiredView(source, R.id.city_search_tv, "field 'city_search_tv'");
    target.city_search_tv = finder.castView(view, R.id.city_search_tv, "field 'city_search_tv'");
    view = finder.findRequiredView(source, R.id.city_search_rv, "field 'cityt_search_rv'");
    target.cityt_search_rv = finder.castView(view, R.id.city_search_rv, "field 'cityt_search_rv'");
    view = finder.findRequiredView(source, R.id.sc_fm_ll_empty, "field 'sc_fm_ll_empty'");
    target.sc_fm_ll_empty = finder.castView(view, R.id.sc_fm_ll_empty, "field 'sc_fm_ll_empty'");
  }

  @Override public void unbind(T target) {
    target.city_search_toolbar = null;
    target.city_search_tv = null;
    target.cityt_search_rv = null;
    target.sc_fm_ll_empty = null;
  }
}
