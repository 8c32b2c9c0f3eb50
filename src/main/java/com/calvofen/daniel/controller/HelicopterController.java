/*
 * Fetches and submits helicopter charter data over HTTP and hands the results back through
 * BaseController.CallBack. Each public method builds a request with getBuild() and enqueues it on
 * the shared okHttpClient. In the OkHttp callback it parses the body with FjsonUtil, then posts
 * the outcome to mHandler. Every path reports through callback(data, message): a network failure
 * gives null and the netfailed string, and an unparseable body gives null and an empty message. A
 * body with an "error" object gives null and that error's message, while success gives the parsed
 * bean or list and an empty message. getHelicopterList only builds a query string; the private
 * getHelicopterList1 makes the call.
 */
package com.calvofen.daniel.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.HelicopterCustomBean;
import com.calvofen.daniel.modle.HelicopterDetailBean;
import com.calvofen.daniel.modle.HelicopterRegionBean;
import com.calvofen.daniel.modle.HelicopterRequestResultBean;
import com.calvofen.daniel.modle.HelicopterRouterBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class HelicopterController extends BaseController {
    public HelicopterController(String tag) {
        super(tag);
    }

    /**
     * 获取直升机包机列表
     */
    public void getHelicopterList(Integer skip, Integer limit, Integer country, Integer province, Integer region, final BaseController.CallBack<List<HelicopterRouterBean>> callBack) {
        // Builds the query string from whichever arguments are non-null; a null argument leaves
        // its key out entirely rather than sending an empty value.
        StringBuilder sb = new StringBuilder();
        if (skip != null) {
            sb.append("skip=").append(skip).append("&");
        }
        if (limit != null) {
            sb.append("limit=").append(limit).append("&");
        }
        if (country != null) {
            sb.append("country=").append(country).append("&");
        }
        if (province != null) {
            sb.append("province=").append(province).append("&");
        }
        // region is appended with no trailing ampersand because it is the last key; every earlier
        // key adds one, and the check below trims it when nothing follows.
        if (region != null) {
            sb.append("region=").append(region);
        }
        // Worked example: skip=0, limit=10 and the rest null give "skip=0&limit=10&", which is
        // trimmed here to "skip=0&limit=10" and then prefixed to "?skip=0&limit=10".
        if (sb.toString().endsWith("&")) {
            sb.deleteCharAt(sb.length() - 1);

        }
        // When every argument is null the string stays empty, so no "?" is added and the bare list
        // URL is requested.
        if (sb.length() > 0) {
            sb.insert(0, "?");
        }
        LogUtils.e("params=====" + sb.toString());
        getHelicopterList1(sb.toString(), callBack);

    }

    /**
     * params is appended verbatim to Api.HELICOPTER_LIST, so it must be either empty or a full
     * query string starting with "?", as getHelicopterList produces.
     */
    private void getHelicopterList1(String params, final BaseController.CallBack<List<HelicopterRouterBean>> callBack) {
        Request request = getBuild()
                .url(Api.HELICOPTER_LIST + params)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                // Failure is reported only while isCancle is false; otherwise the callback is
                // never invoked for this request.
                if (!isCancle) {
                // Posting through mHandler moves the callback off the OkHttp worker thread onto
                // the handler's thread, so callers may touch state owned by that thread.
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
                // The body is read and the callback invoked only when dropIfCancelled returns
                // false; when it returns true this handler does nothing further.
                if (!dropIfCancelled(response)) {
                String result = response.body().string();
                LogUtils.i(result);
                // Parsing happens on the worker thread, and only the finished result is handed to
                // the handler.
                final JSONObject obj = FjsonUtil.parseObject(result);
                if (obj == null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, "");
                        }
                    });
                } else if (obj.containsKey("error")) {
                    // The error message is read inside the Runnable, so it is pulled from the
                    // error object when the handler runs, not when the response arrives.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, obj.getJSONObject("error").getString("message"));
                        }
                    });
                } else {
                    // The charter list is read from the "charters" key of the response object
                    // rather than from its top level.
                    final List<HelicopterRouterBean> list = FjsonUtil.parseArray(obj.getString("charters"), HelicopterRouterBean.class);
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
     * Takes no parameters because the region list is fetched from a fixed URL.
     */
    public void getHelicopterRegions(final BaseController.CallBack<List<HelicopterRegionBean>> callBack) {
        Request request = getBuild()
                .url(Api.HELICOPTER_REGIONS)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                if (!isCancle) {
                // Logs the exception message and the request's URL, method and string form before
                // reporting the generic network failure.
                LogUtils.e("Unexpected code ", "" + e.getMessage());
                LogUtils.e("urlString", request.urlString());
                LogUtils.e("method", request.method());
                LogUtils.e("toString", request.toString());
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
                if (!dropIfCancelled(response)) {
                // result is final because the text is searched for "error" and parsed more than
                // once below, partly inside a Runnable.
                final String result = response.body().string();
                LogUtils.i(result);
                // This endpoint answers with a top-level JSON array rather than an object. The
                // error test therefore searches the raw text, then checks for an object with an "error" key.
                final JSONObject err = result.contains("error") ? FjsonUtil.parseObject(result) : null;
                if (err != null && err.containsKey("error")) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, err.getJSONObject("error").getString("message"));
                        }
                    });
                    // Returning here stops an error body from also being parsed as an array and
                    // reported a second time.
                    return;
                }
                // This untyped parse only checks that the body reads as a JSON array; the typed
                // list is built from the same text below.
                final JSONArray obj = FjsonUtil.parseArray(result);
                LogUtils.i(obj);
                // A null array means the body could not be read as an array, which is reported as
                // null with an empty message.
                if (obj == null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, "");
                        }
                    });
                } else {
                    final List<HelicopterRegionBean> list = FjsonUtil.parseArray(result, HelicopterRegionBean.class);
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
     * params is concatenated directly onto Api.HELICOPTER_DETAIL, so it must already carry
     * whatever separator and encoding the endpoint expects.
     */
    public void getHelicopterDetail(String params, final BaseController.CallBack<HelicopterDetailBean> callBack) {
        Request request = getBuild()
                .url(Api.HELICOPTER_DETAIL + params)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                if (!isCancle) {
                LogUtils.e("Unexpected code ", "" + e.getMessage());
                LogUtils.e("urlString", request.urlString());
                LogUtils.e("method", request.method());
                LogUtils.e("toString", request.toString());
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
                    // The full response text is parsed again into the typed bean; the earlier
                    // JSONObject served only to detect the null and error cases.
                    final HelicopterDetailBean bean = FjsonUtil.parseObject(result, HelicopterDetailBean.class);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(bean, "");
                        }
                    });
                }
            }
            }
        });
    }

    /**
     * json must be non-null, since toJSONString is called on it to form the POST body.
     */
    public void helicopterRequest(JSONObject json, final BaseController.CallBack<HelicopterRequestResultBean> callBack) {
        // The body is sent as UTF-8 JSON, and the media type is rebuilt on every call.
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json.toJSONString());
        Request request = getBuild()
                .url(Api.HELICOPTER_REQUEST)
                .post(body)
                .build();
        // Handles the response the same way as getHelicopterDetail, but success yields a
        // HelicopterRequestResultBean parsed from the whole body.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                if (!isCancle) {
                LogUtils.e("Unexpected code ", "" + e.getMessage());
                LogUtils.e("urlString", request.urlString());
                LogUtils.e("method", request.method());
                LogUtils.e("toString", request.toString());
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
                    final HelicopterRequestResultBean bean = FjsonUtil.parseObject(result, HelicopterRequestResultBean.class);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(bean, "");
                        }
                    });
                }
            }
            }
        });
    }

    /**
     * Posts josn as a UTF-8 JSON body to Api.HELICOPTER_CUSTOM; josn must be non-null because
     * toJSONString is called on it.
     */
    public void custom(JSONObject josn, final BaseController.CallBack<HelicopterCustomBean> callBack) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, josn.toJSONString());
        Request request = getBuild()
                .url(Api.HELICOPTER_CUSTOM)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                // No details of the failure are logged here; only the generic network-failure
                // message reaches the caller.
                if (!isCancle) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callback(null, Resource.getString(R.string.netfailed));
                    }
                });
            }
            }

            @Override
            public void onResponse(final Response response)
                    throws IOException {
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
                    // The success bean is parsed from the whole response body, not from a nested
                    // key.
                    final HelicopterCustomBean customRequestBean = FjsonUtil.parseObject(result, HelicopterCustomBean.class);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(customRequestBean, "");
                        }
                    });

                }
            }
            }
        });
    }
}
