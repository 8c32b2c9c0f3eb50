/*
 * Canceled booking state. It shows the canceled label in red, reports no available aircraft, and
 * makes cancel and aircraft clicks no-ops, so none of the base class events are posted.
 */
package com.calvofen.daniel.classes;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.BookingResultBean;

public class BookingCanceledStatus extends BookingStatus {

    public BookingCanceledStatus() {
        super();
    }

    public BookingCanceledStatus(BookingAricraftsAdapter aircraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bean) {
        super(aircraftsAdapter, flightsAdapter, bean);
    }

    @Override
    public int getBookingStatusText() {
        return R.string.CANCELED;
    }

    @Override
    public void cancelBooking() {
        //No need cancel again
    }

    @Override
    public int getBookingStatusColor() {
        return R.color.red;
    }

    /**
     * Returning false here differs from every other status class shown, all of which keep the base
     * value true.
     */
    @Override
    public boolean hasAvailableAircrafts() {
        return false;
    }

    @Override
    public void aircraftItemClick(Aircrafts aircrafts, int position) {
    }
}
