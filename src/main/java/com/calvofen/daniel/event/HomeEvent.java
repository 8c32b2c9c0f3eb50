/*
 * Message object holding a single string tag for app-level navigation, drawer and session actions,
 * listed in the constants.
 */
package com.calvofen.daniel.event;

public class HomeEvent {
    public static final String OPENDRAWE ="opendrawer";
    public static final String CLOSEDRAWE="closedrawer";
    public static final String TOEMPTYLEGS="toemptyleg";
    public static final String  TOMARKET="tomarket";
    public static final String TOHELICOPTER ="tohelicopter";
    public static final String TOJET ="tojet";
    public static final String TOFLEET="tofleet";
    public static final String TOUSERSETTING ="tousersetting";
    public static final String TOMESSAGE ="tomessage";
    public static final String TOABOUTUS ="toaboutus";
    public static final String TOBOOKING="tobooking";
    public static final String TOHOME="tohome";
    public static final String TOLOGOUT="tologout";
    public static final String RESTART="restart";

    /**
     * Any string is accepted here or through setEvent. Nothing checks it against the constants, so
     * receivers must ignore unknown tags themselves.
     */
    private String event;

    public HomeEvent(String event) {
        this.event=event;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
