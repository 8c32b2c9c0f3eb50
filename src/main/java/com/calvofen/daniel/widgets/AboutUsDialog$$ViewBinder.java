/*
 * Connects AboutUsDialog to its layout. bind looks up three required views, stores the call and
 * email text views in the dialog's fields, and routes each click to the matching dialog method;
 * unbind clears the two fields.
 */
package com.calvofen.daniel.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class AboutUsDialog$$ViewBinder<T extends AboutUsDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is missing from source, so the
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.aboutus_fm_tv_call, "field 'aboutus_fm_tv_call' and method 'call'");
    target.aboutus_fm_tv_call = finder.castView(view, R.id.aboutus_fm_tv_call, "field 'aboutus_fm_tv_call'");
    // The debouncing listener ignores a further click that arrives before the next frame, so a
    // double tap runs call only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.call();
      }
    });
    view = finder.findRequiredView(source, R.id.aboutus_fm_tv_email, "field 'aboutus_fm_tv_email' and method 'email'");
    target.aboutus_fm_tv_email = finder.castView(view, R.id.aboutus_fm_tv_email, "field 'aboutus_fm_tv_email'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.email();
      }
    });
    // Cancel gets a click handler but no field, since the dialog never touches that view.
    view = finder.findRequiredView(source, R.id.aboutus_fm_tv_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.aboutus_fm_tv_call = null;
    target.aboutus_fm_tv_email = null;
  }
}
