package com.calvofen.daniel.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * ImageLoader display options: cached in memory and on disk; the circle form crops to a circle.
 */
public class DisOpt {

    public static DisplayImageOptions getDisplayOption() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static DisplayImageOptions getMsgDisplayOption() {
        return getDisplayOption();
    }

    public static DisplayImageOptions getCircleImge() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer()).build();
    }
}
