package com.calvofen.daniel.event;

/**
 * Posted by the booking detail toolbar's request label; nothing subscribes, so the event string is not kept.
 */
public class InvoicekEvent {
    public InvoicekEvent(String event) {
    }
}
