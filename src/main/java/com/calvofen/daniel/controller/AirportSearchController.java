/*
 * Airport quick search with the same request and main-thread callback flow as the other
 * controllers. It differs in how success is decided: if the "airports" value parses into a list,
 * that list is delivered, and only otherwise is error.message reported. A body that is not JSON
 * gives null and an empty message, and a network failure gives the netfailed string.
 */
package com.calvofen.daniel.controller;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.AirportBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class AirportSearchController extends BaseController {
	public AirportSearchController(String tag) {
		super(tag);
	}

	public void getAirportList(String queryMap, final CallBack<List<AirportBean>> callBack) {
		Request request = getBuild().url(Api.AIRPORT_QUICK_SEARCH + queryMap).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, final IOException e) {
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
					// The airports list is tried first. If it parses, it is delivered even when
					// the body also holds an error key.
					final List<AirportBean> objs = FjsonUtil.parseArray(obj.getString("airports"),
							AirportBean.class);
					if (objs != null) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(objs, "");
							}
						});
					} else {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});
					}
				}
			}
		});
	}

	/**
	 * Cancels this controller's tagged calls without setting isCancle. A call stopped this way
	 * still ends in onFailure, which posts the netfailed message.
	 */
	@Override
	public void cancel() {
		okHttpClient.cancel(tag);
	}

}
