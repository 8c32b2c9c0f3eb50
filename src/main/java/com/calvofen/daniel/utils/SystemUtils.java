/*
 * Returns the device's Android API level from Build.VERSION.SDK_INT.
 */
package com.calvofen.daniel.utils;

import android.os.Build;

public class SystemUtils {

    public static int getOSVersionSDKINT() {
        return Build.VERSION.SDK_INT;
    }
}
