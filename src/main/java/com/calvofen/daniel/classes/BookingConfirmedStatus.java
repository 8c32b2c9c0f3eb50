/*
 * Confirmed booking state. It shows the bottom bar with a confirm button labelled for aircraft
 * selection, allows removing aircraft and displays the final price. Confirm posts an event to
 * select all aircraft for this booking, and removal posts the chosen aircraft. Cancel is inherited
 * from the base class, which posts a cancel event.
 */
package com.calvofen.daniel.classes;

import android.view.View;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.event.BookingRemoveAircraftEvent;
import com.calvofen.daniel.event.BookingSelectAllAircraftsEvent;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.BookingResultBean;

import de.greenrobot.event.EventBus;

public class BookingConfirmedStatus extends BookingStatus {

    public BookingConfirmedStatus() {
        super();
    }

    public BookingConfirmedStatus(BookingAricraftsAdapter aircraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bean) {
        super(aircraftsAdapter, flightsAdapter, bean);
    }

    @Override
    public int getBookingStatusText() {
        return R.string.CONFIRMED;
    }

    @Override
    public int getBottomButtonsVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getConfirmButtonVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getConfirmButtonText() {
        return R.string.select_aricraft;
    }

    /**
     * Callers can still use the inherited canRemoveAircraft(int), which allows removal only when
     * more than one aircraft is available.
     */
    @Override
    public boolean canRemoveAircraft() {
        return true;
    }

    @Override
    public boolean shouldDisplayFinalPrice() {
        return true;
    }

    @Override
    public void removeAircraftButton(Aircrafts aircraft) {
        EventBus.getDefault().post(new BookingRemoveAircraftEvent(aircraft));
    }

    @Override
    public void confirmButton() {
        EventBus.getDefault().post(new BookingSelectAllAircraftsEvent(bean.getId()));
    }
}
