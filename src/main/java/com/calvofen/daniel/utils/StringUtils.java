package com.calvofen.daniel.utils;

import com.calvofen.daniel.BaseApplication;

public class StringUtils {

    /**
     * True for null and for text that is empty or only spaces.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * English reads "place, country"; Chinese puts the country first: "country place".
     */
    public static String getI18NAddress(String country, String place) {
        if (BaseApplication.isEnglish())
            return place + ", " + country;
        return country + " " + place;
    }
}
