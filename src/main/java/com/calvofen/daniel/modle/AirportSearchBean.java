/*
 * Flattened, serializable snapshot of an AirportBean for search results, holding ids, codes and
 * one resolved name, all fixed at construction.
 */
package com.calvofen.daniel.modle;

import android.text.TextUtils;

import java.io.Serializable;

public class AirportSearchBean implements Serializable{
    private int id;
    private int airportId;
    private int cityId;
    private int countryId;
    private String icao;
    private String iata;
    private String faa;
    private String name;

    /**
     * id and airportId both come from the same AirportBean id; the country and city ids come from
     * the nested objects, and the name is resolved in the system language current at construction,
     * so a later language change does not reach it.
     */
    public AirportSearchBean(AirportBean airportBean){
        this.icao = airportBean.getIcao();
        this.iata = airportBean.getIata();
        this.faa = airportBean.getFaa();
        this.id = airportBean.getId();
        this.airportId = airportBean.getAirportId();
        this.countryId = airportBean.getCountryId();
        this.cityId = airportBean.getCityId();

        this.name = airportBean.getName();
    }

    public String getIcao() {
        return icao;
    }

    public String getIata() {
        return iata;
    }

    public String getFaa() {
        return faa;
    }

    /**
     * Same IATA, then ICAO, then FAA fallback as AirportBean.
     */
    public String getAirportCode(){
        if (!TextUtils.isEmpty(getIata())) {
            return getIata();
        } else if(!TextUtils.isEmpty(getIcao())){
            return getIcao();
        }else if(!TextUtils.isEmpty(getFaa())){
            return getFaa();
        }else {
            return "";
        }
    }

    public int getAirportId() {
        return airportId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCountryId() {
        return countryId;
    }

    public int getCityId() {
        return cityId;
    }

}
