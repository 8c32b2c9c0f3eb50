/*
 * Connects SignupFragment's annotated view fields and click handlers to the inflated layout, and
 * later detaches them. bind looks up each view by id, casts it into the fragment's package-visible
 * field, and gives clickable views a listener that calls back into the fragment; unbind clears the
 * same eleven fields. bind must run after the layout is inflated, because every lookup is
 * required.
 */
package com.calvofen.daniel.fragments.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class SignupFragment$$ViewBinder<T extends SignupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn and is reassigned before every field, so each
    // listener below goes on the view found just above it.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // missing view breaks binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.signup_fm_iv_back, "field 'signup_fm_iv_back' and method 'sigin'");
    target.signup_fm_iv_back = finder.castView(view, R.id.signup_fm_iv_back, "field 'signup_fm_iv_back'");
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap on back does not call sigin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sigin();
      }
    });
    view = finder.findRequiredView(source, R.id.signup_fm_et_name, "field 'signup_fm_et_name'");
    target.signup_fm_et_name = finder.castView(view, R.id.signup_fm_et_name, "field 'signup_fm_et_name'");
    view = finder.findRequiredView(source, R.id.signup_fm_et_email, "field 'signup_fm_et_email'");
    target.signup_fm_et_email = finder.castView(view, R.id.signup_fm_et_email, "field 'signup_fm_et_email'");
    view = finder.findRequiredView(source, R.id.signup_fm_iv_contry_flag, "field 'signup_fm_iv_contry_flag'");
    target.signup_fm_iv_contry_flag = finder.castView(view, R.id.signup_fm_iv_contry_flag, "field 'signup_fm_iv_contry_flag'");
    view = finder.findRequiredView(source, R.id.signup_fm_tv_contry_code, "field 'signup_fm_tv_contry_code'");
    target.signup_fm_tv_contry_code = finder.castView(view, R.id.signup_fm_tv_contry_code, "field 'signup_fm_tv_contry_code'");
    // The whole country row is the tap target, and tapping it opens the country list through
    // selectedContries.
    view = finder.findRequiredView(source, R.id.signup_fm_ll_contry, "field 'signup_fm_ll_contry' and method 'selectedContries'");
    target.signup_fm_ll_contry = finder.castView(view, R.id.signup_fm_ll_contry, "field 'signup_fm_ll_contry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedContries();
      }
    });
    view = finder.findRequiredView(source, R.id.signup_fm_et_phone, "field 'signup_fm_et_phone'");
    target.signup_fm_et_phone = finder.castView(view, R.id.signup_fm_et_phone, "field 'signup_fm_et_phone'");
    view = finder.findRequiredView(source, R.id.signup_fm_et_password, "field 'signup_fm_et_password'");
    target.signup_fm_et_password = finder.castView(view, R.id.signup_fm_et_password, "field 'signup_fm_et_password'");
    // The sign-in text shares the sigin handler with the back icon, so both leave the sign-up
    // screen the same way.
    view = finder.findRequiredView(source, R.id.signup_fm_tv_signin, "field 'signup_fm_tv_signin' and method 'sigin'");
    target.signup_fm_tv_signin = finder.castView(view, R.id.signup_fm_tv_signin, "field 'signup_fm_tv_signin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sigin();
      }
    });
    view = finder.findRequiredView(source, R.id.signup_fm_tv_join, "field 'signup_fm_tv_join' and method 'join'");
    target.signup_fm_tv_join = finder.castView(view, R.id.signup_fm_tv_join, "field 'signup_fm_tv_join'");
    // join runs form validation and can start a request, so debouncing keeps one double tap from
    // starting two; the fragment also disables this view while a request is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join();
      }
    });
    view = finder.findRequiredView(source, R.id.signup_fm_tv_service, "field 'signup_fm_tv_service' and method 'showTerms'");
    target.signup_fm_tv_service = finder.castView(view, R.id.signup_fm_tv_service, "field 'signup_fm_tv_service'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTerms();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared, so the fragment no longer holds its views; the click listeners
    // stay set on the views themselves.
    target.signup_fm_iv_back = null;
    target.signup_fm_et_name = null;
    target.signup_fm_et_email = null;
    target.signup_fm_iv_contry_flag = null;
    target.signup_fm_tv_contry_code = null;
    target.signup_fm_ll_contry = null;
    target.signup_fm_et_phone = null;
    target.signup_fm_et_password = null;
    target.signup_fm_tv_signin = null;
    target.signup_fm_tv_join = null;
    target.signup_fm_tv_service = null;
  }
}
