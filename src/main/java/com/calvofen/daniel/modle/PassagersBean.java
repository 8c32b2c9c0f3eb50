/*
 * Serializable holder of one passenger record, filled through its setters and read through its
 * getters, so it can be passed whole between screens as an extra.
 */
package com.calvofen.daniel.modle;

import java.io.Serializable;

/**
 * A passenger on one flight of a booking. documentType is 1 to 4, gender "F" or "M" and
 * birthDate UTC text, e.g. "1980-05-04T00:00:00.000Z".
 */
public class PassagersBean implements Serializable {
    private int id;
    private String name;
    /**
     * The setter stores any int as given, so the range of 1 to 4 holds only as callers keep it.
     */
    private int documentType;
    private String documentNumber;
    private String gender;
    /**
     * The value is text at midnight UTC, so converting it to a zone west of UTC shows the previous
     * day. For example, "1980-05-04T00:00:00.000Z" reads as May 3 in UTC-5.
     */
    private String birthDate;
    /**
     * Together with flightId, this ties the passenger to one aircraft and one flight of the
     * booking. Both read 0 until set.
     */
    private int aircraftId;
    private int flightId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getAircraftId() {
        return aircraftId;
    }

    public void setAircraftId(int aircraftId) {
        this.aircraftId = aircraftId;
    }

    public int getFlightId() {
        return flightId;
    }

    public void setFlightId(int flightId) {
        this.flightId = flightId;
    }
}
