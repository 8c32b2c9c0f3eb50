package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.JCSR_Item;

/**
 * Actions on the search result screens, handled by SearchResultActivity; add, delete, detail and
 * toggle carry the aircraft.
 */
public class SearchResultEvent {
    private String event;
    private JCSR_Item object;

    public SearchResultEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public JCSR_Item getObject() {
        return object;
    }

    public void setObject(JCSR_Item object) {
        this.object = object;
    }
}
