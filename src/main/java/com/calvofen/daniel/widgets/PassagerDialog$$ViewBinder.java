/*
 * Binds the dialog's wheel view and done label from a view source into the dialog's fields, and
 * routes clicks on the done label to the dialog's done method. Unbind clears both fields so the
 * dialog no longer holds the views.
 */
package com.calvofen.daniel.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class PassagerDialog$$ViewBinder<T extends PassagerDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.passage_wheelview, "field 'passage_wheelview'");
    target.passage_wheelview = finder.castView(view, R.id.passage_wheelview, "field 'passage_wheelview'");
    // This one view is both stored in the field and given the click listener, so its error text
    // names both uses.
    view = finder.findRequiredView(source, R.id.passager_tv_done, "field 'passager_tv_done' and method 'done'");
    target.passager_tv_done = finder.castView(view, R.id.passager_tv_done, "field 'passager_tv_done'");
    // The debouncing listener calls done through doClick rather than onClick directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.done();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.passage_wheelview = null;
    target.passager_tv_done = null;
  }
}
