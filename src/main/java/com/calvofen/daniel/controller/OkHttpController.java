/*
 * Holds one process-wide OkHttpClient with a cookie handler, created lazily by double-checked
 * locking on the volatile instance, so all callers share one client and its cookies.
 */
package com.calvofen.daniel.controller;

import com.squareup.okhttp.OkHttpClient;

import java.net.CookieManager;
import java.net.CookiePolicy;

public class OkHttpController {
    private OkHttpClient mOkHttpClient;
    private static volatile OkHttpController mInstance = null;

    public static OkHttpController getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpController.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpController();
                }
            }
        }
        return mInstance;
    }

    private OkHttpController() {
        mOkHttpClient = new OkHttpClient();
        // A null store selects CookieManager's default in-memory store; cookies are accepted only
        // from the server that set them.
        mOkHttpClient.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
    }

    public OkHttpClient getmOkHttpClient() {
        return mOkHttpClient;
    }
}
