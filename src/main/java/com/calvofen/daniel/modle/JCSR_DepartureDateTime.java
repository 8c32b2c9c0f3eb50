/*
 * Holds one flight time as UTC and local strings plus a calculated flag. It answers timing
 * questions by parsing the local string with DATEFORMAT and comparing the result with the current
 * clock.
 */
package com.calvofen.daniel.modle;

import com.calvofen.daniel.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class JCSR_DepartureDateTime implements Serializable {

    /**
     * The trailing Z in the pattern is a numeric zone offset such as +0100, so a parsed value is
     * an absolute instant that can be compared with System.currentTimeMillis.
     */
    public static final String DATEFORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private String utc;

    private String local;

    private boolean calculated;

    public String getUtc() {
        return utc;
    }

    public void setUtc(String utc) {
        this.utc = utc;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public boolean isCalculated() {
        return calculated;
    }

    public void setCalculated(boolean calculated) {
        this.calculated = calculated;
    }


    public boolean hasLocalTime() {
        return this.local != null;
    }

    public Date getLocalDateTime() {
        return DateUtils.formatDate(local, DATEFORMAT);
    }


    public boolean hasPassed() {
        Date localDate = getLocalDateTime();
        return System.currentTimeMillis() - localDate.getTime() > 0;
    }

    /**
     * True only for times strictly after now and less than 24 hours ahead; a time exactly now or
     * already past gives false.
     */
    public boolean isInTheNext24Hours() {
        Date localDate = getLocalDateTime();
        long duration = localDate.getTime() - System.currentTimeMillis();
        // 24 hours in milliseconds
        return duration < 86400000L && duration > 0;
    }

}
