package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * A market aircraft's asking price and the symbol of its currency.
 */
public class MarketPurchasePrice implements Serializable {
    private String currencySymbol;
    private double value;

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
