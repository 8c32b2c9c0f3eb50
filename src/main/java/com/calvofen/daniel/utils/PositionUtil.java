package com.calvofen.daniel.utils;

/**
 * Map coordinate helpers.
 */
public class PositionUtil {

    /**
     * True outside the box that holds mainland China: longitude 72.004 to 137.8347 and latitude
     * 0.8293 to 55.8271.
     */
    public static boolean outOfChina(Gps gps) {
        double lat = gps.getWgLat();
        double lon = gps.getWgLon();
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }
}
