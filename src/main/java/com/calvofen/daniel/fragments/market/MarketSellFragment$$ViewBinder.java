/*
 * Connects the market sell screen's views to the fragment's fields. bind finds each required view
 * by id in the source, casts it to the field's type and stores it, then puts a click listener on
 * the help text view. unbind sets all four fields back to null so the fragment no longer holds the
 * views.
 */
package com.calvofen.daniel.fragments.market;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class MarketSellFragment$$ViewBinder<T extends MarketSellFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mar_sell_fm_swiprefresh, "field 'mar_sell_fm_swiprefresh'");
    target.mar_sell_fm_swiprefresh = finder.castView(view, R.id.mar_sell_fm_swiprefresh, "field 'mar_sell_fm_swiprefresh'");
    view = finder.findRequiredView(source, R.id.mar_sell_fm_recycler_view, "field 'mar_sell_fm_recycler_view'");
    target.mar_sell_fm_recycler_view = finder.castView(view, R.id.mar_sell_fm_recycler_view, "field 'mar_sell_fm_recycler_view'");
    view = finder.findRequiredView(source, R.id.mar_sell_empty_ll, "field 'mar_sell_empty_ll'");
    target.mar_sell_empty_ll = finder.castView(view, R.id.mar_sell_empty_ll, "field 'mar_sell_empty_ll'");
    // The description names both the field and the click method, so a failure for this id reports
    // both uses.
    view = finder.findRequiredView(source, R.id.mar_sell_tv_help, "field 'mar_sell_tv_help' and method 'addflight'");
    target.mar_sell_tv_help = finder.castView(view, R.id.mar_sell_tv_help, "field 'mar_sell_tv_help'");
    // The listener is attached to the found view and forwards each accepted tap to
    // target.addflight; the debouncing base class filters rapid repeat taps.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addflight();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mar_sell_fm_swiprefresh = null;
    target.mar_sell_fm_recycler_view = null;
    target.mar_sell_empty_ll = null;
    target.mar_sell_tv_help = null;
  }
}
