package com.calvofen.daniel.modle;

/**
 * The answer to a route request; the app only checks that one came.
 */
public class HelicopterRequestResultBean {
}
