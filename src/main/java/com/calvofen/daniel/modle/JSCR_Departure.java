/*
 * Holds an airport at one end of a flight: its id, three code fields, name, and city and country
 * as plain strings. getAirportCode is the only logic; it picks one code to show from the three.
 */
package com.calvofen.daniel.modle;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * An airport at one end of a flight, with its city and country names as plain strings.
 */
public class JSCR_Departure implements Serializable {
    /**
     * An int id, defaulting to 0 when unset.
     */
    private int airportId;
    private String icao;
    private String iata;
    private String faa;
    private String name;
    private String city;
    private String country;

    public int getAirportId() {
        return airportId;
    }

    public void setAirportId(int airportId) {
        this.airportId = airportId;
    }

    public String getIcao() {
        return icao;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }

    public String getIata() {
        return iata;
    }

    public void setIata(String iata) {
        this.iata = iata;
    }

    public String getFaa() {
        return faa;
    }

    public void setFaa(String faa) {
        this.faa = faa;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * IATA, else ICAO, else FAA, else "".
     */
    public String getAirportCode() {
        // TextUtils.isEmpty treats null and "" alike, so an empty code falls through to the next.
        // With iata null and icao "ABCD", the result is "ABCD".
        if (!TextUtils.isEmpty(iata))
            return iata;
        if (!TextUtils.isEmpty(icao))
            return icao;
        if (!TextUtils.isEmpty(faa))
            return faa;
        // Returns "" instead of null when all three codes are empty, so the result can be shown or
        // joined without a null check.
        return "";
    }
}
