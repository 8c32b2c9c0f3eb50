package com.calvofen.daniel.modle;

/**
 * The booking that a request creates. Callers only check that one came back, so no field is read.
 */
public class BookingRequstBean {
}
