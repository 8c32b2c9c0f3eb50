/*
 * Pairs a latitude with a longitude, with accessors only. There are no range checks, and an unset
 * point reads as 0, 0.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * A latitude and longitude, in degrees.
 */
public class LocationPoint implements Serializable {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
