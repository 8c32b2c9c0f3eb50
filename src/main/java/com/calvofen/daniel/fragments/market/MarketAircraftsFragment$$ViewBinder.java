/*
 * Wires the market fragment's three tab labels and its custom pager from the fragment's root view
 * into the target's fields. Each tab label also gets a click listener that forwards to the
 * fragment's single onClick method, which tells the tabs apart by view id. Unbind nulls all four
 * fields.
 */
package com.calvofen.daniel.fragments.market;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;
import com.calvofen.daniel.utils.CustomViewPager;

public class MarketAircraftsFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.market.MarketAircraftsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.market_tv_purchase, "field 'market_tv_purchase' and method 'onClick'");
    target.market_tv_purchase = finder.castView(view, R.id.market_tv_purchase, "field 'market_tv_purchase'");
    // ButterKnife's debouncing listener drops a click that follows too soon after the previous
    // one, so rapid taps do not each reach onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.market_tv_sell, "field 'market_tv_sell' and method 'onClick'");
    target.market_tv_sell = finder.castView(view, R.id.market_tv_sell, "field 'market_tv_sell'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.market_tv_professional, "field 'market_tv_professional' and method 'onClick'");
    target.market_tv_professional = finder.castView(view, R.id.market_tv_professional, "field 'market_tv_professional'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The pager is only bound, with no listener here; its page changes are handled inside the
    // fragment.
    view = finder.findRequiredView(source, R.id.market_vp, "field 'market_vp'");
    target.market_vp = finder.castView(view, R.id.market_vp, "field 'market_vp'");
  }

  @Override
  public void unbind(T target) {
    target.market_tv_purchase = null;
    target.market_tv_sell = null;
    target.market_tv_professional = null;
    target.market_vp = null;
  }
}
