/*
 * Formatting and date helpers used across the app. Numbers become US-style whole numbers, and
 * counts get singular or plural words chosen by the app language. Emails are checked against one
 * regex, minute totals become hour and minute text, and dates are shifted by fixed calendar steps.
 * Localized words come from string resources through Resource, and the current language comes from
 * SPUtils.
 */
package com.calvofen.daniel.utils;

import com.calvofen.daniel.R;

import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Rounds half-even to a whole number and adds comma grouping, so 1234567.5 gives "1,234,568"
     * and 2.5 gives "2".
     */
    public static String numberformart(double price) {
        NumberFormat usFormat = NumberFormat.getIntegerInstance(Locale.US);
        return usFormat.format(price);
    }


    /**
     * Anything below 2, including 0 and negatives, takes the singular unit; 3 gives "3 " followed
     * by the plural unit.
     */
    public static String getPassengerTranslationWithNumber(int number) {

        return number < 2 ? number + " " + Resource.getString(R.string.passager_unit_single)
                : number + " " + Resource.getString(R.string.passager_unit_plural);
    }

    /**
     * Only exactly 1 takes the singular word; 0 and 2 both return the plural.
     */
    public static String getPassengersTranslation(int number) {

        return number == 1 ? Resource.getString(R.string.person)
                : Resource.getString(R.string.person_plural);
    }

    /**
     * Builds the plural by appending "s" to single, and always keeps single after d in the
     * non-English branch.
     */
    public static String numberCheckSingle(int num, final String single, String d) {
        return numberCheck(num, single, single + "s", d, false);
    }

    /**
     * In English, 0 gives the no string plus more, 1 gives "1" plus single, and 2 or above gives
     * the count plus more. In other languages, 0 gives the no string plus single, and any other
     * count is followed by d and then single unless dOnly is set. Example: (3, " seat", " seats",
     * "", false) yields "3 seats" in English and "3 seat" otherwise.
     */
    public static String numberCheck(int num, final String single, String more, String d, boolean dOnly) {

        String result;
        if (SPUtils.getInstance().getAppLanguage().equals(Constant.lag_en)) {
            if (num < 1) {
                result = Resource.getString(R.string.no) + more;
            } else if (num < 2) {
                result = num + single;
            } else {
                result = num + more;
            }
        } else {
            if (num < 1) {
                result = Resource.getString(R.string.no) + single;
            } else {
                result = num + d + (dOnly ? "" : single);
            }

        }

        return result;
    }


    /**
     * The words carry their own leading space because numberCheck joins count and word with no
     * separator.
     */
    public static String passagerStringWithNumber(int number) {

        return
                numberCheck(number, " " + Resource.getString(R.string.person), " " + Resource.getString(R.string.person_plural), "", false);
    }

    public static boolean isValidEmail(String mail) {
        Pattern pattern = Pattern.compile("^[A-Za-z0-9][\\w\\._]*[a-zA-Z0-9]+@[A-Za-z0-9-_]+\\.([A-Za-z]{2,4})") ;
        Matcher mc = pattern.matcher(mail);
        return mc.matches();
    }

    /**
     * 125 gives "2" plus the hour word and a tab, then "5" plus the minutes word. 120 keeps only
     * the hour part with its trailing tab, 45 gives minutes only, and 0 or any negative total
     * gives an empty string.
     */
    public static String printTime(long totalMinutes) {


        String m, h = "";
        long hInt = 0;
        if (totalMinutes >= 60) {
            hInt = totalMinutes / 60;
            h = hInt + Resource.getString(R.string.hour) + "\t";
        }

        long mInt = totalMinutes % 60;
        m = mInt + Resource.getString(R.string.minutes);
        if (mInt > 0) {
            if (hInt > 0) {
                m = h + m;
            }
        } else {
            if (hInt > 0) {
                m = h;
            } else {
                m = "";
            }
        }

        return m;
    }


    /**
     * Each shift works on a copy, so the caller's Date is left unchanged. The deprecated setters
     * work in local time and roll over leniently, so Feb 29 plus one year becomes Mar 1.
     */
    public static Date nextYearAfterDate(Date aDate) {
        Date newDate = new Date(aDate.getTime());
        newDate.setYear(aDate.getYear() + 1);
        return newDate;
    }

    public static Date lastTowHoundredsYearsBeforeDate(Date aDate) {
        Date newDate = new Date(aDate.getTime());
        newDate.setYear(aDate.getYear() - 200);
        return newDate;
    }

    public static Date nextMinuteAfterDate(Date aDate) {
        Date newDate = new Date(aDate.getTime());
        // Minute 59 plus one rolls over to minute 0 of the next hour.
        newDate.setMinutes(aDate.getMinutes() + 1);
        return newDate;
    }

    public static Date nextHourAfterDate(Date aDate) {
        Date newDate = new Date(aDate.getTime());
        newDate.setHours(aDate.getHours() + 1);
        return newDate;
    }

    public static Date lastMinuteBeforeDate(Date aDate) {
        Date newDate = new Date(aDate.getTime());
        newDate.setMinutes(aDate.getMinutes() - 1);
        return newDate;
    }

    public static Date nextDayAfterDate(Date aDate) {
        Date newDate = new Date(aDate.getTime());
        newDate.setDate(aDate.getDate() + 1);
        return newDate;
    }

}
