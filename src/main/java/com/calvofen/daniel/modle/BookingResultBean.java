/*
 * Holds the whole booking for the detail screen: its flights, the aircraft offered, the purchase
 * order and the feedback. There is no logic, only accessors. Serializing an instance also
 * serializes every non-transient field, so Flight, PurchaseOrderBean, Aircrafts and FeedbackBean
 * must all be serializable for it to work.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A booking as the detail screen shows it. status picks the BookingStatus (see
 * BookingStatusFactory); a feedbackId above 0 means feedback was given.
 */
public class BookingResultBean implements Serializable {
    private int id;
    private String number;
    /**
     * An unset status stays at Java's default 0.
     */
    private int status;
    private List<Flight> flights;
    private List<Aircrafts> aircrafts;
    private PurchaseOrderBean purchaseOrder;
    /**
     * The feedback object and feedbackId are separate fields, and nothing here keeps them in step.
     */
    private FeedbackBean feedback;
    /**
     * An unset value stays at 0, which the above-0 rule reads as no feedback given.
     */
    private int feedbackId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Flight> getFlights() {
        return flights;
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
    }

    public List<Aircrafts> getAircrafts() {
        return aircrafts;
    }

    public void setAircrafts(List<Aircrafts> aircrafts) {
        this.aircrafts = aircrafts;
    }

    public PurchaseOrderBean getPurchaseOrder() {
        return purchaseOrder;
    }

    public void setPurchaseOrder(PurchaseOrderBean purchaseOrder) {
        this.purchaseOrder = purchaseOrder;
    }

    public FeedbackBean getFeedback() {
        return feedback;
    }

    public void setFeedback(FeedbackBean feedback) {
        this.feedback = feedback;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }
}
