package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.MarketAircraftBean;

/**
 * Market actions on the bus: "request" (value: the listing's id), "delete" (obj: the listing),
 * "choosephoto" and "categorychange".
 */
public class MarketEvent {
    private String event;
    private String value;
    private MarketAircraftBean obj;

    public MarketEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public MarketAircraftBean getObj() {
        return obj;
    }

    public void setObj(MarketAircraftBean obj) {
        this.obj = obj;
    }
}
