/*
 * Looks up colors, strings and drawables by resource id through the BaseApplication instance, so
 * it needs that instance to exist.
 */
package com.calvofen.daniel.utils;

import android.graphics.drawable.Drawable;

import com.calvofen.daniel.BaseApplication;

public class Resource {

    public static int getColor(int color){
        return BaseApplication.getInstance().getResources().getColor(color);
    }

    public static String getString(int stringId){
        return BaseApplication.getInstance().getResources().getString(stringId);
    }

    public static Drawable getDrawable(int drawable){
        return BaseApplication.getInstance().getResources().getDrawable(drawable);
    }
}
