package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * A booking's purchase order: documentUrl is the absolute address of its PDF.
 */
public class PurchaseOrderBean implements Serializable {
    private int id;
    private String documentUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }
}
