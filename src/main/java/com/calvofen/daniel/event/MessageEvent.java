package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.ConversationItemBean;

import java.util.List;

/**
 * Message news for the drawer badge and the message screens. event is "unreadmessagescount"
 * (value: unread total), "readmessagescount" (value: how many of conversation msgId were read)
 * or "unreadmessages" (array: new items of conversation msgId).
 */
public class MessageEvent {
    private String event;
    private int msgId;
    private int value;
    private List<ConversationItemBean> array;

    public MessageEvent(String event, int msgId, int value, List<ConversationItemBean> array) {
        this.event = event;
        this.msgId = msgId;
        this.value = value;
        this.array = array;
    }

    public String getEvent() {
        return event;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getValue() {
        return value;
    }

    public List<ConversationItemBean> getArray() {
        return array;
    }
}
