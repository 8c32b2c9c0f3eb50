/*
 * Stand-in for the logging library com.apkfuns.logutils (no registry serves it): the members the
 * app calls, logging through android.util.Log.
 */
package com.apkfuns.logutils;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {
    /**
     * Every message here goes out under this one fixed tag, unlike the library, which by default
     * builds its tag from the class that made the call.
     */
    private static final String TAG = "LogUtils";
    public static boolean configAllowLog = true;

    public static void v(Object message, Object... more) {
        log(Log.VERBOSE, message, more);
    }

    public static void d(Object message, Object... more) {
        log(Log.DEBUG, message, more);
    }

    public static void i(Object message, Object... more) {
        log(Log.INFO, message, more);
    }

    public static void e(Object message, Object... more) {
        log(Log.ERROR, message, more);
    }

    private static void log(int priority, Object message, Object... more) {
        if (!configAllowLog)
            return;
        StringBuilder text = new StringBuilder(toText(message));
        for (Object part : more)
            text.append(' ').append(toText(part));
        Log.println(priority, TAG, text.toString());
    }

    private static String toText(Object message) {
        if (message instanceof Throwable)
            return Log.getStackTraceString((Throwable) message);
        if (message instanceof Object[])
            return Arrays.deepToString((Object[]) message);
        return String.valueOf(message);
    }
}
