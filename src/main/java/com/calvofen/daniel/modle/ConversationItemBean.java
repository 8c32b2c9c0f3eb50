package com.calvofen.daniel.modle;

import com.alibaba.fastjson.annotation.JSONField;

import org.json.JSONObject;

/**
 * One message of a conversation. createdOn is UTC ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") and createdBy
 * the author's user id. It is cached as fastjson text, so the read flag keeps its key "read".
 */
public class ConversationItemBean {
    private int id;
    private int conversationId;
    private String text;
    private String createdOn;
    private int createdBy;
    private boolean read;

    public ConversationItemBean() {
    }

    /**
     * From a message the socket pushes, which has the same keys as the REST replies.
     */
    public ConversationItemBean(JSONObject json) {
        id = json.optInt("id");
        conversationId = json.optInt("conversationId");
        text = json.optString("text", null);
        createdOn = json.optString("createdOn", null);
        createdBy = json.optInt("createdBy");
        read = json.optBoolean("read");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getConversationId() {
        return conversationId;
    }

    public void setConversationId(int conversationId) {
        this.conversationId = conversationId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public boolean isRead() {
        return read;
    }

    @JSONField(name = "read")
    public void setIsRead(boolean read) {
        this.read = read;
    }
}
