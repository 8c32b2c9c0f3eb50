/*
 * Base message for booking actions: a string tag drawn from the constants, a booking id, and an
 * optional value string and Aircrafts payload. Each subclass sets the tag in its constructor by
 * writing the protected field directly. It then overrides setEvent as a no-op, so the tag cannot
 * change later while value and aircrafts stay settable.
 */
package com.calvofen.daniel.event;

import com.calvofen.daniel.modle.Aircrafts;

public class BookingEvent {
    public static final String DIRECTIONSTOAIRPORT="directionstoairport";
    public static final String SEEPURCHASEORDERPDF="seepurchaseorderpdf";
    public static final String CONFIRMBOOKING="confirmbooking";
    public static final String CANCLEBOOKING="canclebooking";
    public static final String REQUESTINVOICE="requestinvoice";
    public static final String STARTFEEDBACK="startfeedback";
    public static final String FEEDBACKBOOKING="feedbackbooking";
    public static final String SELECTALLAIRCRAFTS="selectallaircrafts";
    public static final String SHOWAIRCRAFTDETAILS="showaircraftdetails";
    public static final String REMOVEFLGHT="removeflight";
    public static final String EDITPASSENGERSFLIGHT="editpassengersflight";

    /**
     * Has no setter, so it is fixed at construction and stays 0 when the string or no-arg
     * constructor is used.
     */
    protected int id;
    protected String event;
    protected String value;
    protected String timeKey;
    protected Aircrafts aircrafts;

    public BookingEvent(String event) {
        this.event=event;
    }

    public BookingEvent() {
    }

    /**
     * The tag stays null here, so a plain BookingEvent built this way has no event until setEvent
     * is called.
     */
    public BookingEvent(int id) {
        this.id=id;
    }

    public String getEvent() {
        return event;
    }

    /**
     * Subclasses replace this with an empty body, so the call only takes effect on a plain
     * BookingEvent.
     */
    public void setEvent(String event) {
        this.event = event;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public Aircrafts getAircrafts() {
        return aircrafts;
    }

    public void setAircrafts(Aircrafts aircrafts) {
        this.aircrafts = aircrafts;
    }
}
