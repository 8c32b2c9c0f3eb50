/*
 * Holds one stored leg: two airports and a passenger count. Both ends use JSCR_Departure, so
 * getAirportCode gives a display code for either end.
 */
package com.calvofen.daniel.modle;

/**
 * One leg of a recent or favourite search.
 */
public class JetCharterRecFavFlight {
    private JSCR_Departure departure;
    private JSCR_Departure arrival;
    /**
     * The passenger count defaults to 0 when unset.
     */
    private int passengers;

    public JSCR_Departure getDeparture() {
        return departure;
    }

    public void setDeparture(JSCR_Departure departure) {
        this.departure = departure;
    }

    public JSCR_Departure getArrival() {
        return arrival;
    }

    public void setArrival(JSCR_Departure arrival) {
        this.arrival = arrival;
    }

    public int getPassengers() {
        return passengers;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }
}
