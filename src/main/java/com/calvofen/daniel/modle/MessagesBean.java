/*
 * Serializable holder for one conversation row, filled through setters and passed whole between
 * screens. The latest message and thumbnail reuse the nested types of BookingBean rather than
 * types of their own. Subject is a nested Serializable class, so it can go along in the same extra
 * as its conversation.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * One conversation of the message list. It travels to the chat screen as the "MessagesBean" extra.
 * modifiedOn is UTC ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); subject is null or names what the
 * conversation is about (area "booking" with its areaId, otherwise a link).
 */
public class MessagesBean implements Serializable {
    private int id;
    private String title;
    /**
     * Kept as text, not a date, so anything that shows it must parse it with the UTC pattern and a
     * UTC zone before converting to local time.
     */
    private String modifiedOn;
    private BookingBean.LastMessage latestMessage;
    private BookingBean.Thumbnail thumbnail;
    /**
     * This is an Integer rather than an int, so an absent count stays null instead of becoming 0.
     * Callers that unbox it must check for null first.
     */
    private Integer unread;
    private Subject subject;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public BookingBean.LastMessage getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(BookingBean.LastMessage latestMessage) {
        this.latestMessage = latestMessage;
    }

    public BookingBean.Thumbnail getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(BookingBean.Thumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Integer getUnread() {
        return unread;
    }

    public void setUnread(Integer unread) {
        this.unread = unread;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

    /**
     * As an int, areaId reads 0 when the server sends none. Check area before trusting areaId, and
     * check link when area is not "booking".
     */
    public static class Subject implements Serializable {
        private String area;
        private int areaId;
        private String link;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
