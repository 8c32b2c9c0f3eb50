package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * One leg of a jet charter search, sent as JSON through its getters.
 */
public class JetCharterSearchFlight implements Serializable {
    /**
     * Holds one search leg: passenger count, date, time, departure and arrival airports, and a
     * number. Because it is sent through its getters, renaming an accessor can change the key the
     * server receives.
     */
    private int passengers;
    /**
     * Date and time are separate strings, and nothing here enforces their format.
     */
    private String date;
    private String time;
    /**
     * The ends here are AirportBean, not the JSCR_Departure type used for stored recent and
     * favourite legs.
     */
    private AirportBean departure;
    private AirportBean arrival;
    /**
     * The number defaults to 0 when unset.
     */
    private int number;

    public int getPassengers() {
        return passengers;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public AirportBean getDeparture() {
        return departure;
    }

    public void setDeparture(AirportBean departure) {
        this.departure = departure;
    }

    public AirportBean getArrival() {
        return arrival;
    }

    public void setArrival(AirportBean arrival) {
        this.arrival = arrival;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
