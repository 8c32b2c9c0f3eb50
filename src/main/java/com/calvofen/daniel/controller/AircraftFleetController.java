/*
 * Loads the aircraft fleet list and the details of one aircraft. Each method appends the caller's
 * query to a base URL, builds the request with the shared headers from getBuild, and enqueues it
 * on the OkHttp client. It then reports back through CallBack on the main thread. On success the
 * callback gets the parsed object and an empty message. When the server sends an error object it
 * gets null and error.message. A body that is not JSON gives null and an empty message, and a
 * network failure gives null and the netfailed string. After cancleAll has run, neither path calls
 * back.
 */
package com.calvofen.daniel.controller;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.AFDetailBean;
import com.calvofen.daniel.modle.AFListBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class AircraftFleetController extends BaseController {
	public AircraftFleetController(String tag) {
		super(tag);
	}

	/**
	 * queryMap is appended to the base URL exactly as given, so the caller supplies any separator
	 * and encoding.
	 */
	public void getAircraftList(String queryMap, final CallBack<List<AFListBean>> callBack) {
		Request request = getBuild()
				.url(Api.AIRCRAFTFLEETS_LIST + queryMap)
				.build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, final IOException e) {
				// Only cancleAll sets this flag. After cancel() alone, the IOException that OkHttp
				// reports for a cancelled call still reaches the callback as the netfailed
				// message.
				if (isCancle)
					return;
        LogUtils.e("onFailure");
				// OkHttp runs these callbacks on a background thread. Posting to the main-looper
				// handler lets CallBack implementations touch the UI.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						callBack.callback(null, Resource.getString(R.string.netfailed));
					}
				});
			}

			@Override
			public void onResponse(Response response) throws IOException {
				if (dropIfCancelled(response))
					return;
				String result = response.body().string();
				LogUtils.i(result);
				// A null result here means the body was not a JSON object, for example an HTML
				// error page. That case is reported with an empty message.
				final JSONObject obj = FjsonUtil.parseObject(result);
				if(obj == null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.callback(null, "");
						}
					});
				} else {
					// The error key is checked before fleet is read. For example, a body of
					// {"error":{"message":"X"}} gives callback(null, "X").
					if(obj.containsKey("error")) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});
					} else {
						// Only the "fleet" array is turned into AFListBean items; other top-level
						// keys are ignored.
						final List<AFListBean> objects = FjsonUtil.parseArray(obj.getString("fleet"),
								AFListBean.class);
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(objects, "");
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Same request and callback flow as getAircraftList, but success maps the whole body to a bean
	 * rather than reading one key.
	 */
	public void getAircraftDetails(String queryMap, final CallBack<AFDetailBean> callBack) {
		Request request = getBuild()
				.url(Api.AIRCRAFTFLEETS_DETAIL + queryMap)
				.build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, final IOException e) {
				if (isCancle)
					return;
        LogUtils.e("onFailure");
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						callBack.callback(null, Resource.getString(R.string.netfailed));
					}
				});
			}

			@Override
			public void onResponse(Response response) throws IOException {
				if (dropIfCancelled(response))
					return;
				String result = response.body().string();
				LogUtils.i(result);
				final JSONObject obj = FjsonUtil.parseObject(result);
				if(obj == null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.callback(null, "");
						}
					});
				} else {
					if(obj.containsKey("error")) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});
					} else {
						// The body is parsed a second time, directly into AFDetailBean. The
						// JSONObject above is used only for the null and error checks.
						final AFDetailBean object = FjsonUtil.parseObject(result,
								AFDetailBean.class);
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(object, "");
							}
						});
					}
				}
			}
		});
	}

}
