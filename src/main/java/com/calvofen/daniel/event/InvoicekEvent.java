package com.calvofen.daniel.event;

/**
 * Posted by the booking detail toolbar's request label; the event string tells what was asked.
 */
public class InvoicekEvent {
    private String event;

    public InvoicekEvent(String event) {
        this.event = event;
    }
}
