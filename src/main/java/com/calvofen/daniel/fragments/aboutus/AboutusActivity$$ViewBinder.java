/*
 * Binds the drawer layout and toolbar views of an AboutusActivity to its two package-visible
 * fields, and clears them again on unbind. bind looks up each id in source through the finder and
 * casts the view to the field's type.
 */
package com.calvofen.daniel.fragments.aboutus;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class AboutusActivity$$ViewBinder<T extends com.calvofen.daniel.fragments.aboutus.AboutusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
        target.mainmenu_drawer_layout = finder.castView(view, R.id.mainmenu_drawer_layout, "field 'mainmenu_drawer_layout'");
        view = finder.findRequiredView(source, R.id.mainmenu_toolbar, "field 'mainmenu_toolbar'");
        target.mainmenu_toolbar = finder.castView(view, R.id.mainmenu_toolbar, "field 'mainmenu_toolbar'");
    }

    @Override
    public void unbind(T target) {
        // Unbind only nulls the references and leaves the views themselves untouched.
        target.mainmenu_drawer_layout = null;
        target.mainmenu_toolbar = null;
    }
}
