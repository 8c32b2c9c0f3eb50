/*
 * Requested booking state. The bottom bar and a confirm-booking button are shown, aircraft may be
 * removed, and confirm posts a confirm event with the booking id.
 */
package com.calvofen.daniel.classes;

import android.view.View;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.event.BookingConfirmEvent;
import com.calvofen.daniel.event.BookingRemoveAircraftEvent;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.BookingResultBean;

import de.greenrobot.event.EventBus;

public class BookingRequestedStatus extends BookingStatus {

    public BookingRequestedStatus() {
        super();
    }

    public BookingRequestedStatus(BookingAricraftsAdapter aircraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bean) {
        super(aircraftsAdapter, flightsAdapter, bean);
    }

    @Override
    public int getBookingStatusText() {
        return R.string.REQUESTED;
    }

    @Override
    public int getBottomButtonsVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getConfirmButtonVisibility() {
        return View.VISIBLE;
    }

    /**
     * Same resource as the base default.
     */
    @Override
    public int getConfirmButtonText() {
        return R.string.confirm_booking;
    }

    @Override
    public boolean canRemoveAircraft() {
        return true;
    }

    @Override
    public void removeAircraftButton(Aircrafts aircraft) {
        EventBus.getDefault().post(new BookingRemoveAircraftEvent(aircraft));
    }

    /**
     * Reads bean, so it needs the three-argument constructor. Cancelling is inherited and posts a
     * cancel event.
     */
    @Override
    public void confirmButton() {
        EventBus.getDefault().post(new BookingConfirmEvent(bean.getId()));
    }
}
