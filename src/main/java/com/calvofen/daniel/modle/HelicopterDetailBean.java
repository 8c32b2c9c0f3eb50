/*
 * Holds one route: its title, its place names, its named start and end points with coordinates,
 * photos, two free text fields and the helicopters offered on it. There is no logic, only
 * accessors. Each photo is an EmptyLegPhoto with several sized copies, and each helicopter is a
 * HelicopterHelicopters with its own price and photos.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A helicopter charter route in full, as HelicopterCharters/details answers.
 */
public class HelicopterDetailBean implements Serializable {
    private int id;
    private String title;
    /**
     * These are the route's photos, separate from the photos each helicopter carries.
     */
    private List<EmptyLegPhoto> photos;
    /**
     * Country, province and region are plain strings; nothing here checks them against each other.
     */
    private String country;
    private String province;
    private String region;
    /**
     * The display names and the coordinates of each end are kept apart, so a name need not match
     * its LocationPoint.
     */
    private String startName;
    private String endName;
    /**
     * Coordinates are in degrees, as LocationPoint holds them.
     */
    private LocationPoint start;
    private LocationPoint end;
    /**
     * otherDetails and highlights are free text kept as given.
     */
    private String otherDetails;
    private String highlights;
    /**
     * Each entry is one helicopter offer with its own id, capacity, price and photos.
     */
    private List<HelicopterHelicopters> helicopters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<EmptyLegPhoto> getPhotos() {
        return photos;
    }

    public void setPhotos(List<EmptyLegPhoto> photos) {
        this.photos = photos;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public LocationPoint getStart() {
        return start;
    }

    public void setStart(LocationPoint start) {
        this.start = start;
    }

    public LocationPoint getEnd() {
        return end;
    }

    public void setEnd(LocationPoint end) {
        this.end = end;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public String getHighlights() {
        return highlights;
    }

    public void setHighlights(String highlights) {
        this.highlights = highlights;
    }

    public List<HelicopterHelicopters> getHelicopters() {
        return helicopters;
    }

    public void setHelicopters(List<HelicopterHelicopters> helicopters) {
        this.helicopters = helicopters;
    }
}
