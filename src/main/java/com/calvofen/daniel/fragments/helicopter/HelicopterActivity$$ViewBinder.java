/*
 * Binds HelicopterActivity's drawer layout and toolbar from the content view, treating both as
 * required so a layout without either id fails at bind time. unbind nulls the two fields again.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class HelicopterActivity$$ViewBinder<T extends com.calvofen.daniel.fragments.helicopter.HelicopterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
