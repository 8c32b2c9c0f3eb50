package com.calvofen.daniel.adapter;

import com.calvofen.daniel.event.AircraftFleetEvent;

/**
 * A maker's levels; a tapped row opens that level's type list.
 */
public class AircraftFleetLevelListAdapter extends AircraftFleetListAdapter {

    public AircraftFleetLevelListAdapter() {
        super(AircraftFleetEvent.TOTYPE);
    }
}
