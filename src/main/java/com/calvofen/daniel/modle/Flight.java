/*
 * Holds one flight leg as a serializable bean: departure and arrival endpoints, their date-times,
 * passenger count, minute and distance figures, and two int identifiers. Almost every member is a
 * plain accessor. The only derived answers come from the three methods at the end, which read
 * departureDateTime and the minute fields. Departure timing is handed to JCSR_DepartureDateTime,
 * so flightDepartureHasPassed gives a real answer only after setDepartureDateTime has been given
 * an object whose local time parses.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

public class Flight implements Serializable {

    /**
     * Departure and arrival share the JCSR_DepartureDateTime type, and either may be null until
     * set. Only the departure one is checked by the helpers below.
     */
    private JCSR_DepartureDateTime departureDateTime;

    private JCSR_DepartureDateTime arrivalDateTime;

    private int number;

    /**
     * Date and time are kept as free strings, separate from departureDateTime and arrivalDateTime,
     * and nothing in this class keeps the two forms in step.
     */
    private String date;

    private String time;

    private int passengers;

    private JSCR_Departure departure;

    private JSCR_Departure arrival;

    /**
     * Block, flight and fuel minutes are independent ints. sumFlightTime adds only flight and fuel
     * minutes, never blockMinutes.
     */
    private int blockMinutes;

    private int flightMinutes;

    private int fuelMinutes;

    private int distanceNM;

    private int fuelStopCount;

    private int id;

    private int jetCharterId;

    private String mealRequirements;

    private String otherRequirements;

    private LocationPoint terminalGeopoint;

    public int getBlockMinutes() {
        return blockMinutes;
    }

    public void setBlockMinutes(int blockMinutes) {
        this.blockMinutes = blockMinutes;
    }

    public int getFlightMinutes() {
        return flightMinutes;
    }

    public void setFlightMinutes(int flightMinutes) {
        this.flightMinutes = flightMinutes;
    }

    public int getFuelMinutes() {
        return fuelMinutes;
    }

    public void setFuelMinutes(int fuelMinutes) {
        this.fuelMinutes = fuelMinutes;
    }

    public int getDistanceNM() {
        return distanceNM;
    }

    public void setDistanceNM(int distanceNM) {
        this.distanceNM = distanceNM;
    }


    public int getFuelStopCount() {
        return fuelStopCount;
    }

    public void setFuelStopCount(int fuelStopCount) {
        this.fuelStopCount = fuelStopCount;
    }


    public JCSR_DepartureDateTime getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(JCSR_DepartureDateTime departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public JCSR_DepartureDateTime getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(JCSR_DepartureDateTime arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }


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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getJetCharterId() {
        return jetCharterId;
    }

    public void setJetCharterId(int jetCharterId) {
        this.jetCharterId = jetCharterId;
    }

    public String getMealRequirements() {
        return mealRequirements;
    }

    public void setMealRequirements(String mealRequirements) {
        this.mealRequirements = mealRequirements;
    }

    public String getOtherRequirements() {
        return otherRequirements;
    }

    public void setOtherRequirements(String otherRequirements) {
        this.otherRequirements = otherRequirements;
    }

    public LocationPoint getTerminalGeopoint() {
        return terminalGeopoint;
    }

    public void setTerminalGeopoint(LocationPoint terminalGeopoint) {
        this.terminalGeopoint = terminalGeopoint;
    }


    public boolean hasDepartureDateTime() {
        return this.departureDateTime != null;
    }

    /**
     * Returns false when no departure date-time is set, so a flight with unknown timing counts as
     * not yet departed. Otherwise the answer comes from JCSR_DepartureDateTime.hasPassed on its
     * local time.
     */
    public boolean flightDepartureHasPassed() {
        return !hasDepartureDateTime() ? false : getDepartureDateTime().hasPassed();
    }

    /**
     * The two ints are added in int arithmetic and the result is then widened to long. For
     * example, 95 flight minutes and 30 fuel minutes give 125.
     */
    public long sumFlightTime() {
        return (flightMinutes + fuelMinutes);
    }
}
