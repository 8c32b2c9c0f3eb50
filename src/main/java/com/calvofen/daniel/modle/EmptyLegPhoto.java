/*
 * Wraps a list of EmptyLegCopy, each a size label and a URL. Picking which size to show is left to
 * the caller.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A photo held in several sizes.
 */
public class EmptyLegPhoto implements Serializable {
    private List<EmptyLegCopy> copies;

    public List<EmptyLegCopy> getCopies() {
        return copies;
    }

    public void setCopies(List<EmptyLegCopy> copies) {
        this.copies = copies;
    }
}
