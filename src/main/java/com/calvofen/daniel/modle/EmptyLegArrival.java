package com.calvofen.daniel.modle;

/**
 * The arrival airport of an empty leg: the same fields as its departure airport.
 */
public class EmptyLegArrival extends EmptyLegDeparture {
}
