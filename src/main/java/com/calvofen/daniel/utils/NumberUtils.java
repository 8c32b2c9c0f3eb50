/*
 * Formats a number with the default locale's grouping and decimal style.
 */
package com.calvofen.daniel.utils;

import java.text.NumberFormat;

public class NumberUtils {
    public static String formatNumber(Number number){
        return NumberFormat.getNumberInstance().format(number);
    }
}
