package com.calvofen.daniel.modle;

/**
 * One row of the currency table in cwconstant.db; the order and names are not kept, as nothing reads them.
 */
public class CurrencyBean {

    private String display_en;
    private String display_zh;
    private String symbol;
    private String value;

    public CurrencyBean(int _order, String display_en, String name_en, String display_zh, String name_zh, String symbol, String value) {
        this.display_en = display_en;
        this.display_zh = display_zh;
        this.symbol = symbol;
        this.value = value;
    }

    public String getDisplay_en() {
        return display_en;
    }

    public String getDisplay_zh() {
        return display_zh;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getValue() {
        return value;
    }
}
