package com.calvofen.daniel.utils;

import android.widget.Toast;

import com.calvofen.daniel.BaseApplication;

/**
 * Short toasts on the application context.
 */
public class TUtils {

    public static void toast(String msg) {
        Toast.makeText(BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
