/*
 * Connects HomeActivity's drawer field to its layout: bind looks up the view with id
 * home_drawer_layout as a required view and casts it into the field, and unbind sets the field
 * back to null.
 */
package com.calvofen.daniel;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_drawer_layout, "field 'home_drawer_layout'");
    target.home_drawer_layout = finder.castView(view, R.id.home_drawer_layout, "field 'home_drawer_layout'");
  }

  @Override public void unbind(T target) {
    target.home_drawer_layout = null;
  }
}
