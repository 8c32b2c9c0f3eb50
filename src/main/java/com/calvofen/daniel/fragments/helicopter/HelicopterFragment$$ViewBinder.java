/*
 * Binds HelicopterFragment's two tab labels and its view pager, treating all three as required
 * views. Both labels get a debounced click listener that forwards the tapped view to onCheck,
 * which tells them apart by id. unbind nulls the three fields after teardown.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;
import com.calvofen.daniel.utils.CustomViewPager;

public class HelicopterFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.helicopter.HelicopterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.heli_tv_routes, "field 'heli_tv_routes' and method 'onCheck'");
    target.heli_tv_routes = finder.castView(view, R.id.heli_tv_routes, "field 'heli_tv_routes'");
    // The click listener is set on the routes label; the tapped view is passed through so onCheck
    // can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCheck(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.heli_tv_where, "field 'heli_tv_where' and method 'onCheck'");
    target.heli_tv_where = finder.castView(view, R.id.heli_tv_where, "field 'heli_tv_where'");
    // The where label reuses onCheck, so both tabs share one handler that must cover both ids.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCheck(p0);
        }
      });
    // Only bound as a field; page changes are driven from the fragment, not from this binder.
    view = finder.findRequiredView(source, R.id.heli_vp, "field 'heli_vp'");
    target.heli_vp = finder.castView(view, R.id.heli_vp, "field 'heli_vp'");
  }

  /**
   * Clears the fields only; the click listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.heli_tv_routes = null;
    target.heli_tv_where = null;
    target.heli_vp = null;
  }
}
