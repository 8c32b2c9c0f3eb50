/*
 * Holds a booking list row, with two nested holders for the last message text and the thumbnail
 * URL. Every class here implements Serializable, because Java serialization of the row fails if
 * any non-transient member's type is not serializable.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * One row of the booking list. It travels to the detail screen as the "BookingBean" extra, where
 * only id and number are read.
 */
public class BookingBean implements Serializable {
    private int id;
    private String number;
    /**
     * Kept as the raw string; nothing here parses or converts the time.
     */
    private String modifiedOn;
    private LastMessage lastMessage;
    private Thumbnail thumbnail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * UTC, e.g. "2016-05-04T08:30:00.000Z".
     */
    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(LastMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Static nested, so an instance holds no hidden reference to an enclosing BookingBean and
     * serializes on its own.
     */
    public static class LastMessage implements Serializable {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Also static nested and Serializable, for the same reason as LastMessage.
     */
    public static class Thumbnail implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
