package com.calvofen.daniel.event;

import android.support.annotation.NonNull;

import com.calvofen.daniel.intef.HelicopterRegion;
import com.calvofen.daniel.modle.HelicopterRegionBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable message carrying a list of HelicopterRegionBean and an optional HelicopterRegion.
 * The region is null until setRegion is called.
 */
public class HelicopterSearchEvent implements Serializable {
    private List<HelicopterRegionBean> beans;
    private HelicopterRegion region;

    public HelicopterRegion getRegion() {
        return region;
    }

    public void setRegion(HelicopterRegion region) {
        this.region = region;
    }

    public HelicopterSearchEvent(@NonNull List<HelicopterRegionBean> beanList) {
        beans=beanList;
    }

    public List<HelicopterRegionBean> getBeans() {
        return beans;
    }

    public void setBeans(List<HelicopterRegionBean> beans) {
        this.beans = beans;
    }
}
