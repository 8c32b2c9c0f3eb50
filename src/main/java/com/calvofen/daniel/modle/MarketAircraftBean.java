/*
 * Plain serializable holder of one market listing, filled through its setters and read through its
 * getters. Being Serializable lets a whole listing travel in a Bundle. The purchase dialog reads
 * it from its arguments and builds its title, price line and passenger count from these fields.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;
import java.util.List;

/**
 * An aircraft listed in the market (MarketAircrafts/list): the seller's own or another's for sale.
 */
public class MarketAircraftBean implements Serializable {
    /**
     * The purchase dialog's request button posts this id, as text, as the MarketEvent value.
     */
    private int id;
    private String category;
    /**
     * May be null; the purchase dialog then leaves out the price line.
     */
    private MarketPurchasePrice price;
    private List<EmptyLegPhoto> photos;
    private int yearOfMake;
    private int maximumPassengers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public MarketPurchasePrice getPrice() {
        return price;
    }

    public void setPrice(MarketPurchasePrice price) {
        this.price = price;
    }

    public List<EmptyLegPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<EmptyLegPhoto> photos) {
        this.photos = photos;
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
}
