/*
 * Binds the search screen's list for ButterKnife: bind finds the required view with id list and
 * casts it into listView, and unbind sets that field back to null.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.view.View;

import com.calvofen.daniel.R;

public class HelicopterSearchActivity$$ViewBinder<T extends com.calvofen.daniel.fragments.helicopter.HelicopterSearchActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'listView'");
    target.listView = finder.castView(view, R.id.list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
