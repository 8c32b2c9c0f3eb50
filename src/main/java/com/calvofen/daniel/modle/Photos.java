/*
 * Serializable holder for four versions of one photo keyed by size: medium, large, thumbnail and
 * small, each a plain string.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

public class Photos implements Serializable {

    /**
     * Field and accessor names keep the upper-case size keys, so getMEDIUM and setMEDIUM pair with
     * MEDIUM.
     */
    private String MEDIUM;

    private String LARGE;

    private String THUMBNAIL;

    private String SMALL;

    public String getMEDIUM() {
        return MEDIUM;
    }

    public void setMEDIUM(String MEDIUM) {
        this.MEDIUM = MEDIUM;
    }

    public String getLARGE() {
        return LARGE;
    }

    public void setLARGE(String LARGE) {
        this.LARGE = LARGE;
    }

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getSMALL() {
        return SMALL;
    }

    public void setSMALL(String SMALL) {
        this.SMALL = SMALL;
    }
}
