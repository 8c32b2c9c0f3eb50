/*
 * Wraps the booking endpoints listed in Api as asynchronous OkHttp calls and hands each result to
 * a typed CallBack. Every method builds a Request from getBuild() and enqueues it on the shared
 * okHttpClient. Most response handlers parse the body with FjsonUtil and post at most one callback
 * through mHandler, so the caller's code runs on that handler's thread rather than on OkHttp's
 * worker thread. Results follow one convention: a parsed value with an empty message on success,
 * or null with either the netfailed string, the server's error.message, or an empty message. The
 * shared isCancle flag and dropIfCancelled both gate delivery, so a cancelled call produces no
 * callback. getInvoicePdf is the exception to the parsing pattern: it streams the body into a file
 * on external storage instead of parsing JSON.
 */
package com.calvofen.daniel.controller;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.BookingBean;
import com.calvofen.daniel.modle.BookingRequstBean;
import com.calvofen.daniel.modle.BookingResultBean;
import com.calvofen.daniel.modle.ContriesBean;
import com.calvofen.daniel.modle.FeedbackBean;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.modle.InvoiceBean;
import com.calvofen.daniel.modle.PassagersBean;
import com.calvofen.daniel.utils.FjsonUtil;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SDCardUtils;
import com.calvofen.daniel.url.Api;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Controller constructed with a tag that most of its requests attach through tag(tag); every
 * public method is fire-and-forget and reports only through its CallBack.
 */
public class BookingController extends BaseController {

	/**
	 * The tag is stored by BaseController and is the value that most request builders below read
	 * as tag.
	 */
	public BookingController(String tag) {
		super(tag);
	}

	/**
	 * 提交预订请求
	 * @param params
	 * @param callBack
	 */
	public void getRequest(String params, final CallBack<BookingRequstBean> callBack){
		// params is sent verbatim as the JSON body, so the caller must already have serialized the
		// booking request; nothing here checks it.
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body = RequestBody.create(JSON, params);
		// POSTs to BOOKING_REQUEST and carries this controller's tag.
		final Request request = getBuild().url(Api.BOOKING_REQUEST).post(body).
				tag(tag).build();
		// enqueue returns at once; the handlers below run later on an OkHttp worker thread, which
		// is why every result is re-posted through mHandler.
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				// Failure details are logged before the cancellation check, so they appear even
				// for a call that will not be reported.
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				// When isCancle is set, the failure is swallowed and the caller gets no callback
				// at all.
				if(!isCancle){
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							// netfailed is read from the app's string resources through Resource,
							// so this message follows the device language.
							callBack.callback(null, Resource.getString(R.string.netfailed));
						}
					});
				}
			}

			@Override
			public void onResponse(Response response) throws IOException {
				// dropIfCancelled decides from the response whether the result is still wanted;
				// when it returns true, the body is neither read nor delivered.
				if(!dropIfCancelled(response)){
					// string() reads the whole body into memory and can be consumed only once, so
					// the text is kept in result and reused for logging and parsing.
					final String result = response.body().string();
					  
					LogUtils.i(result);
					// Text that does not parse to a JSON object gives null, which is reported as a
					// null result with an empty message.
					final JSONObject obj = FjsonUtil.parseObject(result);
					if (obj == null) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, "");
							}
						});
					} else if (obj.containsKey("error")) {
						// An envelope such as {"error":{"message":"Seat unavailable"}} delivers
						// null plus "Seat unavailable"; the lookup runs inside the runnable, on
						// mHandler's thread.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});
					} else {
						// On success only the booking field is mapped, so {"booking":{...}}
						// becomes a BookingRequstBean built from the inner object.
						final BookingRequstBean bean = FjsonUtil.parseObject(obj.getString("booking"), BookingRequstBean.class);
						// The bean is final so the runnable can capture it, and delivery stays off
						// the network thread.
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}
	
	
	/**
	 * 获取订单列表
	 * @param params
	 * @param callBack
	 */
	public void getList(String params, final CallBack<List<BookingBean>> callBack) {
		// params is appended directly to BOOKING_LIST, so it must already be a correctly encoded
		// suffix for that URL.
		LogUtils.i("bookinglist url",Api.BOOKING_LIST+params);
		// Builds a plain GET; no tag is set on this request.
		Request request = getBuild().url(Api.BOOKING_LIST + params).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				// A network failure is reported with the netfailed string unless the call was
				// cancelled.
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
						// The booking field must hold an array; each element becomes one
						// BookingBean, in array order.
						final List<BookingBean> list = FjsonUtil.parseArray(obj.getString("booking"), BookingBean.class);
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
	 * 获取订单详情
	 * @param params
	 * @param callBack
     */
	public void getDetail(String params, final CallBack<BookingResultBean> callBack) {

		// As in getList, the suffix is appended to BOOKING_GET exactly as given.
		LogUtils.i("bookingDetail url",Api.BOOKING_GET+params);
		Request request = getBuild().url(Api.BOOKING_GET + params).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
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
						// Unlike getRequest and getConfirm, the whole response text, not the
						// booking field, is mapped to BookingResultBean, so the bean's fields
						// match top-level keys.
						final BookingResultBean bean = FjsonUtil.parseObject(result, BookingResultBean.class);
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
	 * 获取预订确认
	 * @param id
	 * @param callBack
	 */
	public void getConfirm(int id,final CallBack<BookingResultBean> callBack){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		// The body is just the decimal id: id 42 sends the text 42 labelled as JSON, which is a
		// bare JSON number.
		RequestBody body = RequestBody.create(JSON, id+"");
		final Request request = getBuild().url(Api.BOOKING_CONFIRM).post(body).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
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
						// As in getRequest, the result bean comes from the booking field.
						final BookingResultBean bean = FjsonUtil.parseObject(obj.getString("booking"), BookingResultBean.class);
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}

	
	/**
	 * 取消订单
	 * @param id
	 * @param callBack
	 */
	public void getCancle(int id,final CallBack<BookingResultBean> callBack){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		// Uses the same bare-number body as getConfirm, posted to BOOKING_CANCLE; the response is
		// handled the same way.
		RequestBody body = RequestBody.create(JSON, id+"");
		final Request request = getBuild().url(Api.BOOKING_CANCLE).post(body).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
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
						// Success yields the booking field as a BookingResultBean.
						final BookingResultBean bean = FjsonUtil.parseObject(obj.getString("booking"), BookingResultBean.class);
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}
	
	
	
	/**
	 * 移除机票
	 * @param bookingId
	 * @param aircraftId
	 * @param callBack
	 */
	public void removeAircraft(int bookingId,int aircraftId,final CallBack<BookingResultBean> callBack){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		// This endpoint takes a form-encoded body, so both ids go as fields, e.g.
		// bookingId=12&aircraftId=3.
		FormEncodingBuilder builder=new FormEncodingBuilder();
		builder.add("bookingId", bookingId+"");
		builder.add("aircraftId", aircraftId+"");
		// Both ids are logged before the request is sent.
		LogUtils.i("bookingId", ""+bookingId);
		LogUtils.i("aircraftId", ""+aircraftId);
		final Request request = getBuild().url(Api.BOOKING_REMOVE).post(builder.build()).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					  
					LogUtils.i(result);
					final JSONObject obj= FjsonUtil.parseObject(result);
					if(obj==null){
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});
						
					}
					else if (obj.containsKey("error")) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});
					}else
					{
						// The whole response is mapped to BookingResultBean, as in getDetail.
						final BookingResultBean bean = FjsonUtil.parseObject(result, BookingResultBean.class);
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}
	
	
	/**
	 * 获取乘机人列表
	 * @param id
	 * @param callBack
	 */
	public void getPassengers(int id, final CallBack<List<PassagersBean>> callBack){
		// BOOKING_PASSENGER is a format pattern; the id is turned into a string and substituted,
		// so the pattern needs a placeholder that accepts a string, such as %s.
		String url = String.format(Api.BOOKING_PASSENGER, id + "");
		// No method is set, so OkHttp sends a GET; postPassengers posts to this same URL.
		Request request = getBuild().url(url).tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					  
					LogUtils.i(result);
					final JSONObject obj = FjsonUtil.parseObject(result);
					if (obj == null) {
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								// Unlike the other handlers, an unparsable body here reports the
								// generic failed string instead of an empty message.
								callBack.callback(null, Resource.getString(R.string.failed));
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
						// The list comes from the passengers array field.
						final List<PassagersBean> list=FjsonUtil.parseArray(obj.getString("passengers"), PassagersBean.class);
						
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(list, "");
							}
						});
					}
				}
			}
		});
	}
	
	/**
	 * 提交乘机人列表
	 * @param id
	 * @param params
	 * @param callBack
	 */
	public void postPassengers(int id,String params,final CallBack<List<PassagersBean>> callBack){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		// params is sent as-is, so the caller supplies the full JSON for the passenger data.
		RequestBody body = RequestBody.create(JSON, params);
		LogUtils.i("-->"+params);
		// Same URL as getPassengers; the response is read from the same passengers field.
		String url = String.format(Api.BOOKING_PASSENGER, id + "");
		final Request request = getBuild().url(url).post(body).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					  
					LogUtils.i(result);
					final JSONObject obj =FjsonUtil.parseObject(result);
					if (obj == null) {
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});

					}else if(obj != null && obj.containsKey("error")){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});
						
					}
					else {
						// Parses the passengers array into the list handed to the callback.
						final List<PassagersBean> list=FjsonUtil.parseArray(obj.getString("passengers"), PassagersBean.class);
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(list, "");
							}
						});
					}
				}
			}
		});
	}
	
	/**
	 * 移除乘机人
	 * @param id
	 * @param passengerId
	 * @param callBack
	 */
	public void removePassengers(int id,int passengerId,final CallBack<PassagersBean> callBack){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		// The passenger id is the bare-number body, while the booking id goes into the URL through
		// BOOKING_REMOVEPASSENGER.
		RequestBody body = RequestBody.create(JSON, passengerId+"");
		String url = String.format(Api.BOOKING_REMOVEPASSENGER, id + "");
		final Request request = getBuild().url(url).post(body).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					LogUtils.i(result);
					final JSONObject obj =FjsonUtil.parseObject(result);
					if (obj == null) {
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});

					}else if(obj != null && obj.containsKey("error")){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});
					}
					else {
						// The whole response is mapped to a single PassagersBean, not to a list.
						final PassagersBean bean=FjsonUtil.parseObject(result,PassagersBean.class);
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}
	
	
	
	
	
	/**
	 * 重新选择机票
	 * @param bookingId
	 * @param callBack
	 */
	public void selectAircraft(int bookingId,final CallBack<BookingResultBean> callBack){
		// The form body has a single bookingId field, e.g. bookingId=12.
		FormEncodingBuilder builder=new FormEncodingBuilder();
		builder.add("bookingId", bookingId+"");
		final Request request = getBuild().url(Api.BOOKING_SELECTARICRAFT).post(builder.build()).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				// The cancellation rule is the same as elsewhere, written here as an early return.
				if(dropIfCancelled(response)){
					return;
				}

				final String result = response.body().string();
				LogUtils.i(result);
				final JSONObject obj = FjsonUtil.parseObject(result);
				if (obj == null) {
					mHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							callBack.callback(null, "");
						}
					});

				}else if(obj.containsKey("error")){
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.callback(null, obj.getJSONObject("error").getString("message"));
						}
					});

				}
				else {
					// The full response text becomes the BookingResultBean.
					final BookingResultBean bean = FjsonUtil.parseObject(result, BookingResultBean.class);
					mHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							callBack.callback(bean, "");
						}
					});
				}

			}
		});
	}

	/**
	 * post反馈问题
	 * @param id
	 * @param json
	 * @param callBack
	 */
	public void postfeedBack(int id, JSONObject json, final CallBack<FeedbackBean> callBack){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		// The body is the compact JSON text of json, so json must not be null because toJSONString
		// is called on it.
		RequestBody body = RequestBody.create(JSON, json.toJSONString());
		LogUtils.i("-->"+json.toJSONString());
		// BOOKING_FEEDBACK is filled with the booking id; getfeedBack reads from the same URL with
		// GET.
		String url = String.format(Api.BOOKING_FEEDBACK, id + "");
		final Request request = getBuild().url(url).post(body).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					LogUtils.i(result);
					final JSONObject obj =FjsonUtil.parseObject(result);
					if (obj == null) {
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});

					}else if(obj.containsKey("error")){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});

					}
					else {
						// The whole response becomes a FeedbackBean.
						final FeedbackBean bean=FjsonUtil.parseObject(result,FeedbackBean.class);
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}
	
	
	/**
	 * get反馈问题
	 * @param id
	 * @param callBack
	 */
	public void getfeedBack(int id,final CallBack<FeedbackBean> callBack){
		String url = String.format(Api.BOOKING_FEEDBACK, id + "");
		// A default GET on the feedback URL.
		final Request request = getBuild().url(url).tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					  
					LogUtils.i(result);
					final JSONObject obj =FjsonUtil.parseObject(result);
					if (obj == null) {
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});

					}else if(obj.containsKey("error")){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});

					}
					else {
						// Parsed the same way as the response in postfeedBack, so both callbacks
						// receive the same bean shape.
						final FeedbackBean bean=FjsonUtil.parseObject(result,FeedbackBean.class);
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}

	/**
	 * post发票
	 * @param id
	 * @param json
	 * @param callBack
     */
	public void postInvoice(int id, JSONObject json, final CallBack<JSONObject> callBack){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body = RequestBody.create(JSON, json.toJSONString());
		LogUtils.i("-->"+json.toJSONString());
		// BOOKING_INVOICE is filled with the booking id and receives the invoice JSON.
		String url = String.format(Api.BOOKING_INVOICE, id + "");
		final Request request = getBuild().url(url).post(body).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					LogUtils.i(result);
					final JSONObject obj =FjsonUtil.parseObject(result);
					if (obj == null) {
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});

					}else if(obj.containsKey("error")){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});

					}
					else {
						// There is no bean mapping here: the parsed JSONObject itself is passed
						// on, and the caller reads its fields.
						final JSONObject bean=obj;
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}

	/**
	 * post航段信息
	 * @param id
	 * @param json
	 * @param callBack
     */
	public void postFlight(int id, JSONObject json, final CallBack<Flight> callBack){
		MediaType JSON = MediaType.parse("application/json; charset=utf-8");
		RequestBody body = RequestBody.create(JSON, json.toJSONString());
		LogUtils.i("-->"+json.toJSONString());
		// BOOKING_FLIGHTS is filled with the booking id and receives the flight JSON.
		String url = String.format(Api.BOOKING_FLIGHTS, id + "");
		final Request request = getBuild().url(url).post(body).
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					LogUtils.i(result);
					final JSONObject obj =FjsonUtil.parseObject(result);
					if (obj == null) {
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});

					}else if(obj.containsKey("error")){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});

					}
					else {
						// Only the flight field is mapped, so {"flight":{...}} yields one Flight.
						final Flight bean=FjsonUtil.parseObject(obj.getString("flight"), Flight.class);
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(bean, "");
							}
						});
					}
				}
			}
		});
	}

	/**
	 * 获取国家列表
	 * @param callBack
	 */
	public void getCountry(final CallBack<List<ContriesBean>> callBack){
		// No id is needed; COUNTRY_LIST is fetched with a GET.
		Request request = getBuild().url(Api.COUNTRY_LIST).tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();
					  
					LogUtils.i(result);
					// TextUtils.isEmpty treats both null and a zero-length body as empty, which is
					// reported as null with an empty message.
					if(TextUtils.isEmpty(result)){
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});
					}else{
						// an object instead of an array means an error response
						if(result.startsWith("{")){
							// Parsed on the worker thread; the error field is read later inside
							// the runnable.
							final JSONObject obj = FjsonUtil.parseObject(result);
							mHandler.post(new Runnable()
							{
								@Override
								public void run()
								{
									callBack.callback(null, obj.getJSONObject("error").getString("message"));
								}
							});
							
						}
						else{
							// Any other non-empty body is parsed as a top-level array of
							// ContriesBean.
							final List<ContriesBean> list = FjsonUtil.parseArray(result, ContriesBean.class);
							mHandler.post(new Runnable()
							{
								@Override
								public void run()
								{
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
	 * Loads the invoice list for the current user. The id comes from
	 * BaseApplication.getUserInstance() at call time, so a user instance must exist before this is
	 * called.
	 */
	public void getInvoice(final CallBack<List<InvoiceBean>> callBack){
		// The user id is formatted into USER_INVOICE as a string.
		String url = String.format(Api.USER_INVOICE, BaseApplication.getUserInstance().getUserId()+"");
		Request request = getBuild().url(url).tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					final String result = response.body().string();

					LogUtils.i(result);
					// A body that is not a top-level array is parsed as an object only to detect the
					// error envelope. The list itself is read from the raw text below.
					final boolean isArray = result.startsWith("[");
					// Worked cases: [{...},{...}] gives isArray true and obj null, so both checks
					// are skipped and the list is parsed; {"error":{"message":"x"}} is parsed as
					// an object and reports x.
					final JSONObject obj = isArray ? null : FjsonUtil.parseObject(result);
					// Only a non-array body that fails object parsing lands here.
					if (obj == null && !isArray) {
						mHandler.post(new Runnable()
						{
							@Override
							public void run()
							{
								callBack.callback(null, "");
							}
						});

					}else if(obj != null && obj.containsKey("error")){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, obj.getJSONObject("error").getString("message"));
							}
						});

					}
					else {
						final List<InvoiceBean> list = FjsonUtil.parseArray(result, InvoiceBean.class);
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
	 * Downloads an invoice PDF from fileUrl and saves it as invoice<id>.pdf in a charterdownload
	 * folder at the SD card root. The callback receives the File, or null with a short English
	 * message.
	 */
	public void getInvoicePdf(final int id,String fileUrl,final CallBack<File> callBack){
		// fileUrl is passed straight to url(), so it must be a complete http or https URL.
		Request request = getBuild().url(fileUrl).get().
				tag(tag).build();
		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				LogUtils.v("Unexpected code ",""+e.getMessage());
				LogUtils.v("urlString",request.urlString());
				LogUtils.v("method",request.method());
				LogUtils.v("toString",request.toString());
				if(!isCancle){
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
				if(!dropIfCancelled(response)){
					// contentLength is -1 when the server sends no length; -1 never exceeds the
					// free space, so the download then proceeds without a real size check.
					long fileLength = response.body().contentLength();
					LogUtils.i("fileLength-->"+fileLength);
					// When external storage is not usable, the call ends with a failure message
					// before any file is touched.
					if(!SDCardUtils.isSDCardEnable()){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								// This message is a fixed English string, not a string resource
								// like netfailed.
								callBack.callback(null, "SD card not avalible");
							}
						});
						// Closing the unread body releases the connection, since this branch never
						// consumes it.
						response.body().close();
						return;
					}
					File folder=new File(SDCardUtils.getSDCardPath() + File.separator + "charterdownload");
					if(!folder.exists()){
						// mkdirs creates any missing parent folders; its result is not checked, so
						// a failure shows up later when the file is opened.
						folder.mkdirs();
					}
					// Example: id 17 saves to charterdownload/invoice17.pdf.
					final File file=new File(folder,"invoice"+id+".pdf");
					// Free space is measured on the folder's volume, so a 3 MB body against 1 MB
					// free takes the Not enough space path.
					long freesSize = SDCardUtils.getFreeBytes(file.getParentFile().getAbsolutePath());
					if(fileLength>freesSize){
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, "Not enough space");
							}
						});
						response.body().close();
						return;
					}

					InputStream is = null;
					// The body is copied in 2048-byte chunks, so the whole PDF never has to sit in
					// memory.
					byte[] buf = new byte[2048];
					int len = 0;
					FileOutputStream fos = null;

					try {
						is = response.body().byteStream();

						// FileOutputStream truncates an existing file, so a repeat download of the
						// same id overwrites the earlier copy.
						fos = new FileOutputStream(file);
						// read returns -1 at end of stream; only len bytes of each chunk are
						// written, which matters for the final partial chunk.
						while ((len = is.read(buf)) != -1) {
							fos.write(buf, 0, len);
						}
						fos.flush();
						// The success callback is posted only after all data has been written and
						// flushed.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(file, "");
							}
						});
					} catch (IOException e) {
						// Any read or write error is reported as Failed with a null file.
						e.printStackTrace();
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.callback(null, "Failed");
							}
						});
					} finally {
						// Each stream is closed in its own try, so an error closing the input
						// still lets the output close; close errors are ignored.
						try {
							if (is != null) is.close();
						} catch (IOException e) {
						}
						try {
							if (fos != null) fos.close();
						} catch (IOException e) {
						}
					}
				}
			}
		});
	}



}
