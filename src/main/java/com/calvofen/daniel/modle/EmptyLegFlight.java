/*
 * Serializable holder for one leg's schedule and route: counts, duration, date strings,
 * passengers, and the departure and arrival objects. Values are stored as given, with no parsing
 * of the date or time strings and no checks on the numbers.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

public class EmptyLegFlight implements Serializable{
    private int fuelStopCount;
    private int number;
    private int flightMinutes;
    private String dateDisplay;
    private String date;
    private String time;
    private int passengers;
    private EmptyLegDeparture departure;
    private EmptyLegArrival arrival;


    /**
     * Leaves the numbers at 0 and the strings, departure and arrival null until set, so callers of
     * getDeparture or getArrival must handle null.
     */
    public EmptyLegFlight(){

    }
    /**
     * Sets every field at once; departure and arrival are kept by reference, not copied, so later
     * changes to those objects show here.
     */
    public EmptyLegFlight(int fuelStopCount, int number, int flightMinutes,
                          String dateDisplay, String date,
                          String time, int passengers,
                          EmptyLegDeparture emptyLegDeparture, EmptyLegArrival emptyLegArrival){

        this.fuelStopCount = fuelStopCount;
        this.number = number;
        this.flightMinutes = flightMinutes;
        this.dateDisplay = dateDisplay;
        this.date = date;
        this.time = time;
        this.passengers = passengers;
        this.departure = emptyLegDeparture;
        this.arrival = emptyLegArrival;
    }


    public int getFlightMinutes() {
        return flightMinutes;
    }

    public void setFlightMinutes(int flightMinutes) {
        this.flightMinutes = flightMinutes;
    }

    /**
     * dateDisplay and date are separate strings; setting one does not update the other.
     */
    public String getDateDisplay() {
        return dateDisplay;
    }

    public void setDateDisplay(String dateDisplay) {
        this.dateDisplay = dateDisplay;
    }

    public int getFuelStopCount() {
        return fuelStopCount;
    }

    public void setFuelStopCount(int fuelStopCount) {
        this.fuelStopCount = fuelStopCount;
    }

    /**
     * An int here, unlike the string number on EmptyLegBean.
     */
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public int getPassengers() {
        return passengers;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public EmptyLegDeparture getDeparture() {
        return departure;
    }

    public void setDeparture(EmptyLegDeparture departure) {
        this.departure = departure;
    }

    public EmptyLegArrival getArrival() {
        return arrival;
    }

    public void setArrival(EmptyLegArrival arrival) {
        this.arrival = arrival;
    }
}
