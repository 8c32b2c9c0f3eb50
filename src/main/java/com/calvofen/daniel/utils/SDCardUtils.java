package com.calvofen.daniel.utils;

import android.os.Environment;

import java.io.File;

/**
 * External storage ("SD card") state, root path and free space.
 */
public class SDCardUtils {

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The root without a trailing separator; callers append File.separator themselves.
     */
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static long getFreeBytes(String path) {
        return new File(path).getUsableSpace();
    }
}
