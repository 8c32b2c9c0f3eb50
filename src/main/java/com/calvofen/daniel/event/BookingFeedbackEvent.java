package com.calvofen.daniel.event;

/**
 * The event is fixed to STARTFEEDBACK, and setEvent is overridden to ignore changes.
 */
public class BookingFeedbackEvent extends BookingEvent {
    public BookingFeedbackEvent(int id) {
        super(id);
        super.event= STARTFEEDBACK;
    }

    @Override
    public void setEvent(String event) {

    }
}
