package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * Estimated price of a search result: the amount and its currency code.
 */
public class EstimatPrice implements Serializable {
    private double price;
    private String currency;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
