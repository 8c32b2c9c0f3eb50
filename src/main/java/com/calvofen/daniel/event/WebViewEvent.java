package com.calvofen.daniel.event;

/**
 * Asks AboutusActivity to show the company page in a web view.
 */
public class WebViewEvent {
}
