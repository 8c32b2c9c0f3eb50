/*
 * BookingEvent whose tag is fixed to REMOVEFLGHT, built from a booking id or from an Aircrafts
 * object.
 */
package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.Aircrafts;

public class BookingRemoveAircraftEvent extends BookingEvent{
    public BookingRemoveAircraftEvent(int id) {
        super(id);
        super.event= REMOVEFLGHT;
    }

    /**
     * Chains to the id constructor with aircrafts.getBookingId(), so a null argument throws
     * NullPointerException before anything is stored. The tag is set before the aircraft is
     * attached.
     */
    public BookingRemoveAircraftEvent(Aircrafts aircrafts) {
        this(aircrafts.getBookingId());
        super.setAircrafts(aircrafts);
    }

    @Override
    public void setEvent(String event) {

    }
}
