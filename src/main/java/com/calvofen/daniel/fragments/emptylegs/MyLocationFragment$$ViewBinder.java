/*
 * Connects MyLocationFragment's layout to its fields. bind finds the refresh layout, the list, the
 * empty-state layout and the city tab by id, stores each in its field, and wires a tap on the city
 * tab to tabOnclick. unbind clears the same four fields.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class MyLocationFragment$$ViewBinder<T extends MyLocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id throws at bind time with the field name in the
    // message.
    view = finder.findRequiredView(source, R.id.all_fm_swiprefresh, "field 'all_fm_swiprefresh'");
    target.all_fm_swiprefresh = finder.castView(view, R.id.all_fm_swiprefresh, "field 'all_fm_swiprefresh'");
    view = finder.findRequiredView(source, R.id.all_fm_recycler_view, "field 'all_fm_recycler_view'");
    target.all_fm_recycler_view = finder.castView(view, R.id.all_fm_recycler_view, "field 'all_fm_recycler_view'");
    view = finder.findRequiredView(source, R.id.fm_all_empty_ll, "field 'fm_all_empty_ll'");
    target.fm_all_empty_ll = finder.castView(view, R.id.fm_all_empty_ll, "field 'fm_all_empty_ll'");
    view = finder.findRequiredView(source, R.id.mylocation_tv_tab, "field 'mylocation_tv_tab' and method 'tabOnclick'");
    target.mylocation_tv_tab = finder.castView(view, R.id.mylocation_tv_tab, "field 'mylocation_tv_tab'");
    // Clicks call tabOnclick with no arguments, and the debouncing listener ignores quick repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tabOnclick();
      }
    });
  }

  /**
   * Clears exactly the fields that bind set, so the fragment keeps no views once unbound.
   */
  @Override public void unbind(T target) {
    target.all_fm_swiprefresh = null;
    target.all_fm_recycler_view = null;
    target.fm_all_empty_ll = null;
    target.mylocation_tv_tab = null;
  }
}
