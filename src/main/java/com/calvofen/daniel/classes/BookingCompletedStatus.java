/*
 * Completed booking state. It hides the booking action buttons, shows the feedback buttons and the
 * final price, and posts feedback and invoice-request events that carry the booking id.
 */
package com.calvofen.daniel.classes;

import android.view.View;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.event.BookingFeedbackEvent;
import com.calvofen.daniel.event.BookingRequestInvoiceEvent;
import com.calvofen.daniel.modle.BookingResultBean;

import de.greenrobot.event.EventBus;

public class BookingCompletedStatus extends BookingStatus {

    public BookingCompletedStatus() {
        super();
    }

    public BookingCompletedStatus(BookingAricraftsAdapter aircraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bean) {
        super(aircraftsAdapter, flightsAdapter, bean);
    }

    @Override
    public int getBookingStatusText() {
        return R.string.COMPLETED;
    }

    @Override
    public void cancelBooking() { // completed booking cannot be cancelled
    }

    /**
     * The feedback label comes from the base getFeedbackButtonText, which switches to the
     * thank-you text once the booking has a feedback id.
     */
    @Override
    public int getFeedbackButtonsVisibility() {
        return View.VISIBLE;
    }

    /**
     * Both handlers read bean, so this state must be built with the three-argument constructor;
     * the no-argument one leaves bean null.
     */
    @Override
    public void feedbackButton() {
        EventBus.getDefault().post(new BookingFeedbackEvent(bean.getId()));
    }

    @Override
    public void requestInvoiceButton() {
        EventBus.getDefault().post(new BookingRequestInvoiceEvent(bean.getId()));
    }

    @Override
    public boolean shouldDisplayFinalPrice() {
        return true;
    }

}
