/*
 * Looks up the four views the purchase fragment uses by resource id, casts each into its field on
 * the target, and routes clicks on the help text to target.request(). bind must run before the
 * fragment touches those fields. unbind sets the same four fields back to null so the target stops
 * holding the views.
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

public class MarketPurchaseFragment$$ViewBinder<T extends MarketPurchaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a renamed or missing view shows up when binding.
    view = finder.findRequiredView(source, R.id.mar_pur_fm_swiprefresh, "field 'mar_pur_fm_swiprefresh'");
    target.mar_pur_fm_swiprefresh = finder.castView(view, R.id.mar_pur_fm_swiprefresh, "field 'mar_pur_fm_swiprefresh'");
    view = finder.findRequiredView(source, R.id.mar_pur_fm_recycler_view, "field 'mar_pur_fm_recycler_view'");
    target.mar_pur_fm_recycler_view = finder.castView(view, R.id.mar_pur_fm_recycler_view, "field 'mar_pur_fm_recycler_view'");
    view = finder.findRequiredView(source, R.id.mar_pur_empty_ll, "field 'mar_pur_empty_ll'");
    target.mar_pur_empty_ll = finder.castView(view, R.id.mar_pur_empty_ll, "field 'mar_pur_empty_ll'");
    // The description names both the field and the click method because this one view serves as
    // both.
    view = finder.findRequiredView(source, R.id.mar_pur_tv_help, "field 'mar_pur_tv_help' and method 'request'");
    target.mar_pur_tv_help = finder.castView(view, R.id.mar_pur_tv_help, "field 'mar_pur_tv_help'");
    // DebouncingOnClickListener lets one click through and drops clicks that follow it too
    // quickly, so a double tap starts the request screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.request();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mar_pur_fm_swiprefresh = null;
    target.mar_pur_fm_recycler_view = null;
    target.mar_pur_empty_ll = null;
    target.mar_pur_tv_help = null;
  }
}
