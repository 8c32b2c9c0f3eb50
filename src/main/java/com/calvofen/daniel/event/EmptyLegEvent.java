/*
 * Message object for empty-leg screens: a string tag from the constants plus an optional value,
 * time key and EmptyLegBean. All fields are mutable, and anything not given to a constructor
 * starts null.
 */
package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.EmptyLegBean;

public class EmptyLegEvent {
    public static final String DATE="selecteddate";
    public static final String PASSAGER="passagernumber";
    public static final String TIME="selectedtime";
    /**
     * Holds the same string as AircraftFleetEvent.TODETAIL, so comparing only tag strings cannot
     * tell those two events apart.
     */
    public static final String TODETAILFM="todetail";
    public static final String ALLFM="allfragment";

    private String event;
    private String value;
    private String timeKey;
    private EmptyLegBean bean;

    public static String getALLFM() {
        return ALLFM;
    }

    public EmptyLegEvent(String event) {
        this.event=event;
    }

    /**
     * The second argument goes to timeKey, not value, so getValue stays null after this
     * constructor.
     */
    public EmptyLegEvent(String event, String timeKey) {
        this.event=event;
        this.timeKey=timeKey;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public void setTimeKey(String timeKey) {
        this.timeKey = timeKey;
    }

    public EmptyLegBean getBean() {
        return bean;
    }

    public void setBean(EmptyLegBean bean) {
        this.bean = bean;
    }
}
