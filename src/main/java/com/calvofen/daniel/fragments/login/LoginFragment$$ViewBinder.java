/*
 * Connects LoginFragment's view fields and click methods to the inflated login layout, and
 * releases the fields again. bind looks up each view by its resource id in source, casts it to the
 * field's type and stores it on target. The two language tabs and the forgot, signup and sign-in
 * views also get debounced click listeners that call lanSelect, forgot, signup and sigin. unbind
 * nulls the same twelve fields, so the fragment no longer holds the views, but it leaves the click
 * listeners set on them.
 */
package com.calvofen.daniel.fragments.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is missing from source, ButterKnife's Finder fails with the
   * quoted description naming the field, and the method where one is bound. A layout change that
   * drops any of these ids therefore breaks binding here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lognin_fm_ll_root, "field 'lognin_fm_ll_root'");
    target.lognin_fm_ll_root = finder.castView(view, R.id.lognin_fm_ll_root, "field 'lognin_fm_ll_root'");
    view = finder.findRequiredView(source, R.id.login_fm_ll_head, "field 'login_fm_ll_head'");
    target.login_fm_ll_head = finder.castView(view, R.id.login_fm_ll_head, "field 'login_fm_ll_head'");
    view = finder.findRequiredView(source, R.id.login_fm_ll, "field 'login_fm_ll'");
    target.login_fm_ll = finder.castView(view, R.id.login_fm_ll, "field 'login_fm_ll'");
    view = finder.findRequiredView(source, R.id.login_fm_iv, "field 'login_fm_iv'");
    target.login_fm_iv = finder.castView(view, R.id.login_fm_iv, "field 'login_fm_iv'");
    // Both language tabs call the same lanSelect with the clicked view, and lanSelect tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.login_fm_tv_english, "field 'login_fm_tv_english' and method 'lanSelect'");
    target.login_fm_tv_english = finder.castView(view, R.id.login_fm_tv_english, "field 'login_fm_tv_english'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lanSelect(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_fm_tv_chinese, "field 'login_fm_tv_chinese' and method 'lanSelect'");
    target.login_fm_tv_chinese = finder.castView(view, R.id.login_fm_tv_chinese, "field 'login_fm_tv_chinese'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lanSelect(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_fm_et_account, "field 'login_fm_et_account'");
    target.login_fm_et_account = finder.castView(view, R.id.login_fm_et_account, "field 'login_fm_et_account'");
    view = finder.findRequiredView(source, R.id.login_fm_et_pwd, "field 'login_fm_et_pwd'");
    target.login_fm_et_pwd = finder.castView(view, R.id.login_fm_et_pwd, "field 'login_fm_et_pwd'");
    // Unlike lanSelect, the forgot, signup and sigin targets take no argument, so the clicked view
    // p0 is not passed on.
    view = finder.findRequiredView(source, R.id.login_fm_tv_forgot, "field 'login_fm_tv_forgot' and method 'forgot'");
    target.login_fm_tv_forgot = finder.castView(view, R.id.login_fm_tv_forgot, "field 'login_fm_tv_forgot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgot();
      }
    });
    view = finder.findRequiredView(source, R.id.login_fm_ll_signup, "field 'login_fm_ll_signup'");
    target.login_fm_ll_signup = finder.castView(view, R.id.login_fm_ll_signup, "field 'login_fm_ll_signup'");
    view = finder.findRequiredView(source, R.id.login_fm_tv_signup, "field 'login_fm_tv_signup' and method 'signup'");
    target.login_fm_tv_signup = finder.castView(view, R.id.login_fm_tv_signup, "field 'login_fm_tv_signup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signup();
      }
    });
    // The sign-in view invokes sigin, spelled as in LoginFragment, which validates the input and
    // starts the request.
    view = finder.findRequiredView(source, R.id.login_fm_tv_signin, "field 'login_fm_tv_signin' and method 'sigin'");
    target.login_fm_tv_signin = finder.castView(view, R.id.login_fm_tv_signin, "field 'login_fm_tv_signin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sigin();
      }
    });
  }

  /**
   * Must cover the same fields that bind sets; the listeners attached in bind stay on the views
   * after this runs.
   */
  @Override public void unbind(T target) {
    target.lognin_fm_ll_root = null;
    target.login_fm_ll_head = null;
    target.login_fm_ll = null;
    target.login_fm_iv = null;
    target.login_fm_tv_english = null;
    target.login_fm_tv_chinese = null;
    target.login_fm_et_account = null;
    target.login_fm_et_pwd = null;
    target.login_fm_tv_forgot = null;
    target.login_fm_ll_signup = null;
    target.login_fm_tv_signup = null;
    target.login_fm_tv_signin = null;
  }
}
