/*
 * Booking state after payment is confirmed. The bottom edit area and the edit-passengers button
 * are shown. The navigation button appears only when the flights adapter's next flight has a
 * terminal geopoint. Actions target that next flight and post navigation or passenger-edit events
 * with the booking id, and flights departing within the next 24 hours are highlighted.
 */
package com.calvofen.daniel.classes;

import android.view.View;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.event.BookingEditPassengersEvent;
import com.calvofen.daniel.event.BookingNavigationEvent;
import com.calvofen.daniel.modle.BookingResultBean;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.utils.Resource;

import de.greenrobot.event.EventBus;

public class BookingPaymentConfirmedStatus extends BookingStatus {

    public BookingPaymentConfirmedStatus() {
        super();
    }

    public BookingPaymentConfirmedStatus(BookingAricraftsAdapter aircraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bean) {
        super(aircraftsAdapter, flightsAdapter, bean);
    }

    @Override
    public int getBookingStatusText() {
        return R.string.PAYMENTCONFIRMED;
    }

    @Override
    public void cancelBooking() { // booking payment confirmed cannot be cancelled
    }

    @Override
    public int getBottomEditVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getEditFlightPassengerButtonVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getNavigationButtonVisibility() {
        // Starts hidden and becomes visible only for a next flight with a terminal geopoint; with
        // no next flight it stays GONE.
        int visibility = View.GONE;
        Flight nextFlight = flightsAdapter.getNextFlight();
        if (nextFlight != null) {
            if (nextFlight.getTerminalGeopoint() != null) {
                visibility = View.VISIBLE;
            }
        }
        return visibility;
    }

    @Override
    public boolean shouldHighlightFlight(Flight flight) {
        boolean shouldHighlight = false;
        if (flight != null) {
            // Each condition must hold in turn: a departure date-time object, the flight's own
            // flag for having one, a local time, and a departure within the next 24 hours. If any
            // fails, the result stays false.
            if (flight.getDepartureDateTime() != null && flight.hasDepartureDateTime()) {
                if (flight.getDepartureDateTime().hasLocalTime()) {
                    if (flight.getDepartureDateTime().isInTheNext24Hours()) {
                        shouldHighlight = true;
                    }
                }
            }
        }
        return shouldHighlight;
    }

    @Override
    public void navigationButton() {
        // Repeats the visibility check, so no event is posted without a next flight that has a
        // geopoint.
        Flight nextFlight = flightsAdapter.getNextFlight();
        if (nextFlight != null) {
            if (nextFlight.getTerminalGeopoint() != null) {
                EventBus.getDefault().post(new BookingNavigationEvent(bean.getId(), nextFlight.getTerminalGeopoint()));
            }
        }
    }

    @Override
    public void flightItemClick(Flight flight, int position) {
        // Flights whose departure has passed are ignored. flight must be non-null here, and its id
        // is sent as a string.
        if (!flight.flightDepartureHasPassed())
            EventBus.getDefault().post(new BookingEditPassengersEvent(bean.getId(), String.valueOf(flight.getId())));
    }

    @Override
    public boolean shouldDisplayFinalPrice() {
        return true;
    }

    @Override
    public void editPassengersButton() {
        Flight nextFlight = flightsAdapter.getNextFlight();
        if (nextFlight != null)
            EventBus.getDefault().post(new BookingEditPassengersEvent(bean.getId(), String.valueOf(nextFlight.getId())));
    }

    @Override
    public String getEditFlightPassengersText() {
        StringBuilder edit = new StringBuilder();
        // The next flight's number is appended right after the resource text with no separator;
        // without a next flight, only the resource text is returned.
        edit.append(Resource.getString(R.string.editpassengerdetail));
        Flight nextFlight = flightsAdapter.getNextFlight();
        if (nextFlight != null) {
            edit.append(nextFlight.getNumber());
        }
        return edit.toString();
    }
}
