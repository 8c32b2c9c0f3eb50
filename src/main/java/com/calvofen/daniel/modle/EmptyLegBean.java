/*
 * Holds one empty-leg offer: flight details, photos, flags, audit fields and two prices, one per
 * person and one for the whole aircraft. The price value, currency and unit shown to the user are
 * derived rather than read from fields. Each of those getters checks whether the per-person price
 * is above zero and otherwise falls back to the aircraft price, so all three describe the same
 * price.
 */
package com.calvofen.daniel.modle;

import com.calvofen.daniel.R;
import com.calvofen.daniel.utils.Resource;

import java.io.Serializable;
import java.util.List;

public class EmptyLegBean implements Serializable{

    private String aircraftPerformance;
    /**
     * Per-person price; it must be non-null because every price getter reads it first.
     */
    private EmptyLegPrice individualPrice;
    /**
     * Whole-aircraft price; it is read only when the per-person price is not above zero, and must
     * then be non-null.
     */
    private EmptyLegPrice aircraftPrice;
    private List<EmptyLegPhoto> photos;
    private EmptyLegFlight flight;
    /**
     * Only flags the price as estimated; it does not change which price the getters pick.
     */
    private boolean priceEstimated;
    private boolean recommended;
    private boolean available;
    private String createdOn;
    private String modifiedOn;
    private String aircraft;
    private String otherDetails;
    private int id;
    private int userId;
    private int conversationId;
    private int departureCityId;
    private float priceValue;
    private String priceCurrency;
    private int yearOfMake;
    private String interiorRefurbished;
    private int maximumPassengers;
    private String category;
    private int createdBy;
    private int modifiedBy;
    /**
     * Kept as a string here, while EmptyLegFlight holds its own int number.
     */
    private String number;


    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Example: a per-person price of 0 and an aircraft price of 12000 returns 12000, while a
     * per-person price of 850 returns 850 whatever the aircraft price is. A negative or NaN
     * per-person price also falls through to the aircraft price, because the test is strictly
     * greater than 0.
     */
    public float getPriceValue() {
        if (individualPrice.getPrice() > 0.0f) {
            return individualPrice.getPrice();
        } else {
            return aircraftPrice.getPrice();
        }
    }

    public void setPriceValue(float priceValue) {
    }

    public void setIndividualPrice(EmptyLegPrice individualPrice) {
        this.individualPrice = individualPrice;
    }

    public EmptyLegPrice getIndividualPrice() {
        return individualPrice;
    }

    public void setAircraftPrice(EmptyLegPrice aircraftPrice) {
        this.aircraftPrice = aircraftPrice;
    }

    public EmptyLegPrice getAircraftPrice() {
        return aircraftPrice;
    }

    /**
     * Uses the same test as getPriceValue, so the currency belongs to the price that getter
     * returns.
     */
    public String getPriceCurrency() {
        if (individualPrice.getPrice() > 0.0f) {
            return individualPrice.getCurrency();
        } else {
            return aircraftPrice.getCurrency();
        }
    }

    public void setPriceCurrency(String priceCurrency) {
    }

    /**
     * Follows the same test, giving per-person text when the individual price is above zero and
     * per-jet text otherwise; the text is looked up through Resource on each call.
     */
    public String getPriceUnit() {
        if (individualPrice.getPrice() > 0.0f) {
            return  Resource.getString(R.string.emptylegs_list_price_unit_per_person);
        } else {
            return Resource.getString(R.string.emptylegs_list_price_unit_per_jet);
        }
    }

    public boolean isPriceEstimated() {
        return priceEstimated;
    }

    public void setPriceEstimated(boolean priceEstimated) {
        this.priceEstimated = priceEstimated;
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

    public int getMaximumPassengers() {
        return maximumPassengers;
    }

    public void setMaximumPassengers(int maximumPassengers) {
        this.maximumPassengers = maximumPassengers;
    }

    public String getAircraftPerformance() {
        return aircraftPerformance;
    }

    public void setAircraftPerformance(String aircraftPerformance) {
        this.aircraftPerformance = aircraftPerformance;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show in this bean.
     */
    public List<EmptyLegPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<EmptyLegPhoto> photos) {
        this.photos = photos;
    }

    /**
     * Null for a bean whose flight was never set.
     */
    public EmptyLegFlight getFlight() {
        return flight;
    }

    public void setFlight(EmptyLegFlight flight) {
        this.flight = flight;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(int modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public int getDepartureCityId() {
        return departureCityId;
    }

    public void setDepartureCityId(int departureCityId) {
        this.departureCityId = departureCityId;
    }
}
