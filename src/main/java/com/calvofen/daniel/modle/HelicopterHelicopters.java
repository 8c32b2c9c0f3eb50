/*
 * Holds one helicopter offer: its id, name, passenger capacity, price and photos. The price comes
 * in three parts: a number, a currency symbol and a unit label. Showing it needs all three, and
 * nothing here formats them.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;
import java.util.List;

/**
 * One helicopter offered on a charter route; posted on the bus when its row is tapped.
 */
public class HelicopterHelicopters implements Serializable {
    private int id;
    private String name;
    private int maximumPassengers;
    /**
     * The amount is a double, kept apart from its symbol and unit text.
     */
    private double priceValue;
    private String priceCurrencySymbol;
    /**
     * The unit label is display text kept as given.
     */
    private String priceUnityDisplay;
    /**
     * Each photo is an EmptyLegPhoto with several sized copies.
     */
    private List<EmptyLegPhoto> photos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaximumPassengers() {
        return maximumPassengers;
    }

    public void setMaximumPassengers(int maximumPassengers) {
        this.maximumPassengers = maximumPassengers;
    }

    public double getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(double priceValue) {
        this.priceValue = priceValue;
    }

    public String getPriceCurrencySymbol() {
        return priceCurrencySymbol;
    }

    public void setPriceCurrencySymbol(String priceCurrencySymbol) {
        this.priceCurrencySymbol = priceCurrencySymbol;
    }

    public String getPriceUnityDisplay() {
        return priceUnityDisplay;
    }

    public void setPriceUnityDisplay(String priceUnityDisplay) {
        this.priceUnityDisplay = priceUnityDisplay;
    }

    public List<EmptyLegPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<EmptyLegPhoto> photos) {
        this.photos = photos;
    }
}
