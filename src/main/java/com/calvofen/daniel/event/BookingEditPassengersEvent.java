/*
 * BookingEvent for one booking id with a value string, whose tag is fixed to EDITPASSENGERSFLIGHT
 * by the empty setEvent override.
 */
package com.calvofen.daniel.event;

public class BookingEditPassengersEvent extends BookingEvent{
    public BookingEditPassengersEvent(int id, String value) {
        super(id);
        super.event= EDITPASSENGERSFLIGHT;
        super.value=value;
    }

    @Override
    public void setEvent(String event) {

    }
}
