/*
 * Wraps the server's market, purchase-interest and professional endpoints behind one controller.
 * Most calls reuse the inherited okHttpClient, the getBuild() request builder and the tag. Seven
 * methods enqueue a request and post the outcome to mHandler, so CallBack runs on that handler's
 * thread rather than OkHttp's worker. The callback gets either data with an empty message, or null
 * with a message that may be empty. sellAircraft and uploadFile run synchronously and either
 * return the raw body or throw IOException.
 */
package com.calvofen.daniel.controller;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.CategoryBean;
import com.calvofen.daniel.modle.MarketAircraftBean;
import com.calvofen.daniel.modle.ProfessionalBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Every request built here carries the inherited tag. OkHttp can use that tag to identify, or
 * cancel, all the calls made by one owner.
 */
public class MarketController extends BaseController {

    public MarketController(String tag) {
        super(tag);
    }

    /**
     * GETs market aircraft. params is appended verbatim to Api.MARKET_LIST with no separator or
     * URL encoding added, so the caller supplies both.
     */
    public void getList(String params, final CallBack<List<MarketAircraftBean>> callBack) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        new FormEncodingBuilder();
        Request request = getBuild()
                .url(Api.MARKET_LIST + params)
                .tag(tag)
                .build();
        LogUtils.e("AIRCRAFTS LIST REQUEST");
        LogUtils.e(request);
        // enqueue returns at once and runs both callbacks on an OkHttp worker thread, which is why
        // every result is handed over through mHandler.post.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("Unexpected code ", e.getMessage() + "");
                LogUtils.e("urlString", request.urlString());
                LogUtils.e("method", request.method());
                LogUtils.e("toString", request.toString());
                // While isCancle is set, a network failure is swallowed and the caller's CallBack
                // is never invoked for this call.
                if (!isCancle)
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A transport failure is reported as null data plus the localized
                            // netfailed string, keeping the same (data, message) contract as
                            // server errors.
                            callBack.callback(null, Resource.getString(R.string.netfailed));
                        }
                    });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // When dropIfCancelled reports true, the reply is skipped entirely and nothing
                // reaches the CallBack.
                if (!dropIfCancelled(response)) {
                    // string() reads the whole body into memory and can be consumed only once. A
                    // read error here propagates out of onResponse instead of reaching the
                    // CallBack.
                    final String result = response.body().string();
                    LogUtils.i(result);
                    final JSONObject obj = FjsonUtil.parseObject(result);
                    // An unparseable body yields null data with an empty message, so callers must
                    // test the data for null rather than rely on a non-empty message to detect
                    // failure.
                    if (obj == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, "");
                            }
                        });
                    } else {
                        // No HTTP status check is made; the outcome depends only on the body. For
                        // example, {"error":{"message":"Not found"}} leads to callback(null, "Not
                        // found").
                        if (obj.containsKey("error")) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.callback(null, obj.getJSONObject("error").getString("message"));
                                }
                            });
                        } else {
                            // The array is parsed on the worker thread before posting, so the
                            // CallBack receives finished beans. For example,
                            // {"aircrafts":[{...},{...}]} becomes a list of two
                            // MarketAircraftBean.
                            final List<MarketAircraftBean> list = FjsonUtil.parseArray(obj.getString("aircrafts"), MarketAircraftBean.class);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.callback(list, "");
                                }
                            });
                        }
                    }
                }
            }
        });
    }


    /**
     * POSTs jsonStr unchanged as an application/json body to Api.PURCHASEINTERESTS_PUBLISH. On
     * success the whole parsed response object is passed on.
     */
    public void publish(String jsonStr, final CallBack<JSONObject> callBack) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonStr);
        Request request = getBuild()
                .url(Api.PURCHASEINTERESTS_PUBLISH)
                .post(body)
                .tag(tag)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.v("Unexpected code ", e.getMessage() + "");
                LogUtils.v("urlString", request.urlString());
                LogUtils.v("method", request.method());
                LogUtils.v("toString", request.toString());
                if (!isCancle)
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, Resource.getString(R.string.netfailed));
                        }
                    });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Unlike the list queries, this onResponse does not consult dropIfCancelled, so
                // the reply is delivered whatever the cancel state.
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
                } else {
                    // A top-level "error" key takes precedence over any other content in the
                    // reply.
                    if (obj.containsKey("error")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, obj.getJSONObject("error").getString("message"));
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The entire top-level object is handed back, so the caller reads
                                // whatever fields the endpoint returns.
                                callBack.callback(obj, "");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The aircraftId string itself becomes the request body, labelled application/json. Nothing
     * wraps it in an object, so the caller passes the exact text the endpoint expects.
     */
    public void request(String aircraftId, final CallBack<JSONObject> callBack) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        new FormEncodingBuilder();
        RequestBody body = RequestBody.create(JSON, aircraftId);
        Request request = getBuild()
                .url(Api.PURCHASEINTERESTS_REQUEST)
                .post(body)
                .tag(tag)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.v("Unexpected code ", e.getMessage() + "");
                LogUtils.v("urlString", request.urlString());
                LogUtils.v("method", request.method());
                LogUtils.v("toString", request.toString());
                if (!isCancle)
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, Resource.getString(R.string.netfailed));
                        }
                    });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Parsing and branching here follow the same pattern as publish: null object, then
                // error object, then success.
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
                } else {
                    if (obj.containsKey("error")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, obj.getJSONObject("error").getString("message"));
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(obj, "");
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * GETs the professional categories with no query parameters. On success the list is taken from
     * the reply's "categories" field.
     */
    public void getCategoryList(final CallBack<List<CategoryBean>> callBack) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        new FormEncodingBuilder();
        Request request = getBuild()
                .url(Api.PROFESSIONALCATEGORY_LIST)
                .tag(tag)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.v("Unexpected code ", e.getMessage() + "");
                LogUtils.v("urlString", request.urlString());
                LogUtils.v("method", request.method());
                LogUtils.v("toString", request.toString());
                if (!isCancle)
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, Resource.getString(R.string.netfailed));
                        }
                    });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // As in getList, a reply that dropIfCancelled flags is discarded without calling
                // back.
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
                    } else {
                        if (obj.containsKey("error")) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.callback(null, obj.getJSONObject("error").getString("message"));
                                }
                            });
                        } else {
                            // For example, {"categories":[{...}]} yields a one-element list of
                            // CategoryBean. The caller gets it with an empty message.
                            final List<CategoryBean> list = FjsonUtil.parseArray(obj.getString("categories"), CategoryBean.class);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.callback(list, "");
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * GETs professionals, with params concatenated verbatim onto Api.PROFESSIONAL_LIST. The result
     * list comes from the "professionals" field.
     */
    public void getProfessionalList(String params, final CallBack<List<ProfessionalBean>> callBack) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        new FormEncodingBuilder();
        Request request = getBuild()
                .url(Api.PROFESSIONAL_LIST + params)
                .tag(tag)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.v("Unexpected code ", e.getMessage() + "");
                LogUtils.v("urlString", request.urlString());
                LogUtils.v("method", request.method());
                LogUtils.v("toString", request.toString());
                if (!isCancle)
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, Resource.getString(R.string.netfailed));
                        }
                    });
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
                    } else {
                        if (obj.containsKey("error")) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.callback(null, obj.getJSONObject("error").getString("message"));
                                }
                            });
                        } else {
                            // An "error" key is checked before this line, so a reply carrying both
                            // "error" and "professionals" is reported as an error.
                            final List<ProfessionalBean> list = FjsonUtil.parseArray(obj.getString("professionals"), ProfessionalBean.class);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.callback(list, "");
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * POSTs jsonStr as JSON to Api.PROFESSIONAL_REQUEST. The parsed object is returned on success,
     * with no dropIfCancelled check.
     */
    public void getProfessionalRequest(String jsonStr, final CallBack<JSONObject> callBack) {

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonStr);
        Request request = getBuild()
                .url(Api.PROFESSIONAL_REQUEST)
                .post(body)
                .tag(tag)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.v("Unexpected code ", e.getMessage() + "");
                LogUtils.v("urlString", request.urlString());
                LogUtils.v("method", request.method());
                LogUtils.v("toString", request.toString());
                if (!isCancle)
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, Resource.getString(R.string.netfailed));
                        }
                    });
            }

            @Override
            public void onResponse(Response response) throws IOException {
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
                } else {
                    if (obj.containsKey("error")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, obj.getJSONObject("error").getString("message"));
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(obj, "");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Submits a sale listing synchronously and returns the raw response text unparsed. Error
     * objects inside a 2xx body are left for the caller to detect.
     */
    public String sellAircraft(String jsonStr) throws IOException {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonStr);
        Request request = getBuild()
                .url(Api.MARKET_SUBMIT)
                .post(body)
                .tag(tag)
                .build();
        // execute() blocks the calling thread until the whole exchange completes. Callers must
        // therefore not invoke this from a thread that has to stay responsive.
        Response response = okHttpClient.newCall(request).execute();
        // isSuccessful accepts only codes 200 to 299. The body is closed before throwing so the
        // connection is released, and the message embeds the response's toString, including its
        // status.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }

    /**
     * POSTs jsonStr to Api.MARKET_REMOVEOWN. Results follow the same three-way contract as
     * publish: parse failure, server error, or the whole object.
     */
    public void deleteOwnAircraft(String jsonStr, final CallBack<JSONObject> callBack) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonStr);
        Request request = getBuild()
                .url(Api.MARKET_REMOVEOWN)
                .post(body)
                .tag(tag)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.v("Unexpected code ", e.getMessage() + "");
                LogUtils.v("urlString", request.urlString());
                LogUtils.v("method", request.method());
                LogUtils.v("toString", request.toString());
                if (!isCancle)
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, Resource.getString(R.string.netfailed));
                        }
                    });
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read in full before the error check, because the error message is
                // only available from the parsed JSON.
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
                } else {
                    if (obj.containsKey("error")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, obj.getJSONObject("error").getString("message"));
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(obj, "");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Uploads one file as a multipart form and returns the raw response text. It blocks the
     * calling thread and throws IOException on any non-2xx status.
     */
    public String uploadFile(File file) throws IOException {
        // The clone gets its own timeouts, so the longer upload limits here do not change the
        // shared client used by the other methods.
        OkHttpClient client = okHttpClient.clone();
        client.setConnectTimeout(20, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        // The write timeout is more than double the connect and read limits, allowing up to 50
        // seconds between writes while the file body is sent.
        client.setWriteTimeout(50, TimeUnit.SECONDS);
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        String fileName = file.getName();
        // The part is always labelled image/png, whatever the file's real format. The file is read
        // from disk when the request body is written.
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
        // The server receives the part under the form field name "image", with the local file name
        // as the filename.
        builder.addPart(
                Headers.of("Content-Disposition", "form-data; name=\"image\"; filename=\"" + fileName + "\""),
                fileBody);
        RequestBody requestBody = builder.build();
        // A plain Request.Builder is used instead of getBuild(), so authentication travels only as
        // the access_token query parameter taken from the current user instance.
        Request request = new Request.Builder()
                .url(Api.FILE_UPLOAD + "?access_token=" + BaseApplication.getUserInstance().getToken())
                .post(requestBody)
                .tag(tag)
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }
}
