/*
 * Connects a JetCharterFavoritesFragment to its views: the swipe-refresh container, the list, the
 * empty-state panel and the "start new" text. Each is found by id in the source view and cast to
 * its field type. The text also gets a click listener that calls the fragment's gotosearch. Unbind
 * sets all four fields back to null, so the fragment keeps no view references after teardown.
 */
package com.calvofen.daniel.fragments.jetcharter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class JetCharterFavoritesFragment$$ViewBinder<T extends JetCharterFavoritesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jetcharter_recent_swiprefresh, "field 'jetcharter_recent_swiprefresh'");
    target.jetcharter_recent_swiprefresh = (SwipeRefreshLayout) finder.castView(view, R.id.jetcharter_recent_swiprefresh, "field 'jetcharter_recent_swiprefresh'");
    view = finder.findRequiredView(source, R.id.jetcharter_recent_recycler_view, "field 'jetcharter_recent_recycler_view'");
    target.jetcharter_recent_recycler_view = (RecyclerView) finder.castView(view, R.id.jetcharter_recent_recycler_view, "field 'jetcharter_recent_recycler_view'");
    view = finder.findRequiredView(source, R.id.jetcharter_recent_empty, "field 'jetcharter_recent_empty'");
    target.jetcharter_recent_empty = (LinearLayout) finder.castView(view, R.id.jetcharter_recent_empty, "field 'jetcharter_recent_empty'");
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on this id.
    view = finder.findRequiredView(source, R.id.jetcharter_recent_tv_startnew, "field 'jetcharter_recent_tv_startnew' and method 'gotosearch'");
    target.jetcharter_recent_tv_startnew = (TextView) finder.castView(view, R.id.jetcharter_recent_tv_startnew, "field 'jetcharter_recent_tv_startnew'");
    // DebouncingOnClickListener ignores a click that follows too quickly after one it has just
    // handled, so a double tap calls gotosearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotosearch();
      }
    });
  }

  @Override public void unbind(T target) {
    target.jetcharter_recent_swiprefresh = null;
    target.jetcharter_recent_recycler_view = null;
    target.jetcharter_recent_empty = null;
    target.jetcharter_recent_tv_startnew = null;
  }
}
