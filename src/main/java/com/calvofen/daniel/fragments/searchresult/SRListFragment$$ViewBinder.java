/*
 * Connects SRListFragment's fifteen view fields to the views of an inflated layout and wires two
 * of them to the fragment's goBack handler. bind looks up each view by resource id in the source,
 * casts it to the field's declared type and assigns it. unbind sets those same fields back to
 * null. bind must run after the layout is inflated and before any field is read, and unbind drops
 * the view references once the views are gone.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class SRListFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.searchresult.SRListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener has to be attached right after its
    // own lookup, before the next findRequiredView overwrites view.
    View view;
    // findRequiredView throws an exception that quotes this description when the id is absent from
    // the source. A layout missing any of these ids therefore stops binding instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.search_result_rl_root, "field 'search_result_rl_root'");
    // castView converts the found view to the field's type, and a layout element of the wrong
    // class fails here with the same kind of descriptive error.
    target.search_result_rl_root = finder.castView(view, R.id.search_result_rl_root, "field 'search_result_rl_root'");
    view = finder.findRequiredView(source, R.id.search_result_ll_loading, "field 'search_result_ll_loading'");
    target.search_result_ll_loading = finder.castView(view, R.id.search_result_ll_loading, "field 'search_result_ll_loading'");
    view = finder.findRequiredView(source, R.id.search_result_rotate_loading, "field 'rotateLoading'");
    target.rotateLoading = finder.castView(view, R.id.search_result_rotate_loading, "field 'rotateLoading'");
    // The description names both the field and goBack because this one view serves both bindings.
    view = finder.findRequiredView(source, R.id.search_result_tv_canclesearch, "field 'search_result_tv_canclesearch' and method 'goBack'");
    target.search_result_tv_canclesearch = finder.castView(view, R.id.search_result_tv_canclesearch, "field 'search_result_tv_canclesearch'");
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a rapid double tap calls goBack once; goBack receives the clicked label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_result_ll_title, "field 'search_result_ll_title'");
    target.search_result_ll_title = finder.castView(view, R.id.search_result_ll_title, "field 'search_result_ll_title'");
    view = finder.findRequiredView(source, R.id.search_result_tv_from_city, "field 'search_result_tv_from_city'");
    target.search_result_tv_from_city = finder.castView(view, R.id.search_result_tv_from_city, "field 'search_result_tv_from_city'");
    view = finder.findRequiredView(source, R.id.search_result_iv_type, "field 'search_result_iv_type'");
    target.search_result_iv_type = finder.castView(view, R.id.search_result_iv_type, "field 'search_result_iv_type'");
    view = finder.findRequiredView(source, R.id.search_result_tv_to_city, "field 'search_result_tv_to_city'");
    target.search_result_tv_to_city = finder.castView(view, R.id.search_result_tv_to_city, "field 'search_result_tv_to_city'");
    view = finder.findRequiredView(source, R.id.search_result_tv_from_airport, "field 'search_result_tv_from_airport'");
    target.search_result_tv_from_airport = finder.castView(view, R.id.search_result_tv_from_airport, "field 'search_result_tv_from_airport'");
    view = finder.findRequiredView(source, R.id.search_result_tv_to_airport, "field 'search_result_tv_to_airport'");
    target.search_result_tv_to_airport = finder.castView(view, R.id.search_result_tv_to_airport, "field 'search_result_tv_to_airport'");
    view = finder.findRequiredView(source, R.id.search_result_tv_from_date, "field 'search_result_tv_from_date'");
    target.search_result_tv_from_date = finder.castView(view, R.id.search_result_tv_from_date, "field 'search_result_tv_from_date'");
    view = finder.findRequiredView(source, R.id.search_result_tv_passangers, "field 'search_result_tv_passangers'");
    target.search_result_tv_passangers = finder.castView(view, R.id.search_result_tv_passangers, "field 'search_result_tv_passangers'");
    view = finder.findRequiredView(source, R.id.search_result_recycler_view, "field 'search_result_recycler_view'");
    target.search_result_recycler_view = finder.castView(view, R.id.search_result_recycler_view, "field 'search_result_recycler_view'");
    view = finder.findRequiredView(source, R.id.search_result_ll_emptylist, "field 'search_result_ll_emptylist'");
    target.search_result_ll_emptylist = finder.castView(view, R.id.search_result_ll_emptylist, "field 'search_result_ll_emptylist'");
    // The change-search label gets the same goBack handler as the cancel label, so both leave the
    // screen the same way.
    view = finder.findRequiredView(source, R.id.search_result_tv_changesearch, "field 'search_result_tv_changesearch' and method 'goBack'");
    target.search_result_tv_changesearch = finder.castView(view, R.id.search_result_tv_changesearch, "field 'search_result_tv_changesearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still reach the
    // target through their anonymous classes.
    target.search_result_rl_root = null;
    target.search_result_ll_loading = null;
    target.rotateLoading = null;
    target.search_result_tv_canclesearch = null;
    target.search_result_ll_title = null;
    target.search_result_tv_from_city = null;
    target.search_result_iv_type = null;
    target.search_result_tv_to_city = null;
    target.search_result_tv_from_airport = null;
    target.search_result_tv_to_airport = null;
    target.search_result_tv_from_date = null;
    target.search_result_tv_passangers = null;
    target.search_result_recycler_view = null;
    target.search_result_ll_emptylist = null;
    target.search_result_tv_changesearch = null;
  }
}
