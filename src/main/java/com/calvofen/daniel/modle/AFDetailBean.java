/*
 * A Serializable holder with a getter and a setter per field and no logic, so a whole detail can
 * travel as an Intent or Bundle extra. No setter checks its value, so zero, negative or null
 * values pass through unchanged.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;
import java.util.List;

/**
 * An aircraft type's details, as AircraftFleets/details answers. Sizes are in metres, range in NM, ceiling in ft.
 */
public class AFDetailBean implements Serializable {
    private String model;
    private String introduction;
    /**
     * Photos use the same EmptyLegPhoto type as listings, so they can feed ELDetailImgAdapter,
     * which shows each photo's MEDIUM copy. This is null when nothing set it.
     */
    private List<EmptyLegPhoto> photos;
    private String aircraftType;
    private String manufacturer;
    /**
     * The int fields stay 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int seats;
    /**
     * Range in NM and ceiling in ft are whole numbers.
     */
    private int maximumRange;
    private int maximumCruiseAltitude;
    private String engine;
    private int cruiseSpeed;
    /**
     * The cabin sizes in metres are doubles, 0.0 when unset.
     */
    private double cabinHeight;
    private double cabinLength;
    private double cabinWidth;
    private double cabinVolume;
    /**
     * The outer sizes in metres, 0.0 when unset.
     */
    private double externalHeight;
    private double externalLength;
    private double externalWingspan;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<EmptyLegPhoto> getPhotos() {
        return photos;
    }

    /**
     * Stores the given list reference, so later changes to that list show through getPhotos.
     */
    public void setPhotos(List<EmptyLegPhoto> photos) {
        this.photos = photos;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public int getMaximumRange() {
        return maximumRange;
    }

    public void setMaximumRange(int maximumRange) {
        this.maximumRange = maximumRange;
    }

    public int getMaximumCruiseAltitude() {
        return maximumCruiseAltitude;
    }

    public void setMaximumCruiseAltitude(int maximumCruiseAltitude) {
        this.maximumCruiseAltitude = maximumCruiseAltitude;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public int getCruiseSpeed() {
        return cruiseSpeed;
    }

    public void setCruiseSpeed(int cruiseSpeed) {
        this.cruiseSpeed = cruiseSpeed;
    }

    public double getCabinHeight() {
        return cabinHeight;
    }

    public void setCabinHeight(double cabinHeight) {
        this.cabinHeight = cabinHeight;
    }

    public double getCabinLength() {
        return cabinLength;
    }

    public void setCabinLength(double cabinLength) {
        this.cabinLength = cabinLength;
    }

    public double getCabinWidth() {
        return cabinWidth;
    }

    public void setCabinWidth(double cabinWidth) {
        this.cabinWidth = cabinWidth;
    }

    public double getCabinVolume() {
        return cabinVolume;
    }

    public void setCabinVolume(double cabinVolume) {
        this.cabinVolume = cabinVolume;
    }

    public double getExternalHeight() {
        return externalHeight;
    }

    public void setExternalHeight(double externalHeight) {
        this.externalHeight = externalHeight;
    }

    public double getExternalLength() {
        return externalLength;
    }

    public void setExternalLength(double externalLength) {
        this.externalLength = externalLength;
    }

    public double getExternalWingspan() {
        return externalWingspan;
    }

    /**
     * Like every setter here, it stores the value as given.
     */
    public void setExternalWingspan(double externalWingspan) {
        this.externalWingspan = externalWingspan;
    }
}
