/*
 * Base for the HTTP controllers. It holds a handler on the main looper, the OkHttpClient taken
 * from OkHttpController, a tag used to cancel calls, and a cancel flag. Subclasses build requests
 * with getBuild and enqueue them. In their callbacks they check isCancle or dropIfCancelled, then
 * post the outcome to a CallBack through mHandler.
 */
package com.calvofen.daniel.controller;

import android.os.Handler;
import android.os.Looper;

import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.utils.LanguageUtils;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public abstract class BaseController {
  protected Handler mHandler = new Handler(Looper.getMainLooper());
  protected OkHttpClient okHttpClient = OkHttpController.getInstance().getmOkHttpClient();
  protected boolean isCancle = false;
  protected String tag;

  public BaseController(String tag) {
    // Each construction sets all three timeouts to 8 seconds on the client obtained from
    // OkHttpController.
    okHttpClient.setConnectTimeout(8, TimeUnit.SECONDS);
    okHttpClient.setReadTimeout(8, TimeUnit.SECONDS);
    okHttpClient.setWriteTimeout(8, TimeUnit.SECONDS);

    this.tag = tag;
  }

  public boolean isCancle() {
    return isCancle;
  }

  /**
   * Nothing here resets the flag. Once this runs, this controller's callbacks stay silent for
   * good, so a new controller is needed to fetch again.
   */
  public void cancleAll() {
    isCancle = true;
    okHttpClient.cancel(tag);
  }

  public void cancel() {
    okHttpClient.cancel(tag);
  }

  /**
   * Whether cancleAll has run. A response that arrives after it is not read, so its body is
   * closed here, which gives its connection back.
   */
  protected boolean dropIfCancelled(Response response) throws IOException {
    if (isCancle) {
      response.body().close();
    }
    return isCancle;
  }

  protected Request.Builder getBuild() {
    Request.Builder builder = new Request.Builder();
		// The Authorization header is added only for a logged-in user, with the token sent as is.
		// The language header is added on every request.
		if (BaseApplication.isLoggedIn())
			builder.addHeader("Authorization", BaseApplication.getUserInstance().getToken());
    builder.addHeader("accepts-language", LanguageUtils.getAppCloudWingsLanguage());
    return builder;
  }

  /**
   * In the controllers here, results is null on any failure and message is empty on success.
   */
  public interface CallBack<T> {
    void callback(T results, String message);
  }
}
