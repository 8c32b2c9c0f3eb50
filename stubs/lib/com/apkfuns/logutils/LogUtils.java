/*
 * Stand-in for the logging library com.apkfuns.logutils (no registry serves it): the members the
 * app calls, logging through android.util.Log.
 */
package com.apkfuns.logutils;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {
    private static final String TAG = "LogUtils";
    public static boolean configAllowLog = true;

    public static void v(Object message) {
        log(Log.VERBOSE, message);
    }

    public static void d(Object message) {
        log(Log.DEBUG, message);
    }

    public static void i(Object message) {
        log(Log.INFO, message);
    }

    public static void e(Object message) {
        log(Log.ERROR, message);
    }

    private static void log(int priority, Object message) {
        if (!configAllowLog)
            return;
        String text;
        if (message instanceof Throwable)
            text = Log.getStackTraceString((Throwable) message);
        else if (message instanceof Object[])
            text = Arrays.deepToString((Object[]) message);
        else
            text = String.valueOf(message);
        Log.println(priority, TAG, text);
    }
}
