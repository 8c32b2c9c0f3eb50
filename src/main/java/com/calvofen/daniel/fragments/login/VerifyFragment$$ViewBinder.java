/*
 * Binds the views of a VerifyFragment's layout into its fields by resource id and hooks click
 * listeners on the get-code and verify views to the fragment's getCode and verify methods. bind
 * must run on the inflated view before the fragment reads these fields, and unbind clears them
 * again.
 */
package com.calvofen.daniel.fragments.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class VerifyFragment$$ViewBinder<T extends VerifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field in the third argument if the id is absent
    // from the layout, so a renamed or deleted view fails at bind time rather than later as a null
    // field.
    target.verify_fm_ll_root = finder.castView(view = finder.findRequiredView(source, R.id.verify_fm_ll_root, "field 'verify_fm_ll_root'"), R.id.verify_fm_ll_root, "field 'verify_fm_ll_root'");
    target.verify_fm_tv_head1 = finder.castView(view = finder.findRequiredView(source, R.id.verify_fm_tv_head1, "field 'verify_fm_tv_head1'"), R.id.verify_fm_tv_head1, "field 'verify_fm_tv_head1'");
    target.verify_fm_tv_head2 = finder.castView(view = finder.findRequiredView(source, R.id.verify_fm_tv_head2, "field 'verify_fm_tv_head2'"), R.id.verify_fm_tv_head2, "field 'verify_fm_tv_head2'");
    // The description names both the field and the method because this view also gets the getCode
    // listener below. The found view is kept in view so the listener attaches to that same
    // instance.
    target.verify_fm_tv_getcode = finder.castView(view = finder.findRequiredView(source, R.id.verify_fm_tv_getcode, "field 'verify_fm_tv_getcode' and method 'getCode'"), R.id.verify_fm_tv_getcode, "field 'verify_fm_tv_getcode'");
    // DebouncingOnClickListener ignores further clicks until the main loop re-enables it, so a
    // rapid double tap reaches getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    target.verify_fm_et_account = finder.castView(view = finder.findRequiredView(source, R.id.verify_fm_et_account, "field 'verify_fm_et_account'"), R.id.verify_fm_et_account, "field 'verify_fm_et_account'");
    target.verify_fm_tv_verify = finder.castView(view = finder.findRequiredView(source, R.id.verify_fm_tv_verify, "field 'verify_fm_tv_verify' and method 'verify'"), R.id.verify_fm_tv_verify, "field 'verify_fm_tv_verify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.verify();
      }
    });
  }

  /**
   * Nulls each bound field so the fragment holds no references to the destroyed view hierarchy.
   * The click listeners are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.verify_fm_ll_root = null;
    target.verify_fm_tv_head1 = null;
    target.verify_fm_tv_head2 = null;
    target.verify_fm_tv_getcode = null;
    target.verify_fm_et_account = null;
    target.verify_fm_tv_verify = null;
  }
}
