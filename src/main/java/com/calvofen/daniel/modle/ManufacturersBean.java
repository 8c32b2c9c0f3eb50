package com.calvofen.daniel.modle;

/**
 * An aircraft manufacturer from the local database: its English and Chinese names and the code
 * sent to the server.
 */
public class ManufacturersBean {
    private String name_en;
    private String name_zh;
    private String value;

    public ManufacturersBean(String name_en, String name_zh, String value) {
        this.name_en = name_en;
        this.name_zh = name_zh;
        this.value = value;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_zh() {
        return name_zh;
    }

    public String getValue() {
        return value;
    }
}
