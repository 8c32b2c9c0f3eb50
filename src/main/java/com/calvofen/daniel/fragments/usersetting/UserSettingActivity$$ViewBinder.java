/*
 * Looks up the drawer layout and toolbar of a UserSettingActivity by resource id and casts them
 * into the activity's fields. unbind sets those fields back to null, so the activity stops holding
 * its views.
 */
package com.calvofen.daniel.fragments.usersetting;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class UserSettingActivity$$ViewBinder<T extends UserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The quoted description names the field that the finder reports if
    // the id is missing from the layout.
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
