/*
 * Holds an airport's name and its code fields, with accessors only. EmptyLegArrival extends it, so
 * any field added here also appears on arrivals.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * The departure airport of an empty leg.
 */
public class EmptyLegDeparture implements Serializable {
    private String name;
    /**
     * IATA, ICAO and FAA are separate code systems; each is stored as given.
     */
    private String iata;
    private String icao;
    private String faa;
    /**
     * Stored as its own field, not derived from iata, icao or faa here.
     */
    private String airportCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIata() {
        return iata;
    }

    public void setIata(String iata) {
        this.iata = iata;
    }

    public String getIcao() {
        return icao;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }

    public String getFaa() {
        return faa;
    }

    public void setFaa(String faa) {
        this.faa = faa;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }
}
