/*
 * Default booking state that subclasses override per status. Getters report which buttons are
 * visible, their labels and which features apply, and action methods turn clicks into EventBus
 * events keyed by the booking id. The three-argument constructor keeps both adapters and the
 * booking bean and computes the index of the first departing flight. Members that read bean or an
 * adapter need that constructor.
 */
package com.calvofen.daniel.classes;

import android.view.View;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingAricraftsAdapter;
import com.calvofen.daniel.adapter.BookingFlightsAdapter;
import com.calvofen.daniel.event.BookingCancelEvent;
import com.calvofen.daniel.event.BookingShowAircraftEvent;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.BookingResultBean;
import com.calvofen.daniel.modle.Flight;

import de.greenrobot.event.EventBus;

public class BookingStatus {

    protected BookingAricraftsAdapter aircraftsAdapter;
    protected BookingFlightsAdapter flightsAdapter;
    protected BookingResultBean bean;

    public BookingStatus(BookingAricraftsAdapter aircraftsAdapter, BookingFlightsAdapter flightsAdapter, BookingResultBean bean) {
        this.aircraftsAdapter = aircraftsAdapter;
        this.flightsAdapter = flightsAdapter;
        this.bean = bean;
        calculateNextFlightIndex();
    }

    /**
     * Leaves all three fields null, so only methods that touch no field can be used on such an
     * instance.
     */
    public BookingStatus() {
    }

    public int getBookingStatusText() {
        return R.string.REQUESTED;
    }

    public int getBookingStatusColor() {
        return R.color.font_blue;
    }

    public int getBottomButtonsVisibility() {
        return View.GONE;
    }

    public int getBottomEditVisibility() {
        return View.GONE;
    }

    public int getFeedbackButtonsVisibility() {
        return View.GONE;
    }

    public int getConfirmButtonVisibility() {
        return View.GONE;
    }

    public int getConfirmButtonText() {
        return R.string.confirm_booking;
    }

    public int getNavigationButtonVisibility() { return View.GONE; }

    public int getEditFlightPassengerButtonVisibility() { return View.GONE; }

    public boolean canRemoveAircraft() {
        return false;
    }

    public boolean hasAvailableAircrafts() {
        return true;
    }

    public boolean shouldDisplayFinalPrice() {
        return false;
    }

    /**
     * True only above one aircraft: a count of 2 allows removal, while 1 or 0 does not, so a
     * booking keeps at least one aircraft.
     */
    public boolean canRemoveAircraft(int availableAircraftsCount) {
        return availableAircraftsCount > 1;
    }

    public void flightItemClick(Flight flight, int position) {
    }

    /**
     * By default a click opens the aircraft; the event carries the booking id and the clicked
     * aircraft.
     */
    public void aircraftItemClick(Aircrafts aircrafts, int position) {
        BookingShowAircraftEvent event = new BookingShowAircraftEvent(bean.getId());
        event.setAircrafts(aircrafts);
        EventBus.getDefault().post(event);
    }

    public void removeAircraftButton(Aircrafts aircraft) {
    }

    public void cancelBooking() {
        EventBus.getDefault().post(new BookingCancelEvent(bean.getId()));
    }

    public void confirmButton() {
    }

    public void navigationButton() { }

    public void editPassengersButton() { }

    public boolean shouldHighlightFlight(Flight flight) { return false; }

    public String getEditFlightPassengersText() { return ""; }

    public void feedbackButton () { }

    public void requestInvoiceButton () { }

    public int getFeedbackButtonText() {
        int feedbackTextRes = R.string.givefeedback;
        // A positive feedback id switches the label to the thank-you text; 0 or below keeps the
        // give-feedback prompt.
        if (bean.getFeedbackId() > 0) {
            feedbackTextRes = R.string.thankyouforfeedbakc;
        }
        return feedbackTextRes;
    }

    protected int calculateNextFlightIndex() {
        int firstDepart = -1;
        // Without a first departing flight the result is -1 and the aircraft adapter is not
        // touched. indexOf also yields -1 if that flight is not in the list, and that value is
        // still passed to setIndex.
        if (flightsAdapter.getFirstDepart() != null) {
            firstDepart = flightsAdapter.getList().indexOf(flightsAdapter.getFirstDepart());
            aircraftsAdapter.setIndex(firstDepart);
        }

        return firstDepart;
    }
}
