/*
 * Serializable holder for one helicopter route offer: title, duration text, passenger limit,
 * estimated time, photos and price parts. The only logic is priceToString, which builds the
 * displayed price from the symbol, the formatted value and the unit label.
 */
package com.calvofen.daniel.modle;

import com.calvofen.daniel.utils.Utils;

import java.io.Serializable;
import java.util.List;

/**
 * 直升机路线 bean
 */
public class HelicopterRouterBean implements Serializable {

    private int id;

    private String title;
    /**
     * 持续时长
     */
    private String days;
    /**
     * 最大承载人数
     */
    private int maximumPassengers;

    /**
     * The price is split into an int value plus separate strings for currency code, unit, unit
     * label and symbol. Only the symbol, the value and the unit label take part in priceToString.
     */
    private int priceValue;

    private String priceCurrency;

    private String priceUnity;

    private String priceUnityDisplay;

    private String priceCurrencySymbol;

    /**
     * Stored as a bare int; this class fixes no unit for it.
     */
    private int estimatedTime;

    private List<EmptyLegPhoto> photos;

    public int getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(int estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public List<EmptyLegPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<EmptyLegPhoto> photos) {
        this.photos = photos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public int getMaximumPassengers() {
        return maximumPassengers;
    }

    public void setMaximumPassengers(int maximumPassengers) {
        this.maximumPassengers = maximumPassengers;
    }

    public int getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(int priceValue) {
        this.priceValue = priceValue;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public String getPriceUnity() {
        return priceUnity;
    }

    public void setPriceUnity(String priceUnity) {
        this.priceUnity = priceUnity;
    }

    public String getPriceUnityDisplay() {
        return priceUnityDisplay;
    }

    public void setPriceUnityDisplay(String priceUnityDisplay) {
        this.priceUnityDisplay = priceUnityDisplay;
    }

    public String getPriceCurrencySymbol() {
        return priceCurrencySymbol;
    }

    public void setPriceCurrencySymbol(String priceCurrencySymbol) {
        this.priceCurrencySymbol = priceCurrencySymbol;
    }

    /**
     * Puts one space between the symbol and the number but none before the unit label. For
     * example, symbol "€", value 1500 and label "/h" give "€ " + Utils.numberformart(1500) + "/h".
     * A null symbol or label is concatenated as the text "null".
     */
    public String priceToString() {
        return getPriceCurrencySymbol() + " " + Utils.numberformart(getPriceValue()) + getPriceUnityDisplay();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
