/*
 * Binds the professional page's help label, its category list, its professional list and the
 * empty-state image from the fragment's root view. Clicks on the help label reach request()
 * through a debouncing listener. Item taps on the professional list reach professtionalItemClick
 * with the adapter view, row view, position and id passed unchanged. The category list gets no
 * listener here, and unbind nulls all four fields.
 */
package com.calvofen.daniel.fragments.market;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.ListViewInScrollView;

public class MarketProfessionalFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.market.MarketProfessionalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mar_prof_tv_help, "field 'mar_prof_tv_help' and method 'request'");
    target.mar_prof_tv_help = finder.castView(view, R.id.mar_prof_tv_help, "field 'mar_prof_tv_help'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.request();
        }
      });
    view = finder.findRequiredView(source, R.id.mar_profcatogory_lvis, "field 'mar_profcatogory_lvis'");
    target.mar_profcatogory_lvis = finder.castView(view, R.id.mar_profcatogory_lvis, "field 'mar_profcatogory_lvis'");
    // The cast to AdapterView requires the view under this id to be an adapter view; otherwise
    // setting the item listener fails.
    view = finder.findRequiredView(source, R.id.mar_prof_lvis, "field 'mar_prof_lvis' and method 'professtionalItemClick'");
    target.mar_prof_lvis = finder.castView(view, R.id.mar_prof_lvis, "field 'mar_prof_lvis'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          target.professtionalItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.mar_prof_iv_empty, "field 'mar_prof_iv_empty'");
    target.mar_prof_iv_empty = finder.castView(view, R.id.mar_prof_iv_empty, "field 'mar_prof_iv_empty'");
  }

  @Override
  public void unbind(T target) {
    target.mar_prof_tv_help = null;
    target.mar_profcatogory_lvis = null;
    target.mar_prof_lvis = null;
    target.mar_prof_iv_empty = null;
  }
}
