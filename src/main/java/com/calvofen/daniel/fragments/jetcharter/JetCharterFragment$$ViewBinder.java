/*
 * Connects a JetCharterFragment to its three tab labels and its view pager by id. Each label gets
 * a debounced click listener that passes the clicked view to the fragment's onClick, which chooses
 * the page from the view's id. Unbind clears all four fields.
 */
package com.calvofen.daniel.fragments.jetcharter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class JetCharterFragment$$ViewBinder<T extends JetCharterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the failure message when the view is missing or of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.jet_tv_new, "field 'jet_tv_new' and method 'onClick'");
    target.jet_tv_new = (TextView) finder.castView(view, R.id.jet_tv_new, "field 'jet_tv_new'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jet_tv_recent, "field 'jet_tv_recent' and method 'onClick'");
    target.jet_tv_recent = (TextView) finder.castView(view, R.id.jet_tv_recent, "field 'jet_tv_recent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jet_tv_favorites, "field 'jet_tv_favorites' and method 'onClick'");
    target.jet_tv_favorites = (TextView) finder.castView(view, R.id.jet_tv_favorites, "field 'jet_tv_favorites'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager gets no listener here; the fragment registers its own page-change listener.
    view = finder.findRequiredView(source, R.id.jet_vp, "field 'jet_vp'");
    target.jet_vp = (ViewPager) finder.castView(view, R.id.jet_vp, "field 'jet_vp'");
  }

  @Override public void unbind(T target) {
    target.jet_tv_new = null;
    target.jet_tv_recent = null;
    target.jet_tv_favorites = null;
    target.jet_vp = null;
  }
}
