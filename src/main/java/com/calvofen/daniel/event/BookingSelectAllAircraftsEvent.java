/*
 * BookingEvent for one booking id whose tag is fixed to SELECTALLAIRCRAFTS, because setEvent is a
 * no-op.
 */
package com.calvofen.daniel.event;

public class BookingSelectAllAircraftsEvent extends BookingEvent {
    public BookingSelectAllAircraftsEvent(int id) {
        super(id);
        super.event= SELECTALLAIRCRAFTS;
    }

    @Override
    public void setEvent(String event) {

    }
}
