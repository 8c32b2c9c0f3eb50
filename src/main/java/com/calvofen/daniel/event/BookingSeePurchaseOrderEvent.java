/*
 * BookingEvent for one booking id whose tag is fixed to SEEPURCHASEORDERPDF, because setEvent is a
 * no-op.
 */
package com.calvofen.daniel.event;

public class BookingSeePurchaseOrderEvent extends BookingEvent {
    public BookingSeePurchaseOrderEvent(int id) {
        super(id);
        super.event= SEEPURCHASEORDERPDF;
    }

    @Override
    public void setEvent(String event) {

    }
}
