/*
 * Attaches the booking list fragment's three views. bind finds each required id in the source,
 * casts the view and assigns it to the matching field, failing if the layout lacks any of the ids.
 * unbind sets those same three fields back to null.
 */
package com.calvofen.daniel.fragments.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class BookingFragment$$ViewBinder<T extends com.calvofen.daniel.fragments.booking.BookingFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.booking_fm_swiprefresh, "field 'booking_fm_swiprefresh'");
        target.booking_fm_swiprefresh = finder.castView(view, R.id.booking_fm_swiprefresh, "field 'booking_fm_swiprefresh'");
        view = finder.findRequiredView(source, R.id.booking_fm_recycler_view, "field 'booking_fm_recycler_view'");
        target.booking_fm_recycler_view = finder.castView(view, R.id.booking_fm_recycler_view, "field 'booking_fm_recycler_view'");
        view = finder.findRequiredView(source, R.id.booking_msg_empty_ll, "field 'booking_msg_empty_ll'");
        target.booking_msg_empty_ll = finder.castView(view, R.id.booking_msg_empty_ll, "field 'booking_msg_empty_ll'");
    }

    @Override public void unbind(T target) {
        target.booking_fm_swiprefresh = null;
        target.booking_fm_recycler_view = null;
        target.booking_msg_empty_ll = null;
    }
}
