/*
 * Converts Date values to display strings, either in an English style with ordinal day suffixes or
 * in a numeric Chinese style, and parses strings in caller-given patterns. Each call builds fresh
 * SimpleDateFormat objects, so no state is shared. Failures are swallowed. String-returning
 * methods print the trace and return an empty string, while the two Date-returning parsers fall
 * back to the current time.
 */
package com.calvofen.daniel.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * 转换日期格式 便于国际化
     */
    public static String formartDateEn(Date date2) {
        return formartDateEn(date2, false);
    }

    /**
     * The suffix is chosen from the day-of-month text before formatting. Day 22 ends in 2 and
     * gives 'nd', while 12 also ends in 2 but hits the 12 exclusion and falls to 'th'.
     * signOnlyDate true leaves out the time.
     */
    public static String formartDateEn(Date date2, boolean signOnlyDate) {
        try {
            String time = "";
            Calendar c1 = GregorianCalendar.getInstance();
            c1.setTime(date2);
            time = c1.get(Calendar.DAY_OF_MONTH) + "";

            String formart = "";
            if (signOnlyDate) {
                formart = "";
            } else {
                formart = " HH:mm";
            }
            SimpleDateFormat format = null;
            if (time.endsWith("1") && !time.endsWith("11")) { // 1结尾并且不是11 取st
                format = new SimpleDateFormat("MMM d'st', yyyy" + formart, Locale.US);
            } else if (time.endsWith("2") && !time.endsWith("12")) { // 2结尾并且不是12 取nd
                format = new SimpleDateFormat("MMM d'nd', yyyy" + formart, Locale.US);
            } else if (time.endsWith("3") && !time.endsWith("13")) { // 3结尾并且不是13 取rd
                format = new SimpleDateFormat("MMM d'rd', yyyy" + formart, Locale.US);
            } else { // 其他用th
                format = new SimpleDateFormat("MMM d'th', yyyy" + formart, Locale.US);
            }
            return format.format(date2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formartDateZh(Date date) {
        return formartDateZh(date, false);
    }

    /**
     * There is no ordinal logic here, and the formatter is built outside the try, so only
     * formatting errors such as a null date are caught.
     */
    public static String formartDateZh(Date date, boolean signOnlyDate) {
        String formart = "";
        if (signOnlyDate) {
            formart = "";
        } else {
            formart = " HH:mm";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd" + formart, Locale.SIMPLIFIED_CHINESE);
        String str = "";
        try {
            str = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Input is parsed in the device default locale, so text fields such as month names must match
     * it; output is always yyyy-MM-dd HH:mm.
     */
    public static String zhformatDate(String time, String inFor) {
        SimpleDateFormat informat = new SimpleDateFormat(inFor, Locale.getDefault());
        SimpleDateFormat outfromart = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE);
        String str = "";
        try {
            Date da = informat.parse(time);
            str = outfromart.format(da);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Same suffix rule as formartDateEn but always date-only; the parameter time is reused to hold
     * the day number.
     */
    public static String enformatDate(String time, String inFor) {
        SimpleDateFormat informat = new SimpleDateFormat(inFor, Locale.getDefault());
        try {
            Date da = informat.parse(time);
            Calendar c1 = GregorianCalendar.getInstance();
            c1.setTime(da);
            time = c1.get(Calendar.DAY_OF_MONTH) + "";

            SimpleDateFormat format = null;
            if (time.endsWith("1") && !time.endsWith("11")) { // 1结尾并且不是11 取st
                format = new SimpleDateFormat("MMM d'st', yyyy", Locale.US);
            } else if (time.endsWith("2") && !time.endsWith("12")) { // 2结尾并且不是12 取nd
                format = new SimpleDateFormat("MMM d'nd', yyyy", Locale.US);
            } else if (time.endsWith("3") && !time.endsWith("13")) { // 3结尾并且不是13 取rd
                format = new SimpleDateFormat("MMM d'rd', yyyy", Locale.US);
            } else { // 其他用th
                format = new SimpleDateFormat("MMM d'th', yyyy", Locale.US);
            }
            return format.format(da);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both patterns use the default locale, so named months or weekdays in outFormart render in
     * the device language.
     */
    public static String formatDate(String time, String inFormat, String outFormart) {
        SimpleDateFormat informat = new SimpleDateFormat(inFormat, Locale.getDefault());
        SimpleDateFormat outfromart = new SimpleDateFormat(outFormart, Locale.getDefault());
        String str = "";
        try {
            Date da = informat.parse(time);
            str = outfromart.format(da);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * On any parse failure, including a null time, the current moment is returned, which callers
     * cannot tell apart from a real result.
     */
    public static Date formatDate(String time, String informat) {
        SimpleDateFormat aa = new SimpleDateFormat(informat);
        Date date;
        try {
            date = aa.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    public static Date formatUTCDate(String time) {
        // The Z is a quoted literal and is not read as a zone, so setTimeZone is what makes the
        // digits count as UTC. Milliseconds are required: a value without .SSS fails to parse and
        // returns the current time.
        SimpleDateFormat aa = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        aa.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date;
        try {
            date = aa.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

}
