/*
 * BookingEvent for one booking id whose tag is fixed to CONFIRMBOOKING, because setEvent is a
 * no-op.
 */
package com.calvofen.daniel.event;

public class BookingConfirmEvent extends BookingEvent {
    public BookingConfirmEvent(int id) {
        super(id);
        super.event= CONFIRMBOOKING;
    }

    @Override
    public void setEvent(String event) {

    }
}
