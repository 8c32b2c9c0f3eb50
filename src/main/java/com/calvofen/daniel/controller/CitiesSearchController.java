/*
 * City search, following the same flow as the fleet list. The caller's query is appended to the
 * cities URL and the call is enqueued. The outcome is posted to CallBack on the main thread. A
 * body that is not JSON gives null and an empty message. An error key gives null and
 * error.message. Otherwise the "cities" array becomes a CityBean list with an empty message. After
 * cancleAll, both callbacks stop without reporting.
 */
package com.calvofen.daniel.controller;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.CityBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class CitiesSearchController extends BaseController {
	public CitiesSearchController(String tag) {
		super(tag);
	}

	public void getCityList(String queryMap, final CallBack<List<CityBean>> callBack) {
		Request request = getBuild().url(Api.CITIES_SEARCH + queryMap).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, final IOException e) {
				// Failures after cancleAll are dropped silently. Any other failure reaches the
				// caller as the netfailed string.
				if (isCancle)
					return;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						callBack.callback(null, Resource.getString(R.string.netfailed));
					}
				});
			}

			@Override
			public void onResponse(Response response) throws IOException {
				// Closes the unread body when the controller was cancelled, so the connection is
				// released.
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
					// Returning here keeps the error and cities checks below from running on a
					// null object.
					return;
				}
				if(obj.containsKey("error")) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.callback(null, obj.getJSONObject("error").getString("message"));
						}
					});
				} else {
					// Only reached when the body has no error key. The "cities" array is turned
					// into CityBean items.
					final List<CityBean> objs = FjsonUtil.parseArray(obj.getString("cities"),
							CityBean.class);
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.callback(objs, "");
						}
					});
				}
			}
		});
	}

}
