package com.calvofen.daniel.modle;

/**
 * The answer to a custom helicopter trip request; the app only checks that one came.
 */
public class HelicopterCustomBean {
}
