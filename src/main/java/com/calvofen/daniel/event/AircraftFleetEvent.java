/*
 * Message object that pairs one of three string tags (type, level, detail) with an optional
 * AFListBean. The one-argument constructor leaves the bean null, and both fields stay mutable
 * through setters.
 */
package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.AFListBean;

public class AircraftFleetEvent {
    public static final String TOTYPE="totype";
    public static final String TOLEVEL="tolevel";
    public static final String TODETAIL="todetail";

    private String event;
    private AFListBean bean;

    public AircraftFleetEvent(String event) {
        this.event=event;
    }

    public AircraftFleetEvent(String event, AFListBean bean) {
        this.event=event;
        this.bean=bean;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public AFListBean getBean() {
        return bean;
    }

    public void setBean(AFListBean bean) {
        this.bean = bean;
    }
}
