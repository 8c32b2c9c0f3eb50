/*
 * Looks up the drawer layout and toolbar of a JetCharterActivity in the given view source, casts
 * each to its field type and stores it in the activity, then sets both fields back to null on
 * unbind.
 */
package com.calvofen.daniel.fragments.jetcharter;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class JetCharterActivity$$ViewBinder<T extends JetCharterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the inflated
    // layout must contain both views before binding.
    view = finder.findRequiredView(source, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
    target.mainmenu_drawer_layout = (DrawerLayout) finder.castView(view, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
    view = finder.findRequiredView(source, R.id.mainmenu_toolbar, "field 'mainmenu_toolbar'");
    target.mainmenu_toolbar = (Toolbar) finder.castView(view, R.id.mainmenu_toolbar, "field 'mainmenu_toolbar'");
  }

  @Override public void unbind(T target) {
    target.mainmenu_drawer_layout = null;
    target.mainmenu_toolbar = null;
  }
}
