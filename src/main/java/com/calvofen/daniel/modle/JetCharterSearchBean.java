/*
 * Holds a search request: its legs, a currency code, chosen category codes and two flags. Because
 * it is sent through its getters, renaming an accessor can change the key the server receives.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A jet charter search: its legs and options, sent as JSON through its getters.
 */
public class JetCharterSearchBean implements Serializable {
    private List<JetCharterSearchFlight> flights;
    private String currency;
    /**
     * Categories are plain code strings; nothing here checks them.
     */
    private List<String> categories;
    /**
     * Both flags default to false when unset.
     */
    private boolean noFuelStop;
    private boolean favorite;

    public List<JetCharterSearchFlight> getFlights() {
        return flights;
    }

    public void setFlights(List<JetCharterSearchFlight> flights) {
        this.flights = flights;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public boolean isNoFuelStop() {
        return noFuelStop;
    }

    public void setNoFuelStop(boolean noFuelStop) {
        this.noFuelStop = noFuelStop;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
