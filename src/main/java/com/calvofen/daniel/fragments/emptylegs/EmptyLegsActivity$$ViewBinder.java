/*
 * Binds EmptyLegsActivity's drawer layout and toolbar to views found by id in its layout, and sets
 * both fields back to null on unbind.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class EmptyLegsActivity$$ViewBinder<T extends com.calvofen.daniel.fragments.emptylegs.EmptyLegsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding fails with the quoted field description if either id is missing from the layout.
   * castView converts each view to its field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
    target.mainmenu_drawer_layout = finder.castView(view, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
    view = finder.findRequiredView(source, R.id.mainmenu_toolbar, "field 'mainmenu_toolbar'");
    target.mainmenu_toolbar = finder.castView(view, R.id.mainmenu_toolbar, "field 'mainmenu_toolbar'");
  }

  @Override public void unbind(T target) {
    target.mainmenu_drawer_layout = null;
    target.mainmenu_toolbar = null;
  }
}
