/*
 * Connects EmptyLegsFragment's layout to its fields. bind looks up the three tab text views and
 * the pager by id, stores each in its matching field, and sends clicks on all three tabs to the
 * one onClick handler. unbind clears the same four fields so the fragment holds no views
 * afterwards.
 */
package com.calvofen.daniel.fragments.emptylegs;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;
import com.calvofen.daniel.utils.CustomViewPager;

public class EmptyLegsFragment$$ViewBinder<T extends EmptyLegsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field and method from this description. A renamed layout id therefore fails at bind time
    // rather than leaving a null field for later.
    view = finder.findRequiredView(source, R.id.emleg_tv_all, "field 'emleg_tv_all' and method 'onClick'");
    target.emleg_tv_all = finder.castView(view, R.id.emleg_tv_all, "field 'emleg_tv_all'");
    // The debouncing listener drops rapid repeat taps. All three tabs share target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emleg_tv_mylocation, "field 'emleg_tv_mylocation' and method 'onClick'");
    target.emleg_tv_mylocation = finder.castView(view, R.id.emleg_tv_mylocation, "field 'emleg_tv_mylocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.emleg_tv_recommend, "field 'emleg_tv_recommend' and method 'onClick'");
    target.emleg_tv_recommend = finder.castView(view, R.id.emleg_tv_recommend, "field 'emleg_tv_recommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.el_vp, "field 'el_vp'");
    target.el_vp = finder.castView(view, R.id.el_vp, "field 'el_vp'");
  }

  /**
   * Must clear every field that bind sets; a field left out here would keep a reference to the old
   * view hierarchy.
   */
  @Override public void unbind(T target) {
    target.emleg_tv_all = null;
    target.emleg_tv_mylocation = null;
    target.emleg_tv_recommend = null;
    target.el_vp = null;
  }
}
