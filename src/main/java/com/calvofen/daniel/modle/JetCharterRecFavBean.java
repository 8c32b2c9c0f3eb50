/*
 * Holds a charter query as plain fields: an aircraft category, a no-fuel-stop flag, a currency and
 * its JetCharterRecFavFlight legs. Unlike the other holders in this package, it does not implement
 * Serializable.
 */
package com.calvofen.daniel.modle;

import java.util.List;

public class JetCharterRecFavBean {


    private String category;

    private boolean noFuelStop;

    private String currency;

    private List<JetCharterRecFavFlight> flights;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isNoFuelStop() {
        return noFuelStop;
    }

    public void setNoFuelStop(boolean noFuelStop) {
        this.noFuelStop = noFuelStop;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<JetCharterRecFavFlight> getFlights() {
        return flights;
    }

    public void setFlights(List<JetCharterRecFavFlight> flights) {
        this.flights = flights;
    }
}
