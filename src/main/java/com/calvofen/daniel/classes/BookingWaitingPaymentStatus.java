/*
 * Booking state for status code 4 (WAITINGPAYMENT in the factory). It shows the processing-payment
 * label, the final price, the bottom buttons and passenger editing, and keeps the confirm button
 * hidden. Its button handlers post events on the default EventBus. Each event carries the booking
 * id read from bean, and the handlers take the flight to act on from
 * flightsAdapter.getNextFlight(). Navigation is offered only while that next flight has a terminal
 * geopoint.
 */
package com.calvofen.daniel.classes;

import android.view.View;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.event.BookingEditPassengersEvent;
import com.calvofen.daniel.event.BookingNavigationEvent;
import com.calvofen.daniel.event.BookingSeePurchaseOrderEvent;
import com.calvofen.daniel.modle.BookingResultBean;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.utils.Resource;

import de.greenrobot.event.EventBus;

public class BookingWaitingPaymentStatus extends BookingStatus {

  public BookingWaitingPaymentStatus() {
  }

  public BookingWaitingPaymentStatus(BookingAricraftsAdapter aricraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bookingResultBean) {
    super(aricraftsAdapter, flightsAdapter, bookingResultBean);
  }

  @Override
  public int getBookingStatusText() {
    return R.string.PROCESSINGPAYMENT;
  }

  @Override
  public boolean shouldDisplayFinalPrice() {
    return true;
  }

  /**
   * Null checks on the flight and on its departure come first, so a missing value gives false
   * instead of a crash. Otherwise a flight is highlighted only if its departure has a local time
   * and falls within the next 24 hours.
   */
  @Override
  public boolean shouldHighlightFlight(Flight flight) {
    if (flight != null && flight.getDepartureDateTime() != null) {
      return flight.hasDepartureDateTime() && flight.getDepartureDateTime().hasLocalTime() && flight.getDepartureDateTime().isInTheNext24Hours();
    }
    return false;
  }

  @Override
  public int getBottomButtonsVisibility() {
    return View.VISIBLE;
  }

  /**
   * The button is hidden in this state. The text and handler below still give the see-invoice
   * label and post the purchase-order event.
   */
  @Override
  public int getConfirmButtonVisibility() {
    return View.GONE;
  }

  @Override
  public int getConfirmButtonText() {
    return R.string.see_invoice;
  }

  @Override
  public void confirmButton() {
    EventBus.getDefault().post(new BookingSeePurchaseOrderEvent(bean.getId()));
  }


  @Override
  public int getNavigationButtonVisibility() {
    // Uses the same test as navigationButton, so the button is shown exactly when a click on it
    // would post an event.
    Flight nextFlight = flightsAdapter.getNextFlight();
    if (nextFlight != null && nextFlight.getTerminalGeopoint() != null) {
      return View.VISIBLE;
    }
    return View.GONE;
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
  public String getEditFlightPassengersText() {
    // The flight number is appended straight after the resource text, with no separator added
    // here. With no next flight, the result is the resource text alone.
    StringBuilder string = new StringBuilder();
    string.append(Resource.getString(R.string.editpassengerdetail));
    Flight nextFlight = flightsAdapter.getNextFlight();
    if (nextFlight != null) {
      string.append(nextFlight.getNumber());
    }
    return string.toString();
  }

  @Override
  public void navigationButton() {
    Flight nextFlight = flightsAdapter.getNextFlight();
    if (nextFlight != null && nextFlight.getTerminalGeopoint() != null) {
      EventBus.getDefault().post(new BookingNavigationEvent(bean.getId(), nextFlight.getTerminalGeopoint()));
    }
  }

  @Override
  public void editPassengersButton() {
    Flight nextFlight = flightsAdapter.getNextFlight();
    if (nextFlight != null) {
      // The flight id is turned into a String for the event. Nothing is posted when there is no
      // next flight.
      EventBus.getDefault().post(new BookingEditPassengersEvent(bean.getId(), String.valueOf(nextFlight.getId())));
    }
  }

  @Override
  public void flightItemClick(Flight flight, int position) {
    // flight must be non-null because it is read without a check. A click on a flight that has
    // already departed does nothing. Otherwise it edits passengers for the clicked flight, not for
    // the next flight.
    if (!flight.flightDepartureHasPassed()) {
      EventBus.getDefault().post(new BookingEditPassengersEvent(bean.getId(), String.valueOf(flight.getId())));
    }
  }
}
