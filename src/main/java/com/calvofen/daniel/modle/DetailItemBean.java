package com.calvofen.daniel.modle;

/**
 * One key and value row of a detail list.
 */
public class DetailItemBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
