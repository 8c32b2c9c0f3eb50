/*
 * Wires the feedback fragment's layout into its fields: bind looks up each id in the source with
 * findRequiredView, casts the view to the field's type with castView and stores it on the target.
 * Two of those views also get click listeners that call the fragment's other and request methods.
 * unbind sets the same nine fields back to null. bind has to run before any of these fields is
 * read.
 */
package com.calvofen.daniel.fragments.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class BookingFeedBackFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.booking.BookingFeedBackFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView is used for every id, so a layout lacking any of them fails here in
        // bind instead of leaving a null field; the description string names the field in that
        // failure message.
        view = finder.findRequiredView(source, R.id.feedback_rb_customservice_name, "field 'feedback_rb_customservice_name'");
        target.feedback_rb_customservice_name = finder.castView(view, R.id.feedback_rb_customservice_name, "field 'feedback_rb_customservice_name'");
        view = finder.findRequiredView(source, R.id.feedback_rb_flightservice_name, "field 'feedback_rb_flightservice_name'");
        target.feedback_rb_flightservice_name = finder.castView(view, R.id.feedback_rb_flightservice_name, "field 'feedback_rb_flightservice_name'");
        view = finder.findRequiredView(source, R.id.feedback_rb_departservice_name, "field 'feedback_rb_departservice_name'");
        target.feedback_rb_departservice_name = finder.castView(view, R.id.feedback_rb_departservice_name, "field 'feedback_rb_departservice_name'");
        view = finder.findRequiredView(source, R.id.feedback_rb_groundservice_name, "field 'feedback_rb_groundservice_name'");
        target.feedback_rb_groundservice_name = finder.castView(view, R.id.feedback_rb_groundservice_name, "field 'feedback_rb_groundservice_name'");
        view = finder.findRequiredView(source, R.id.feedback_rb_progressservice_name, "field 'feedback_rb_progressservice_name'");
        target.feedback_rb_progressservice_name = finder.castView(view, R.id.feedback_rb_progressservice_name, "field 'feedback_rb_progressservice_name'");
        view = finder.findRequiredView(source, R.id.feedback_switch_recommend, "field 'feedback_switch_recommend'");
        target.feedback_switch_recommend = finder.castView(view, R.id.feedback_switch_recommend, "field 'feedback_switch_recommend'");
        // This view is both a bound field and a click target, which is why its description names
        // the field and the method 'other'.
        view = finder.findRequiredView(source, R.id.feedback_ll_other, "field 'feedback_ll_other' and method 'other'");
        target.feedback_ll_other = finder.castView(view, R.id.feedback_ll_other, "field 'feedback_ll_other'");
        // DebouncingOnClickListener drops a second click arriving right after the first, so a
        // quick double tap opens only one input dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.other();
            }
        });
        view = finder.findRequiredView(source, R.id.feedback_tv_other_name, "field 'feedback_tv_other_name'");
        target.feedback_tv_other_name = finder.castView(view, R.id.feedback_tv_other_name, "field 'feedback_tv_other_name'");
        view = finder.findRequiredView(source, R.id.feedback_tv_request, "field 'feedback_tv_request' and method 'request'");
        target.feedback_tv_request = finder.castView(view, R.id.feedback_tv_request, "field 'feedback_tv_request'");
        // Debounced the same way, so a double tap on the submit view does not start two
        // submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.request();
            }
        });
    }

    /**
     * Clears exactly the nine fields assigned in bind; the click listeners set on the views are
     * not removed.
     */
    @Override public void unbind(T target) {
        target.feedback_rb_customservice_name = null;
        target.feedback_rb_flightservice_name = null;
        target.feedback_rb_departservice_name = null;
        target.feedback_rb_groundservice_name = null;
        target.feedback_rb_progressservice_name = null;
        target.feedback_switch_recommend = null;
        target.feedback_ll_other = null;
        target.feedback_tv_other_name = null;
        target.feedback_tv_request = null;
    }
}
