/*
 * Serializable holder for one charter search result: the aircraft offered, its photos, amenities,
 * performance and estimated price, and the list of Flight legs it covers. It has no logic of its
 * own. Every method reads or replaces one field, and setters store lists by assignment, exactly as
 * given.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;
import java.util.List;

public class JCSR_Item implements Serializable {

    /**
     * Three photo lists coexist: photoUrls of PhotoUrl, and aircraftPhotos and tailPhotos of
     * EmptyLegPhoto. Each is set on its own, and none is filled from another.
     */
    private List<PhotoUrl> photoUrls;

    /**
     * The result is identified three ways: resultId as a string, and id and jetCharterId as ints.
     * Each Flight in flights carries its own id and jetCharterId too, and nothing here checks that
     * they match.
     */
    private String resultId;

    private EstimatPrice estimatedPrice;

    private String category;

    private String aircraft;

    /**
     * Year of make is a bare int that stays 0 when never set, while interiorRefurbished is kept as
     * a string.
     */
    private int yearOfMake;

    private String interiorRefurbished;

    private List<String> amenities;

    /**
     * Aircraft capacity. Each Flight keeps its own passengers count, and nothing here compares the
     * two.
     */
    private int maximumPassengers;

    private AircraftPerformance aircraftPerformance;

    private List<EmptyLegPhoto> aircraftPhotos;

    private List<EmptyLegPhoto> tailPhotos;

    /**
     * Flight legs in the order supplied; the field stays null until setFlights is called.
     */
    private List<Flight> flights;

    private int id;

    private int jetCharterId;

    public String getResultId() {
        return resultId;
    }

    public void setResultId(String resultId) {
        this.resultId = resultId;
    }

    public List<PhotoUrl> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<PhotoUrl> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public EstimatPrice getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(EstimatPrice estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAircraft() {
        return aircraft;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    public int getYearOfMake() {
        return yearOfMake;
    }

    public void setYearOfMake(int yearOfMake) {
        this.yearOfMake = yearOfMake;
    }

    public String getInteriorRefurbished() {
        return interiorRefurbished;
    }

    public void setInteriorRefurbished(String interiorRefurbished) {
        this.interiorRefurbished = interiorRefurbished;
    }

    public List<String> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public int getMaximumPassengers() {
        return maximumPassengers;
    }

    public void setMaximumPassengers(int maximumPassengers) {
        this.maximumPassengers = maximumPassengers;
    }

    public AircraftPerformance getAircraftPerformance() {
        return aircraftPerformance;
    }

    public void setAircraftPerformance(AircraftPerformance aircraftPerformance) {
        this.aircraftPerformance = aircraftPerformance;
    }

    public List<EmptyLegPhoto> getAircraftPhotos() {
        return aircraftPhotos;
    }

    public void setAircraftPhotos(List<EmptyLegPhoto> aircraftPhotos) {
        this.aircraftPhotos = aircraftPhotos;
    }

    public List<EmptyLegPhoto> getTailPhotos() {
        return tailPhotos;
    }

    public void setTailPhotos(List<EmptyLegPhoto> tailPhotos) {
        this.tailPhotos = tailPhotos;
    }

    public List<Flight> getFlights() {
        return flights;
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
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
}
