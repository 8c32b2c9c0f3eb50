/*
 * Serializable wrapper of a single photo address, so a list of them can be passed between screens
 * with their result.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * One photo of a search result.
 */
public class PhotoUrl implements Serializable {
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
