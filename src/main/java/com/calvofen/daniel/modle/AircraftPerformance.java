/*
 * Serializable holder for two performance figures, range and cruise speed, kept as strings exactly
 * as set, with no parsing, validation or unit conversion.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

public class AircraftPerformance implements Serializable{
    private String maxRangeNM;
    private String cruiseSpeedKnots;

    public String getMaxRangeNM() {
        return maxRangeNM;
    }

    public void setMaxRangeNM(String maxRangeNM) {
        this.maxRangeNM = maxRangeNM;
    }

    public String getCruiseSpeedKnots() {
        return cruiseSpeedKnots;
    }

    public void setCruiseSpeedKnots(String cruiseSpeedKnots) {
        this.cruiseSpeedKnots = cruiseSpeedKnots;
    }
}
