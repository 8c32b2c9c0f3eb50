package com.calvofen.daniel.modle;

import java.util.List;

/**
 * One category of a jet charter search result with the aircraft found in it.
 */
public class JCSRBean {
    private String category;
    private List<JCSR_Item> aircrafts;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<JCSR_Item> getAircrafts() {
        return aircrafts;
    }

    public void setAircrafts(List<JCSR_Item> aircrafts) {
        this.aircrafts = aircrafts;
    }
}
