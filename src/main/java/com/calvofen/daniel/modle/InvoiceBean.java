/*
 * Holds a saved invoice title together with its type, project, receiver, contact and mailing
 * address, with accessors only. Unlike the booking beans it does not implement Serializable.
 */
package com.calvofen.daniel.modle;

/**
 * A saved invoice title: type 1 is company, 2 personal.
 */
public class InvoiceBean {
    private String title;
    /**
     * Nothing here checks for 1 or 2, so other values pass through, and the unset default 0
     * matches neither type.
     */
    private int type;
    /**
     * project, receiver, contact and mailingAddress are plain strings kept as given.
     */
    private String project;
    private String receiver;
    private String contact;
    private String mailingAddress;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }
}
