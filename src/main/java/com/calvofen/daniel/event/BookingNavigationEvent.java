/*
 * BookingEvent whose tag is fixed to DIRECTIONSTOAIRPORT, carrying a booking id and an optional
 * terminal LocationPoint. The one-argument constructor leaves the point null, and there is no
 * setter to add it later.
 */
package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.LocationPoint;

public class BookingNavigationEvent extends BookingEvent {
    private LocationPoint terminalGeoPoint;

    public BookingNavigationEvent(int id) {
        super(id);
        super.event= DIRECTIONSTOAIRPORT;
    }

    public BookingNavigationEvent(int id, LocationPoint ge_point) {
        super(id);
        super.event= DIRECTIONSTOAIRPORT;
        this.terminalGeoPoint = ge_point;
    }

    public LocationPoint getTerminalGeoPoint() {
        return terminalGeoPoint;
    }

    @Override
    public void setEvent(String event) {

    }
}
