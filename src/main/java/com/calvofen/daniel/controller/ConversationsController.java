/*
 * Wraps the conversation and message endpoints of a REST API. Each public method builds a request
 * with the inherited getBuild() builder, enqueues it on the shared okHttpClient, and reports back
 * through a two-argument CallBack: the parsed data first, a message second. OkHttp runs its
 * callbacks on a background thread, so every delivery is posted through mHandler. Most methods
 * follow the same outcome rules. A network failure gives (null, the netfailed string), and only
 * while isCancle is false. A body that FjsonUtil.parseObject turns into null gives (null, ""). A
 * body with an "error" key gives (null, its message). Anything else gives the parsed data with "".
 * The calls are independent; none depends on another having run first.
 */
package com.calvofen.daniel.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.ConversationItemBean;
import com.calvofen.daniel.modle.MessagesBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class ConversationsController extends BaseController {

    /**
     * The tag is handed to BaseController. The POST methods below attach it to their requests with
     * .tag(tag), so OkHttp can identify those calls by it.
     */
    public ConversationsController(String tag) {
        super(tag);
    }

    /**
     * 获取消息列表
     *
     * @param params
     * @param callBack
     */
    public void getList(String params, final CallBack<List<MessagesBean>> callBack) {
        LogUtils.i("message url", Api.CONVERSATIONS + params);
        // params is appended verbatim to the URL, so the caller must supply any "?", path
        // separators and encoding, e.g. "?skip=0&limit=20".
        Request request = getBuild()
                .url(Api.CONVERSATIONS_LIST + params)
                .build();
        // enqueue returns at once. onFailure or onResponse later runs on an OkHttp worker thread,
        // not the caller's.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // After the controller is marked cancelled, a failure is dropped silently and the
                // caller receives no callback at all. Otherwise the caller gets a null result and
                // the localized network-failure text.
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
                // The body can be read only once, so it is buffered into result here. OkHttp also
                // routes non-2xx statuses to onResponse, so HTTP errors arrive at the branches
                // below rather than at onFailure.
                final String result = response.body().string();
                LogUtils.i(result);
                final JSONObject obj = FjsonUtil.parseObject(result);
                // A null parse result reaches the caller as (null, ""), with no text to tell it
                // apart from other empty outcomes.
                if (obj == null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, "");
                        }
                    });
                } else if (obj.containsKey("error")) {
                    // The error value is read as an object holding a message field. For example,
                    // {"error":{"message":"Not found"}} delivers (null, "Not found"). The lookup
                    // runs inside the Runnable, on the handler's thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(null, obj.getJSONObject("error").getString("message"));
                        }
                    });
                } else {
                    // The list comes from the "conversations" field and is parsed on the worker
                    // thread, so only the finished list crosses to the handler.
                    final List<MessagesBean> list = FjsonUtil.parseArray(obj.getString("conversations"), MessagesBean.class);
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

    /**
     * 获取消息列表内容
     *
     * @param params
     * @param callBack
     */
    public void getMessages(String params, final CallBack<List<ConversationItemBean>> callBack) {
        LogUtils.i("message url", Api.CONVERSATIONS + params);
        // The message-thread URL is Api.CONVERSATIONS followed by the caller's params, e.g. a path
        // segment with the conversation id plus paging arguments.
        Request request = getBuild().url(Api.CONVERSATIONS + params).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, IOException e) {
                // Details of the failed request are logged before the cancellation check, so they
                // appear even when the caller is not notified.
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
                String result = response.body().string();
                LogUtils.i(result);
                // The first character decides the body's shape. An empty body, or one starting
                // with '{', goes down the object path. Anything else, e.g. "[{...},{...}]", is
                // parsed as a bare array of items.
                if (TextUtils.isEmpty(result) || result.startsWith("{")) {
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
                        // An object with no "error" key carries no messages this code reads. The
                        // caller gets the same (null, "") as for an unparseable body.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.callback(null, "");
                            }
                        });
                    }
                } else {
                    // The whole body is the array here, unlike getList, which reads a named field.
                    // Two elements give a two-entry list.
                    final List<ConversationItemBean> list = FjsonUtil.parseArray(result, ConversationItemBean.class);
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

    /**
     * 发送消息
     *
     * @param id
     * @param msg
     * @param callBack
     */
    public void sendMessages(int id, String msg, final CallBack<List<ConversationItemBean>> callBack) {
        MediaType.parse("application/json; charset=utf-8");
        // The message is sent form-encoded: id as its decimal string, e.g. 7 becomes "7", and
        // message as given. FormEncodingBuilder handles the URL-encoding of both.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", id + "");
        builder.add("message", msg);
        // The conversation id also fills the placeholder in Api.CONVERSATIONS_SEND, so the id
        // travels both in the path and in the form.
        final Request request = getBuild()
                .url(String.format(Api.CONVERSATIONS_SEND, id))
                .post(builder.build())
                .tag(tag)
                .build();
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
                    // On success the server's "messages" array is returned as a list, so the
                    // callback receives the messages the response carries after the send.
                    final List<ConversationItemBean> list = FjsonUtil.parseArray(obj.getString("messages"), ConversationItemBean.class);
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

    /**
     * 已读取消息
     *
     * @param id
     * @param messageIds
     * @param callBack
     */
    public void sendAsRead(int id, String messageIds, final CallBack<Integer> callBack) {
        MediaType.parse("application/json; charset=utf-8");
        // messageIds is sent as one pre-joined string. This method neither splits nor validates
        // it, so its format is whatever the caller and server agree on.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", id + "");
        builder.add("messageIds", messageIds);
        // The request is built like sendMessages: the id is formatted into
        // Api.CONVERSATIONS_SETASREAD, with a form POST carrying the controller's tag.
        final Request request = getBuild()
                .url(String.format(Api.CONVERSATIONS_SETASREAD, id))
                .post(builder.build())
                .tag(tag)
                .build();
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
                    // fastjson's getIntValue yields 0 when "count" is absent or null, so a success
                    // body without it delivers 0 rather than null.
                    final int count = obj.getIntValue("count");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(count, "");
                        }
                    });
                }
            }
        });
    }

    /**
     * 删除会话
     *
     * @param id
     * @param callBack
     */
    public void remove(int id, final CallBack<ConversationItemBean> callBack) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        FormEncodingBuilder builder = new FormEncodingBuilder();
        RequestBody.create(JSON, "{}");
        builder.add("id", id + "");
        // The id is converted to a String before formatting. The placeholder in
        // Api.CONVERSATIONS_REMOVE must therefore accept a string; %d would throw
        // IllegalFormatConversionException.
        String url = String.format(Api.CONVERSATIONS_REMOVE, id + "");
        LogUtils.i(url);
        // The form body holds only the id, and the request is tagged with the controller's tag
        // like the other POSTs.
        final Request request = getBuild()
                .url(url)
                .post(builder.build())
                .tag(tag)
                .build();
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
                    // The whole response body is mapped onto one ConversationItemBean, not a
                    // nested field. Fields absent from the body stay at their defaults.
                    final ConversationItemBean bean = FjsonUtil.parseObject(result, ConversationItemBean.class);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(bean, "");
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取未读消息列表
     * @param id
     * @param callBack
     */
    public void getUnreadMessages(int id,final CallBack<List<ConversationItemBean>> callBack) {
        // Builds the path and query by hand. For id 42 this yields
        // "/42/unreadMessages?sikp=0&limit=1000&id=42" appended to Api.CONVERSATIONS, asking for
        // up to 1000 items from offset 0.
        StringBuilder sb = new StringBuilder();
        sb.append("/").append(id);
        sb.append("/").append("unreadMessages");
        sb.append("?sikp=").append(0);
        sb.append("&limit=").append(1000);
        sb.append("&id=").append(id);
        LogUtils.i("message url", Api.CONVERSATIONS + sb.toString());
        Request request = getBuild().url(Api.CONVERSATIONS + sb.toString()).build();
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
                    // Unread items are read from the "messages" field, as in sendMessages, and
                    // delivered as a list.
                    final List<ConversationItemBean> list = FjsonUtil.parseArray(obj.getString("messages"), ConversationItemBean.class);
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

    /**
     * 获取所有未读消息列表
     * @param parsms
     * @param callBack
     */
    public void getAllUnreadMessages(String parsms,final CallBack<JSONObject> callBack) {
        LogUtils.i("all message url:" + Api.CONVERSATIONS + parsms);
        // params is appended verbatim to Api.CONVERSATIONS_UNREADMESSAGES. The log line above
        // prints a different base constant from the one requested.
        Request request = getBuild().url(Api.CONVERSATIONS_UNREADMESSAGES + parsms).build();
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
                String result = response.body().string();
                LogUtils.i("result:"+result);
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
                    // The whole parsed object is handed over unmapped, so the caller picks out the
                    // fields it needs. The object is built on the worker thread and then read on
                    // the handler's thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.callback(obj, "");
                        }
                    });
                }
            }
        });
    }


}
