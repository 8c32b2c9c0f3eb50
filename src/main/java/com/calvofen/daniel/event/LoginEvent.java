package com.calvofen.daniel.event;

/**
 * A step of the sign-in flow for LoginActivity, with an optional value (the request body that
 * the verify step reuses).
 */
public class LoginEvent {
    private String event;
    private String value;

    public LoginEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
