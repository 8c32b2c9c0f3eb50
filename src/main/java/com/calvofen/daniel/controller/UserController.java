/*
 * Wraps a JSON web API's user-account endpoints (codes, login, sign-up, logout, session check,
 * profile, passwords, language, name and verification) as asynchronous OkHttp calls. Each public
 * method builds a request from the inherited getBuild(), enqueues it on the inherited
 * okHttpClient, and reports the outcome through exactly one callBack.callback(result, message).
 * Results are re-posted through the inherited mHandler rather than delivered on OkHttp's callback
 * thread. The inherited isCancle flag and dropIfCancelled decide whether a failed or finished call
 * is reported at all. Most methods treat a reply holding an "error" key as failure and pass on its
 * nested message.
 */
package com.calvofen.daniel.controller;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.UserBean;
import com.calvofen.daniel.modle.UserInfoBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Callers get nothing back directly; success arrives as callback(value, "") and failure as
 * callback(null, message). The message is the server's error text, the netfailed resource string,
 * or in some cases an empty string.
 */
public class UserController extends BaseController{

    /**
     * The tag goes to BaseController; only the methods that call .tag(this.tag) or .tag(tag)
     * attach it to their requests.
     */
    public UserController(String tag){
        super(tag);
    }

    /**
     * Posts the caller's JSON to Api.USER_REQUESTCODE and hands back the parsed reply object
     * unchanged. A reply that does not parse yields (null, ""), so a null result with an empty
     * message still means failure.
     */
    public void getRequestCode(final JSONObject object,final CallBack<JSONObject> callBack){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        // fastjson serialises the caller's object here, on the calling thread; a null object
        // throws before any request is built.
        RequestBody body = RequestBody.create(JSON, object.toJSONString());

        Request request = getBuild().
                url(Api.USER_REQUESTCODE).
                post(body).
                tag(this.tag).
                build();
        // enqueue returns at once; both callbacks run later on an OkHttp worker thread, which is
        // why every outcome is re-posted through mHandler.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                // When isCancle is set, the callback is never invoked, so a cancelled caller hears
                // nothing about the failure.
                if(!isCancle) {
                    // Logs the exception text and the request's URL, method and summary before
                    // reporting the generic network-failure string.
                    LogUtils.e("Unexpected code ", "" + e.getMessage());
                    LogUtils.e("urlString", request.urlString());
                    LogUtils.e("method", request.method());
                    LogUtils.e("toString", request.toString());
                    // Only final locals cross into the Runnable; the callback itself runs wherever
                    // mHandler delivers it.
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
                // When dropIfCancelled returns true, the body is not read here and no callback
                // fires.
                if(!dropIfCancelled(response)) {
                    // string() reads the whole body into memory; the same text is both logged and
                    // parsed.
                    String result = response.body().string();
                    LogUtils.i(result);
                    // A null from FjsonUtil.parseObject is treated as a reply with nothing usable
                    // in it.
                    final JSONObject obj = FjsonUtil.parseObject(result);

                    if (obj == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, "");
                            }
                        });
                    } else if (obj.containsKey("error")) {
                        // Error replies are expected as {"error": {"message": ...}}; only the
                        // nested message string reaches the caller.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The nested error object is read inside the Runnable, so this
                                // lookup runs through mHandler rather than on OkHttp's thread.
                                JSONObject error = obj.getJSONObject("error");
                                callBack.callback(null, error.getString("message"));
                            }
                        });
                    } else {
                        // Any parsed object without an "error" key counts as success, whatever the
                        // HTTP status was.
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
     * Posts the login JSON to Api.USER_LOGINWITHCODE and maps a successful reply into a UserBean.
     * Unlike getRequestCode, this request carries no tag.
     */
    public void loginWithCode(final JSONObject json,final CallBack<UserBean> callBack){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json.toJSONString());
        Request request = getBuild().
                url(Api.USER_LOGINWITHCODE).
                post(body).
                build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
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
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    LogUtils.i(result);
                    final JSONObject obj = FjsonUtil.parseObject(result);

                    // As in getRequestCode, an unparseable reply is reported as (null, "") rather
                    // than with the netfailed text.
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
                                // Same error shape as elsewhere: the caller receives error.message
                                // and a null bean.
                                JSONObject error = obj.getJSONObject("error");
                                callBack.callback(null, error.getString("message"));
                            }
                        });
                    } else {
                        // The body is parsed a second time, now into UserBean; the earlier
                        // JSONObject parse served only to detect the "error" key.
                        final UserBean bean = FjsonUtil.parseObject(result, UserBean.class);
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
     * Posts an empty JSON-typed body to Api.USER_LOGOUT and decides success from the HTTP status,
     * not from the reply body.
     */
    public void logout(final CallBack<String> callBack){
        Request request = getBuild()
                .url(Api.USER_LOGOUT)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), ""))
                .tag(tag)
                .build();
        // Logs the request and its headers, including whatever headers getBuild() added.
        LogUtils.i(request);
        LogUtils.i(request.headers().toString());
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(final Request request, IOException e) {
                // Written even when the call was cancelled; only the callback is gated on
                // isCancle.
                LogUtils.i("Failed");
                if(!isCancle) {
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
                // Logged before dropIfCancelled, so it also appears for responses that are then
                // dropped.
                LogUtils.i("success");
                if(!dropIfCancelled(response)) {
                    // On the success path the body is read only so that it can be logged.
                    String result = response.body().string();
                    LogUtils.i(result);
                    // Any status below 300 is success: 200 or 204 gives ("success", ""), while 401
                    // goes to the else branch and its body is parsed.
                    if (response.code() < 300) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback("success", "");
                            }
                        });

                    } else {
                        // Parsed only on failure; the message falls back to netfailed when the
                        // body does not parse or has no "error" key.
                        final JSONObject obj = FjsonUtil.parseObject(result);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, obj != null && obj.containsKey("error")
                                        ? obj.getJSONObject("error").getString("message")
                                        : Resource.getString(R.string.netfailed));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Posts sign-up JSON to Api.USER_SIGNUP and returns the reply object unchanged; handling
     * matches getRequestCode, including (null, "") for an unparseable reply.
     */
    public void sinup(final JSONObject object,final CallBack<JSONObject> callBack){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestBody body = RequestBody.create(JSON, object.toJSONString());

        Request request = getBuild().
                url(Api.USER_SIGNUP).
                post(body).
                tag(this.tag).
                build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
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
                if(!dropIfCancelled(response)) {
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
                                JSONObject error = obj.getJSONObject("error");
                                callBack.callback(null, error.getString("message"));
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
     * Posts sign-up-with-code JSON and maps success into a UserBean like loginWithCode, but tags
     * the request and reports an unparseable reply with the netfailed text instead of an empty
     * message.
     */
    public void sinupwithCode(final JSONObject json,final CallBack<UserBean> callBack){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json.toJSONString());
        Request request = getBuild().
                url(Api.USER_SINUPWITHCODE).
                post(body).
                tag(this.tag).
                build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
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
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    LogUtils.i(result);
                    final JSONObject obj = FjsonUtil.parseObject(result);

                    if (obj == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, Resource.getString(R.string.netfailed));
                            }
                        });
                    } else if (obj.containsKey("error")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject error = obj.getJSONObject("error");
                                callBack.callback(null, error.getString("message"));
                            }
                        });
                    } else {
                        // The UserBean is built on the OkHttp thread, so only the finished bean
                        // crosses to mHandler.
                        final UserBean bean = FjsonUtil.parseObject(result, UserBean.class);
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
     * Posts the empty JSON object "{}" to Api.USER_CHECK; the request carries no caller data
     * beyond whatever getBuild() adds, and the reply object is returned unchanged.
     */
    public void isExpired(final CallBack<JSONObject> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}");
        Request request = getBuild().url(Api.USER_CHECK)
                .tag(tag)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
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
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    LogUtils.i(result);
                    final JSONObject obj = FjsonUtil.parseObject(result);
                    // Unlike getRequestCode, an unparseable reply here is reported with the
                    // netfailed text.
                    if (obj == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, Resource.getString(R.string.netfailed));
                            }
                        });
                    } else if (obj.containsKey("error")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject error = obj.getJSONObject("error");
                                callBack.callback(null, error.getString("message"));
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
     * Posts the reset JSON to Api.USER_RESET; like logout, success is decided by HTTP status, and
     * the request carries no tag.
     */
    public void reset(final JSONObject jsonObj,final CallBack<String> callBack){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObj.toJSONString());
        Request request = getBuild()
                .url(Api.USER_RESET)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
                    // Same diagnostic logging as getRequestCode: exception text, URL, method and
                    // request summary.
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
            public void onResponse(Response response) throws IOException {
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    LogUtils.i(result);
                    // Below 300 the body is ignored apart from logging, so a 200 reply holding
                    // {"error": ...} still reports ("success", "").
                    if (response.code() < 300) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback("success", "");
                            }
                        });
                    } else {
                        // On a status of 300 or more, error.message is used when present,
                        // otherwise netfailed.
                        final JSONObject obj = FjsonUtil.parseObject(result);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, obj != null && obj.containsKey("error")
                                        ? obj.getJSONObject("error").getString("message")
                                        : Resource.getString(R.string.netfailed));
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Fetches the profile from Api.USER_INFO; no method, body or tag is set here, so the request
     * keeps whatever method getBuild() leaves on the builder.
     */
    public void getinfo(final CallBack<UserInfoBean> callBack){
        Request request = getBuild().url(Api.USER_INFO).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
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
            public void onResponse(Response response) throws IOException {
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    LogUtils.i(result);
                    // The JSONObject form is used only to tell error replies from profile data.
                    final JSONObject object = FjsonUtil.parseObject(result);
                    if (object == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, Resource.getString(R.string.netfailed));
                            }
                        });
                    } else if (object.containsKey("error")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The caller receives the server's error.message with a null
                                // profile.
                                callBack.callback(null, object.getJSONObject("error").getString("message"));
                            }
                        });
                    } else {
                        // Success reparses the same body into UserInfoBean, which is what the
                        // caller receives.
                        final UserInfoBean info = FjsonUtil.parseObject(result, UserInfoBean.class);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(info, "");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Posts the password-change JSON to Api.USER_USERPASSWORD; on success the reply content is
     * discarded and the caller just gets ("success", "").
     */
    public void changePassword(final JSONObject jsonObj,final CallBack<String> callBack){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObj.toJSONString());
        Request request = getBuild()
                .url(Api.USER_USERPASSWORD)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
                    // Same diagnostic logging as the other password and reset calls, under a
                    // different first label.
                    LogUtils.e("IOException", "" + e.getMessage());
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
            public void onResponse(Response response) throws IOException {
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    LogUtils.i(result);
                    final JSONObject obj = FjsonUtil.parseObject(result);
                    // An unparseable reply is reported with the netfailed text rather than as
                    // success.
                    if (obj == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, Resource.getString(R.string.netfailed));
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
                        // Any parsed reply without "error" counts as success, whatever else it
                        // contains.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback("success", "");
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same flow as changePassword but against Api.USER_UPDATEPASSWORD; both are untagged and
     * report netfailed for an unparseable reply.
     */
    public void updatePassword(final JSONObject jsonObj,final CallBack<String> callBack){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, jsonObj.toJSONString());
        Request request = getBuild()
                .url(Api.USER_UPDATEPASSWORD)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
                    LogUtils.e("IOException", "" + e.getMessage());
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
            public void onResponse(Response response) throws IOException {
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    LogUtils.i(result);
                    final JSONObject obj = FjsonUtil.parseObject(result);
                    if (obj == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, Resource.getString(R.string.netfailed));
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
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback("success", "");
                            }
                        });
                    }
                }
            }
        });
    }


    /**
     * The whole body is the language value wrapped in quotes, making it a JSON string literal: lan
     * en gives the four-character body "en".
     */
    public void changeLanugage(String lan,final CallBack<JSONObject> callBack){
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, "\""+lan+"\"");
        Request request = getBuild().
                url(Api.USER_CHANGELANGUAGE).
                post(body).
                build();
        // Reply handling is shared with changeName through sendForObject.
        sendForObject(request, callBack);
    }

    /**
     * Sends the request and reports the whole parsed reply object, or the server's error message,
     * or the netfailed string when nothing usable came back.
     */
    private void sendForObject(Request request, final CallBack<JSONObject> callBack) {
        // The netfailed text covers both a transport failure and a body that does not parse, so
        // callers cannot tell those two cases apart.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if(!isCancle) {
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
                // When cancelled, no callback fires, as in the other handlers.
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    final JSONObject obj = FjsonUtil.parseObject(result);
                    LogUtils.i(result);
                    if (obj == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, Resource.getString(R.string.netfailed));
                            }
                        });
                    } else if (obj.containsKey("error")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The server's nested error message is passed on, with a null
                                // result.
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
     * Sends the new name to the signed-in user's entry (Api.USER plus the user's id) and reports
     * the server's reply object, or its error message.
     */
    public void changeName(String name,final CallBack<JSONObject> callBack){
        // The body is {"name": name}, built with fastjson so the value is serialised as a JSON
        // string.
        JSONObject json = new JSONObject();
        json.put("name", name);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toJSONString());
        // The user id is read at call time from BaseApplication.getUserInstance(); the URL becomes
        // Api.USER followed by "/" and that id, sent as a PUT.
        Request request = getBuild().
                url(Api.USER + "/" + BaseApplication.getUserInstance().getUserId()).
                put(body).
                build();
        sendForObject(request, callBack);
    }

    // Verifies the app against the backend; errors are reported with an empty message.
    public void getVerify(final CallBack<JSONObject> callBack){
        // The body is a fixed quoted string, sent as a JSON string literal in the same way as the
        // language value in changeLanugage.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "\"YOUR_APP_VERIFY_KEY\"");
        Request request = getBuild().url(Api.USER_VERIFY)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport failure gives (null, ""), so the caller cannot tell it apart from a
                // server error by the message.
                if(!isCancle) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, "");
                        }
                    });
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if(!dropIfCancelled(response)) {
                    String result = response.body().string();
                    final JSONObject obj = FjsonUtil.parseObject(result);
                    LogUtils.i(result);
                    // An unparseable body is the one failure here that carries the netfailed text.
                    if (obj == null) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, Resource.getString(R.string.netfailed));
                            }
                        });
                    } else if (obj.containsKey("error")) {
                        // The server's error message is dropped; the caller sees only an empty
                        // string with a null result.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, "");
                            }
                        });
                    } else {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Success returns the whole parsed reply object unchanged.
                                callBack.callback(obj, "");
                            }
                        });
                    }
                }
            }
        });
    }

}
