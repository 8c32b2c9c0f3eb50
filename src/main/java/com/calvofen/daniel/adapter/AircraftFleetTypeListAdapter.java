package com.calvofen.daniel.adapter;

import com.calvofen.daniel.event.AircraftFleetEvent;

/**
 * A level's aircraft types; a tapped row opens that type's details.
 */
public class AircraftFleetTypeListAdapter extends AircraftFleetListAdapter {

    public AircraftFleetTypeListAdapter() {
        super(AircraftFleetEvent.TODETAIL);
    }
}
