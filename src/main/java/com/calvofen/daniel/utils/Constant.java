/*
 * Groups app-wide string constants with one helper that turns an invoice type code into a
 * localized label through Resource.
 */
package com.calvofen.daniel.utils;

import com.calvofen.daniel.R;

import java.util.Locale;

public class Constant {
    public static final String lag_zh = Locale.SIMPLIFIED_CHINESE.getLanguage();

    public static final String lag_en = Locale.US.getLanguage();

    public static final String BOSSPHONE = "4001234567";

    /**
     * Only 1 and 2 are mapped; 0, negatives or any other code give an empty string.
     */
    public static String getInvoiceType(int type) {
        if (1 == type) {
            return Resource.getString(R.string.company);
        } else if (2 == type) {
            return Resource.getString(R.string.personal);
        }
        return "";
    }

    public static final String SMALL= "SMALL";
    public static final String MEDIUM = "MEDIUM";
    public static final String LARGE = "LARGE";
    public static final String THUMBNAIL = "THUMBNAIL";


}
