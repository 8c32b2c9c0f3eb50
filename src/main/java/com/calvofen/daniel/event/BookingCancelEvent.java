/*
 * BookingEvent for one booking id whose tag is fixed to CANCLEBOOKING, because setEvent is a
 * no-op.
 */
package com.calvofen.daniel.event;

public class BookingCancelEvent extends BookingEvent{
    public BookingCancelEvent(int id) {
        super(id);
        super.event= CANCLEBOOKING;
    }

    @Override
    public void setEvent(String event) {

    }
}
