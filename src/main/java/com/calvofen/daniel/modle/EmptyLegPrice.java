/*
 * Pairs an amount with a currency code, with accessors only.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * A price of an empty leg; 0 means not offered.
 */
public class EmptyLegPrice implements Serializable {
    /**
     * A float keeps about seven significant digits, so an amount such as 123456.78 is held only
     * approximately.
     */
    private float price;
    private String currency;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
