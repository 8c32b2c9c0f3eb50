package com.calvofen.daniel.utils;

import android.content.Context;
import android.content.Intent;

import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.base.BaseActivity;

/**
 * Context, main-thread and size helpers that need no activity at hand.
 */
public class UIUtils {

    public static Context getContext() {
        return BaseApplication.getApplication();
    }

    public static boolean post(Runnable runnable) {
        return BaseApplication.getMainThreadHandler().post(runnable);
    }

    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }

    /**
     * Starts from the foreground activity when there is one, otherwise from the application
     * context as a new task.
     */
    public static void startActivity(Intent intent) {
        BaseActivity activity = BaseActivity.getForegroundActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }
}
