package com.calvofen.daniel.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * ImageLoader options for the country flags.
 */
public class DrawableUtils {

    public static DisplayImageOptions getImageOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).build();
    }
}
