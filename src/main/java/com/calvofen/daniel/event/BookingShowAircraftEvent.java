/*
 * BookingEvent for one booking id whose tag is fixed to SHOWAIRCRAFTDETAILS, because setEvent is a
 * no-op.
 */
package com.calvofen.daniel.event;

public class BookingShowAircraftEvent extends BookingEvent {
    public BookingShowAircraftEvent(int id) {
        super(id);
        super.event= SHOWAIRCRAFTDETAILS;
    }

    @Override
    public void setEvent(String event) {

    }
}
