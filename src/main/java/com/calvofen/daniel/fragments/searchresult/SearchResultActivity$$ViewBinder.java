/*
 * Generated ButterKnife binder that wires SearchResultActivity's annotated fields and click
 * handlers to views found in the source. bind() looks up each required view by id, casts it to the
 * field type and stores it on the target. It also attaches debouncing listeners that forward the
 * two bottom buttons' clicks to onLeftButtonClick() and requst(). unbind() clears the same five
 * fields.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
    target.mainmenu_drawer_layout = finder.castView(view, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
    view = finder.findRequiredView(source, R.id.mainmenu_toolbar, "field 'mainmenu_toolbar'");
    target.mainmenu_toolbar = finder.castView(view, R.id.mainmenu_toolbar, "field 'mainmenu_toolbar'");
    view = finder.findRequiredView(source, R.id.search_result_ll_bottom, "field 'search_result_ll_bottom'");
    target.search_result_ll_bottom = finder.castView(view, R.id.search_result_ll_bottom, "field 'search_result_ll_bottom'");
    // The description string names both the field and the method, so a missing view produces an
    // error that mentions each binding that needed it.
    view = finder.findRequiredView(source, R.id.search_result_tv_bottom_selectedair, "field 'search_result_tv_bottom_selectedair' and method 'onLeftButtonClick'");
    target.search_result_tv_bottom_selectedair = finder.castView(view, R.id.search_result_tv_bottom_selectedair, "field 'search_result_tv_bottom_selectedair'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onLeftButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.search_result_tv_bottom_requestselected, "field 'search_result_tv_bottom_requestselected' and method 'requst'");
    target.search_result_tv_bottom_requestselected = finder.castView(view, R.id.search_result_tv_bottom_requestselected, "field 'search_result_tv_bottom_requestselected'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.requst();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled; the click listeners set in bind() stay attached to the
    // views.
    target.mainmenu_drawer_layout = null;
    target.mainmenu_toolbar = null;
    target.search_result_ll_bottom = null;
    target.search_result_tv_bottom_selectedair = null;
    target.search_result_tv_bottom_requestselected = null;
  }
}
