/*
 * Connects RecoveryPasswordFragment's view fields to the inflated layout and its three clickable
 * views to their handler methods, and clears the fields again. bind looks up each id through the
 * Finder, which fails when a required view is missing, casts the view to the field's type and
 * stores it on the target. For the back, send and signup views it also installs a click listener
 * that calls goback, send or signup on that same target. unbind nulls the eight fields, so the
 * target must not use them afterwards until bind runs again.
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

public class RecoveryPasswordFragment$$ViewBinder<T extends RecoveryPasswordFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recoverypwd_fm_root, "field 'recoverypwd_fm_root'");
        target.recoverypwd_fm_root = finder.castView(view, R.id.recoverypwd_fm_root, "field 'recoverypwd_fm_root'");
        view = finder.findRequiredView(source, R.id.recoverypwd_fm_tv_title, "field 'recoverypwd_fm_tv_title'");
        target.recoverypwd_fm_tv_title = finder.castView(view, R.id.recoverypwd_fm_tv_title, "field 'recoverypwd_fm_tv_title'");
        // The description names both the field and the method, so a missing view is reported
        // against both uses of this id.
        view = finder.findRequiredView(source, R.id.recoverypwd_fm_iv_back, "field 'recoverypwd_fm_iv_back' and method 'goback'");
        target.recoverypwd_fm_iv_back = finder.castView(view, R.id.recoverypwd_fm_iv_back, "field 'recoverypwd_fm_iv_back'");
        // The listener closes over the final target, so clicks always reach the instance given to
        // bind; DebouncingOnClickListener ignores clicks fired in quick succession, so one tap
        // does not run goback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.goback();
            }
        });
        view = finder.findRequiredView(source, R.id.recoverypwd_fm_et_email, "field 'recoverypwd_fm_et_email'");
        target.recoverypwd_fm_et_email = finder.castView(view, R.id.recoverypwd_fm_et_email, "field 'recoverypwd_fm_et_email'");
        view = finder.findRequiredView(source, R.id.recoverypwd_fm_tv_send, "field 'recoverypwd_fm_tv_send' and method 'send'");
        target.recoverypwd_fm_tv_send = finder.castView(view, R.id.recoverypwd_fm_tv_send, "field 'recoverypwd_fm_tv_send'");
        // Same pattern for send, which matters because send starts a network request and shows a
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.send();
            }
        });
        view = finder.findRequiredView(source, R.id.recoverypwd_fm_ll_bottom, "field 'recoverypwd_fm_ll_bottom'");
        target.recoverypwd_fm_ll_bottom = finder.castView(view, R.id.recoverypwd_fm_ll_bottom, "field 'recoverypwd_fm_ll_bottom'");
        view = finder.findRequiredView(source, R.id.recoverypwd_fm_tv_signup, "field 'recoverypwd_fm_tv_signup' and method 'signup'");
        target.recoverypwd_fm_tv_signup = finder.castView(view, R.id.recoverypwd_fm_tv_signup, "field 'recoverypwd_fm_tv_signup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.signup();
            }
        });
        view = finder.findRequiredView(source, R.id.recoverypwd_fm_tv_tip, "field 'recoverypwd_fm_tv_tip'");
        target.recoverypwd_fm_tv_tip = finder.castView(view, R.id.recoverypwd_fm_tv_tip, "field 'recoverypwd_fm_tv_tip'");
    }

    /**
     * Only the fields are cleared here; the listeners set in bind stay on the views and still hold
     * the target.
     */
    @Override public void unbind(T target) {
        target.recoverypwd_fm_root = null;
        target.recoverypwd_fm_tv_title = null;
        target.recoverypwd_fm_iv_back = null;
        target.recoverypwd_fm_et_email = null;
        target.recoverypwd_fm_tv_send = null;
        target.recoverypwd_fm_ll_bottom = null;
        target.recoverypwd_fm_tv_signup = null;
        target.recoverypwd_fm_tv_tip = null;
    }
}
