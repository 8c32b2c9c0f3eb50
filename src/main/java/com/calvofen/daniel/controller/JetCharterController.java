/*
 * Queries jet charter data over HTTP and delivers the results through BaseController.CallBack on
 * mHandler's thread. getRecent sends a GET to the recent-items URL and returns the list under
 * "items". getSearch POSTs a JSON search string on a longer-timeout client and returns the list
 * under "categories". Both parse on the OkHttp worker thread. They report null with an empty
 * message for an unparseable body, null with the server's message when the body holds an "error"
 * object, and the parsed list with an empty message on success.
 */
package com.calvofen.daniel.controller;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.JCSRBean;
import com.calvofen.daniel.modle.JetCharterRecFavBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class JetCharterController extends BaseController {
    public JetCharterController(String tag) {
        super(tag);
    }

    /**
     * 最近浏览
     */
    public void getRecent(String params, final BaseController.CallBack<List<JetCharterRecFavBean>> callBack) {
        // Logs the full URL before the call; params is appended verbatim, so it must carry its own
        // "?" and encoding.
        LogUtils.i("message url", Api.JETCHARTERS_RECENT + params);
        Request request = getBuild()
                .url(Api.JETCHARTERS_RECENT + params)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                if (!isCancle) {
                LogUtils.e("Unexpected code ", "" + e.getMessage());
                LogUtils.e("urlString", request.urlString());
                LogUtils.e("method", request.method());
                LogUtils.e("toString", request.toString());
                // A network failure reaches the caller as null plus the generic netfailed string,
                // after the request details are logged above.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callback(null, Resource.getString(R.string.netfailed));
                    }
                });
            }
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // Nothing is read or reported when dropIfCancelled returns true.
                if (!dropIfCancelled(response)) {
                String result = response.body().string();
                LogUtils.i(result);
                final JSONObject obj = FjsonUtil.parseObject(result);
                if (obj == null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, "");
                        }
                    });
                } else if (obj.containsKey("error")) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, obj.getJSONObject("error").getString("message"));
                        }
                    });
                } else {
                    // The list sits under "items" in the response object, each element becoming a
                    // JetCharterRecFavBean.
                    final List<JetCharterRecFavBean> list = FjsonUtil.parseArray(obj.getString("items"), JetCharterRecFavBean.class);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(list, "");
                        }
                    });
                }
            }
            }
        });
    }

    /**
     * 搜索
     */
    public void getSearch(String jsonStr, final BaseController.CallBack<List<JCSRBean>> callBack) {
        // A clone of the shared client carries the 120-second read and write timeouts, so only
        // this search waits longer and okHttpClient keeps its own settings.
        OkHttpClient client = okHttpClient.clone();
        client.setReadTimeout(120, TimeUnit.SECONDS);
        client.setWriteTimeout(120, TimeUnit.SECONDS);
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // jsonStr is sent unchanged as the body and is not checked here, so it must already be
        // JSON the search endpoint accepts.
        RequestBody body = RequestBody.create(JSON, jsonStr);
        // The request is tagged with the controller's tag, the value passed to the constructor.
        Request request = getBuild()
                .url(Api.JETCHARTERS_SEARCH)
                .post(body)
                .tag(tag)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                // Failure details are logged even when isCancle is true; only the callback is
                // suppressed.
                LogUtils.e("Unexpected code ", "" + e.getMessage());
                LogUtils.e("urlString", request.urlString());
                LogUtils.e("method", request.method());
                LogUtils.e("toString", request.toString());
                if (!isCancle) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed search, including a read timeout, is reported to the user as no
                        // jets being available rather than as a network error.
                        callBack.callback(null, Resource.getString(R.string.nojetsavailableforthissearch));
                    }
                });
            }
            }

            @Override
            public void onResponse(final Response response)
                    throws IOException {
                String result = response.body().string();
                LogUtils.i("onResponse", result);
                final JSONObject obj = FjsonUtil.parseObject(result);
                if (obj == null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, "");
                        }
                    });
                } else if (obj.containsKey("error")) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, obj.getJSONObject("error").getString("message"));
                        }
                    });
                } else {
                    // Results are read from the "categories" key, each element becoming a
                    // JCSRBean.
                    final List<JCSRBean> list = FjsonUtil.parseArray(obj.getString("categories"), JCSRBean.class);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(list, "");
                        }
                    });
                }
            }
        });

    }
}
