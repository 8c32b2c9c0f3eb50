/*
 * Binds the fragment's four view fields to views in the inflated layout and sends clicks on the
 * start-new text view to the fragment's gotosearch method; unbind clears the same four fields.
 */
package com.calvofen.daniel.fragments.jetcharter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class JetCharterRecentFragment$$ViewBinder<T extends JetCharterRecentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, and
    // castView converts the found view to the field's declared type, so a layout missing any of
    // these ids stops binding here.
    view = finder.findRequiredView(source, R.id.jetcharter_recent_swiprefresh, "field 'jetcharter_recent_swiprefresh'");
    target.jetcharter_recent_swiprefresh = finder.castView(view, R.id.jetcharter_recent_swiprefresh, "field 'jetcharter_recent_swiprefresh'");
    view = finder.findRequiredView(source, R.id.jetcharter_recent_recycler_view, "field 'jetcharter_recent_recycler_view'");
    target.jetcharter_recent_recycler_view = finder.castView(view, R.id.jetcharter_recent_recycler_view, "field 'jetcharter_recent_recycler_view'");
    view = finder.findRequiredView(source, R.id.jetcharter_recent_empty, "field 'jetcharter_recent_empty'");
    target.jetcharter_recent_empty = finder.castView(view, R.id.jetcharter_recent_empty, "field 'jetcharter_recent_empty'");
    view = finder.findRequiredView(source, R.id.jetcharter_recent_tv_startnew, "field 'jetcharter_recent_tv_startnew' and method 'gotosearch'");
    target.jetcharter_recent_tv_startnew = finder.castView(view, R.id.jetcharter_recent_tv_startnew, "field 'jetcharter_recent_tv_startnew'");
    // The debouncing listener drops clicks that come too close together, so rapid taps do not call
    // gotosearch several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.gotosearch();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields leaves the fragment with no references to the views once they are gone.
    target.jetcharter_recent_swiprefresh = null;
    target.jetcharter_recent_recycler_view = null;
    target.jetcharter_recent_empty = null;
    target.jetcharter_recent_tv_startnew = null;
  }
}
