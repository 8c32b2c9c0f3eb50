package com.calvofen.daniel.event;

import com.alibaba.fastjson.JSONObject;

/**
 * The answer to a market request: object is null on failure, with errorMsg telling why.
 */
public class AircraftMarketReminderEvent {
    private String event;
    private JSONObject object;
    private String errorMsg;

    public AircraftMarketReminderEvent(String event, JSONObject object, String errorMsg) {
        this.event = event;
        this.object = object;
        this.errorMsg = errorMsg;
    }

    public String getEvent() {
        return event;
    }

    public JSONObject getObject() {
        return object;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
