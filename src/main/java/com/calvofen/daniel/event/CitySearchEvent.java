package com.calvofen.daniel.event;

/**
 * "search" opens the city search, "update" tells that a city was picked and stored.
 */
public class CitySearchEvent {
    private String event;

    public CitySearchEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
