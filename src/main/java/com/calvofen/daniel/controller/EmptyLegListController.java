/*
 * Wraps the empty-leg endpoints: one call fetches a list, one fetches a single leg, and one
 * submits a JSON request. Each method enqueues an OkHttp call built from the inherited getBuild()
 * builder and posts its outcome to the CallBack through mHandler. The rules match the conversation
 * calls: a network failure gives (null, netfailed text) unless isCancle is set, a null parse gives
 * (null, ""), an "error" object gives (null, its message), otherwise the mapped data with "".
 * Every onResponse first consults the inherited dropIfCancelled(response), and reads and delivers
 * the body only when that returns false.
 */
package com.calvofen.daniel.controller;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.EmptyLegBean;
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

public class EmptyLegListController extends BaseController {

    public EmptyLegListController(String tag) {
        super(tag);
    }

    /**
     * 获取支线列表
     *
     * @param params
     * @param callBack
     */
    public void getList(String params, final CallBack<List<EmptyLegBean>> callBack) {
        // params is appended verbatim to Api.EMPTYLEGS_LIST, so the caller supplies the query
        // string, e.g. "?skip=0&limit=20".
        Request request = getBuild().url(Api.EMPTYLEGS_LIST + params).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, IOException e) {
                LogUtils.v("Unexpected code ", "" + e.getMessage());
                LogUtils.v("urlString", request.urlString());
                LogUtils.v("method", request.method());
                LogUtils.v("toString", request.toString());
                // Failure details are logged unconditionally. The caller is told only while the
                // controller isn't marked cancelled.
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
            public void onResponse(Response response) throws IOException {
                // When dropIfCancelled returns true, the body is not read here and no callback is
                // posted, so the caller gets nothing for this call.
                if (!dropIfCancelled(response)) {
                    final String result = response.body().string();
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
                        // Legs come from the "emptyleg" field, parsed as an array of EmptyLegBean
                        // on the worker thread.
                        final List<EmptyLegBean> list = FjsonUtil.parseArray(obj.getString("emptyleg"), EmptyLegBean.class);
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
     * 获取支线详情
     *
     * @param params
     * @param callBack
     */
    public void getDetail(String params, final CallBack<EmptyLegBean> callBack) {
        // The detail URL is Api.EMPTYLEGS followed by params, e.g. a path segment naming the leg.
        Request request = getBuild().url(Api.EMPTYLEGS + params).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Unlike the other two methods, failures here are not logged; only the
                // cancellation flag is checked before reporting.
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
            public void onResponse(Response response) throws IOException {
                if (!dropIfCancelled(response)) {
                    final String result = response.body().string();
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
                        // The whole body is mapped onto EmptyLegBean. The detail response is read
                        // at top level, whereas request() below reads a nested "emptyleg" object.
                        final EmptyLegBean bean = FjsonUtil.parseObject(result, EmptyLegBean.class);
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
     * 请求支线
     *
     * @param json
     * @param callBack
     */
    public void request(JSONObject json, final CallBack<EmptyLegBean> callBack) {
        // The caller's JSONObject is serialized as-is into a UTF-8 JSON body. A null json throws
        // here, before any request is sent.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, json.toJSONString());
        Request request = getBuild().url(Api.EMPTYLEGS_REQUEST)
                .post(requestBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, IOException e) {
                LogUtils.v("Unexpected code ", "" + e.getMessage());
                LogUtils.v("urlString", request.urlString());
                LogUtils.v("method", request.method());
                LogUtils.v("toString", request.toString());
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
            public void onResponse(Response response) throws IOException {
                if (!dropIfCancelled(response)) {
                    final String result = response.body().string();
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
                        // A successful submit is expected to return the created or matched leg
                        // under "emptyleg". It is mapped to a single bean and handed to the
                        // callback.
                        final EmptyLegBean emptyLegBean = FjsonUtil.parseObject(obj.getString("emptyleg"), EmptyLegBean.class);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(emptyLegBean, "");
                            }
                        });
                    }
                }
            }
        });
    }


}
