/*
 * Serializable message carrying a string tag, typically ARRIVAL or DEPARTURE, with an optional
 * string value and AirportBean. Neither constructor sets the AirportBean; it is only attached
 * later through setAirportBean.
 */
package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.AirportBean;

import java.io.Serializable;

public class AirportSearchEvent implements Serializable {
    public static final String ARRIVAL="arrival";
    public static final String DEPARTURE="departure";
    private String event;
    private String value;
    private AirportBean airportBean;

    public AirportBean getAirportBean() {
        return airportBean;
    }

    public void setAirportBean(AirportBean airportBean) {
        this.airportBean = airportBean;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The value stays null here, so receivers reading getValue must allow for that.
     */
    public AirportSearchEvent(String event) {
        this.event=event;
    }

    public AirportSearchEvent(String event, String value) {
        this.event=event;
        this.value=value;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
