package com.calvofen.daniel.event;

import android.view.View;

/**
 * Sent by a leg of the jet charter form; "delete" carries the leg's view and its time key.
 */
public class JetCharterEvent {
    private String event;
    private String timeKey;
    private View value;

    public JetCharterEvent(String event, String timeKey) {
        this.event = event;
        this.timeKey = timeKey;
    }

    public String getEvent() {
        return event;
    }

    public String getTimeKey() {
        return timeKey;
    }

    public View getValue() {
        return value;
    }

    public void setValue(View value) {
        this.value = value;
    }
}
