/*
 * Carries an event name fixed at construction and a HelicopterRouterBean that stays null until
 * setBean is called. The sender therefore attaches the route after creating the event, and getBean
 * returns null if it never did.
 */
package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.HelicopterRouterBean;

/**
 * "todetail" with the route to open; HelicopterActivity receives it.
 */
public class HelicopterEvent {
    private String event;
    private HelicopterRouterBean bean;

    public HelicopterEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public HelicopterRouterBean getBean() {
        return bean;
    }

    public void setBean(HelicopterRouterBean bean) {
        this.bean = bean;
    }
}
