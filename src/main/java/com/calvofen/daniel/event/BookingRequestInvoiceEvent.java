/*
 * BookingEvent for one booking id whose tag is fixed to REQUESTINVOICE, because setEvent is a
 * no-op.
 */
package com.calvofen.daniel.event;

public class BookingRequestInvoiceEvent extends BookingEvent{
    public BookingRequestInvoiceEvent(int id) {
        super(id);
        super.event= REQUESTINVOICE;
    }

    @Override
    public void setEvent(String event) {

    }
}
