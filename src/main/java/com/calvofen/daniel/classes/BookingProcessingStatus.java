/*
 * Processing booking state. It shows the bottom button bar but keeps the confirm button hidden as
 * inherited, and lets each aircraft be removed by posting an event with that aircraft. Cancelling
 * and aircraft clicks use the base behaviour, which posts cancel and show-aircraft events for the
 * booking.
 */
package com.calvofen.daniel.classes;

import android.view.View;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.event.BookingRemoveAircraftEvent;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.BookingResultBean;

import de.greenrobot.event.EventBus;

public class BookingProcessingStatus extends BookingStatus {

    public BookingProcessingStatus() {
        super();
    }

    public BookingProcessingStatus(BookingAricraftsAdapter aircraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bean) {
        super(aircraftsAdapter, flightsAdapter, bean);
    }

    @Override
    public int getBookingStatusText() {
        return R.string.PROCESSING;
    }

    @Override
    public int getBottomButtonsVisibility() {
        return View.VISIBLE;
    }

    @Override
    public boolean canRemoveAircraft() {
        return true;
    }

    @Override
    public void removeAircraftButton(Aircrafts aircraft) {
        EventBus.getDefault().post(new BookingRemoveAircraftEvent(aircraft));
    }
}
