/*
 * Connects SRSelectedFightFragment's recycler view, back-to-all label and empty-state panel to the
 * views of its inflated layout, and makes the label call goback. unbind clears the three fields
 * again.
 */
package com.calvofen.daniel.fragments.searchresult;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class SRSelectedFightFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.searchresult.SRSelectedFightFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws with the quoted description instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.search_result_airselect_recycler_view, "field 'search_result_airselect_recycler_view'");
    target.search_result_airselect_recycler_view = finder.castView(view, R.id.search_result_airselect_recycler_view, "field 'search_result_airselect_recycler_view'");
    view = finder.findRequiredView(source, R.id.search_result_airselect_tv_toall, "field 'search_result_airselect_tv_toall' and method 'goback'");
    target.search_result_airselect_tv_toall = finder.castView(view, R.id.search_result_airselect_tv_toall, "field 'search_result_airselect_tv_toall'");
    // Debounced, so a rapid double tap calls goback once. goback takes no argument, so the clicked
    // view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = finder.findRequiredView(source, R.id.search_result_airselect_empty_ll, "field 'search_result_airselect_empty_ll'");
    target.search_result_airselect_empty_ll = finder.castView(view, R.id.search_result_airselect_empty_ll, "field 'search_result_airselect_empty_ll'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment drop its references to the destroyed views; the
    // listener on the label stays attached.
    target.search_result_airselect_recycler_view = null;
    target.search_result_airselect_tv_toall = null;
    target.search_result_airselect_empty_ll = null;
  }
}
