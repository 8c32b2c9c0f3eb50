package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * One stored size of a photo: size is e.g. "LARGE" or "MEDIUM".
 */
public class EmptyLegCopy implements Serializable {
    private String size;
    private String url;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
