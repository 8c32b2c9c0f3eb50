/*
 * Holds one offered aircraft as a serializable bean. Most members are plain accessors, but four
 * methods derive values. isAvailable merges the stored flag with status. hasFinalPrice and
 * hasAmenities test for content. getAmenitiesList turns the amenity list into one display string,
 * and hasAmenities reports whether that list has any entries.
 */
package com.calvofen.daniel.modle;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One aircraft offered in a booking: prices as display text, performance, photos and the
 * booking's flights as this aircraft flies them. status 1 to 3 counts as available.
 */
public class Aircrafts implements Serializable {
    private int id;
    private int bookingId;
    private String aircraft;
    private String category;
    private int yearOfMake;
    private int maximumPassengers;
    private String interiorRefurbished;
    private int status;
    /**
     * The stored flag alone does not decide availability, since isAvailable also reports true for
     * a status from 1 to 3.
     */
    private boolean available;
    /**
     * Both prices are kept as ready-made text, not numbers, so no arithmetic or currency handling
     * happens here.
     */
    private String estimatedPrice;
    private String finalPrice;
    private AircraftPerformance aircraftPerformance;
    private List<String> amenities;
    private List<Flight> flights;
    private List<Photos> photos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public String getAircraft() {
        return aircraft;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getYearOfMake() {
        return yearOfMake;
    }

    public void setYearOfMake(int yearOfMake) {
        this.yearOfMake = yearOfMake;
    }

    public int getMaximumPassengers() {
        return maximumPassengers;
    }

    public void setMaximumPassengers(int maximumPassengers) {
        this.maximumPassengers = maximumPassengers;
    }

    public String getInteriorRefurbished() {
        return interiorRefurbished;
    }

    public void setInteriorRefurbished(String interiorRefurbished) {
        this.interiorRefurbished = interiorRefurbished;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAvailable() {
        // A true flag wins over any status. With the flag false, status 2 gives true, while status
        // 0 (the int default) or 4 gives false.
        return available || (status >= 1 && status <= 3);
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getEstimatedPrice() {
        return estimatedPrice;
    }

    public void setEstimatedPrice(String estimatedPrice) {
        this.estimatedPrice = estimatedPrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public AircraftPerformance getAircraftPerformance() {
        return aircraftPerformance;
    }

    public void setAircraftPerformance(AircraftPerformance aircraftPerformance) {
        this.aircraftPerformance = aircraftPerformance;
    }

    /**
     * Amenities have a setter but no getter; they are read only through hasAmenities and
     * getAmenitiesList.
     */
    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public List<Flight> getFlights() {
        return flights;
    }

    public void setFlights(List<Flight> flights) {
        this.flights = flights;
    }

    public List<Photos> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photos> photos) {
        this.photos = photos;
    }

    public boolean hasFinalPrice() {
        // TextUtils.isEmpty is true for null and for "", so either means no final price. A string
        // of spaces still counts as a price.
        return !TextUtils.isEmpty(finalPrice);
    }

    public boolean hasAmenities() {
        // Tests for null before size, so a missing list and an empty one both count as no
        // amenities.
        return amenities != null && amenities.size() > 0;
    }

    public String getAmenitiesList(String separator) {
        // Puts the separator between entries, not after the last one. With ["Wi-Fi", "Bar"] and ",
        // " the result is "Wi-Fi, Bar", and an empty list gives "".
        return TextUtils.join(separator, amenities);
    }
}
