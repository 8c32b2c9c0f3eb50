/*
 * Binds CatogeriesScrollDialog to the shared wheel layout. The wheel and done views are looked up
 * as required views and stored in the dialog, a debounced click on done calls done(), and unbind
 * nulls both fields.
 */
package com.calvofen.daniel.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class CatogeriesScrollDialog$$ViewBinder<T extends CatogeriesScrollDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.passage_wheelview, "field 'passage_wheelview'");
    target.passage_wheelview = finder.castView(view, R.id.passage_wheelview, "field 'passage_wheelview'");
    view = finder.findRequiredView(source, R.id.passager_tv_done, "field 'passager_tv_done' and method 'done'");
    target.passager_tv_done = finder.castView(view, R.id.passager_tv_done, "field 'passager_tv_done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override public void unbind(T target) {
    target.passage_wheelview = null;
    target.passager_tv_done = null;
  }
}
