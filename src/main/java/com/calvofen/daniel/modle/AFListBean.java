package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * One entry of the fleet: a maker, a level or an aircraft type. Its children are listed with parent=id.
 */
public class AFListBean implements Serializable {
    private int id;
    private String model;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
