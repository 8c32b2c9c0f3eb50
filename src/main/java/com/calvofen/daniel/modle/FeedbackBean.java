/*
 * Holds one feedback record; BookingResultBean carries one as its feedback field. Only accessors,
 * and no setter checks its value.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * Feedback on a completed booking: five ratings in stars, a recommendation and a note.
 */
public class FeedbackBean implements Serializable {
    private int id;
    /**
     * The ratings are plain ints with no range check, so 0, negative or values above the star
     * scale pass through unchanged.
     */
    private int customerService;
    private int inflightService;
    private int takeOffPrecision;
    private int groundService;
    private int bookingSpeed;
    /**
     * Defaults to false when unset.
     */
    private boolean recommend;
    private String notes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomerService() {
        return customerService;
    }

    public void setCustomerService(int customerService) {
        this.customerService = customerService;
    }

    public int getInflightService() {
        return inflightService;
    }

    public void setInflightService(int inflightService) {
        this.inflightService = inflightService;
    }

    public int getTakeOffPrecision() {
        return takeOffPrecision;
    }

    public void setTakeOffPrecision(int takeOffPrecision) {
        this.takeOffPrecision = takeOffPrecision;
    }

    public int getGroundService() {
        return groundService;
    }

    public void setGroundService(int groundService) {
        this.groundService = groundService;
    }

    public int getBookingSpeed() {
        return bookingSpeed;
    }

    public void setBookingSpeed(int bookingSpeed) {
        this.bookingSpeed = bookingSpeed;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
