/*
 * Performs HTTP GET and POST requests with HttpURLConnection and returns the response body as a
 * String. doGetAsyn and doPostAsyn wrap a request in an HAsyncTask. Its background step picks the
 * blocking doGet or doPost by method name, and its completion step hands the string to the
 * CallBack. doGet and doPost can also be called directly, but they block on network I/O.
 * Exceptions are caught and printed rather than thrown, so callers see only the returned string.
 */
package com.calvofen.daniel.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HUtls {

    /**
     * Used for both the connect and the read timeout, in milliseconds, so each phase of a stalled
     * request waits about five seconds at most.
     */
    private static final int TIMEOUT_IN_MILLIONS = 5000;

    /**
     * Returns at once; the callback later receives doGet's result, which is null when the url is
     * empty or the request fails.
     */
    public void doGetAsyn(final String url, final CallBack callBack) {
        HAsyncTask task = new HAsyncTask("GET",callBack);
        task.execute(url);
    }

    /**
     * Passes the url and body as the task's two parameters; doInBackground reads the body from
     * index 1 only for POST.
     */
    public void doPostAsyn(final String url, final String params, final CallBack callBack) {
        HAsyncTask task = new HAsyncTask("POST",callBack);
        task.execute(url,params);
    }

    public interface CallBack {
        void onRequestComplete(String result);
    }

    /**
     * Non-static inner task, so each instance holds the enclosing HUtls; method selects GET or
     * POST, and a null callBack means the result is dropped.
     */
    class HAsyncTask extends AsyncTask<String, Integer, String> {

        private String method;

        private CallBack callBack;

        public HAsyncTask(String method, CallBack callBack) {
            this.method = method;
            this.callBack = callBack;
        }


        @Override
        protected String doInBackground(String... params) {
            // Stays null for an empty url, or for a method other than GET and POST.
            String result = null;
            String url = params[0];
            if (TextUtils.isEmpty(url)) {
                return result;
            }
            if ("GET".equals(method)) {
                result = doGet(url);
            } else if ("POST".equals(method)) {
                String prm = params[1];
                result = doPost(url, prm);
            }

            return result;
        }

        /**
         * Runs on the main thread after doInBackground, so the callback may touch UI.
         */
        @Override
        protected void onPostExecute(String result) {
            if (callBack != null) {
                callBack.onRequestComplete(result);
            }
        }

    }


    /**
     * Blocking GET; returns the body only for a 200 response, and null for any other status or any
     * exception.
     */
    public String doGet(String url) {
        URL url2 = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        ByteArrayOutputStream baos = null;
        String result = null;
        try {
            url2 = new URL(url);
            connection = (HttpURLConnection) url2.openConnection();// 打开该URL连接
            connection.setReadTimeout(TIMEOUT_IN_MILLIONS);
            connection.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            connection.setDefaultUseCaches(false);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            // Any other code, such as 204, throws into the catch below, so result stays null.
            if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                is = connection.getInputStream();
                baos = new ByteArrayOutputStream();
                int len = -1;
                byte[] buf = new byte[128];

                // Copies the stream in 128-byte chunks until read returns -1 at end of stream.
                while ((len = is.read(buf)) != -1) {
                    baos.write(buf, 0, len);
                }
                baos.flush();
                // Decodes the bytes with the platform default charset.
                result = baos.toString();
            } else {
                throw new RuntimeException(
                        " responseCode is not 200 ... ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each close is guarded on its own, so a failing close neither replaces the result nor
            // skips the disconnect.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (baos != null)
                    baos.close();
            } catch (IOException e) {
            }
            if (connection != null)
                connection.disconnect();
        }

        return result;
    }

    /**
     * Blocking POST of a JSON body that does not check the status code; a status that makes
     * getInputStream throw leaves the result as the empty string it starts from.
     */
    public String doPost(String url, String param) {
        LogUtils.i("doPost", "" + url);
        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        try {
            URL realUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestMethod("POST");
            conn.setDefaultUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("charset", "utf-8");
            conn.setUseCaches(false);
            // 发送POST请求必须设置如下两行
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setReadTimeout(TIMEOUT_IN_MILLIONS);
            conn.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            // A null or empty param sends no body at all.
            if (!TextUtils.isEmpty(param)) {
                out = new PrintWriter(conn.getOutputStream());
                // 发送请求参数
                out.print(param);
                // flush输出流的缓冲
                out.flush();
            }
            in = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));
            String line;
            // readLine strips line breaks and they are not put back, so a body with lines a and b
            // comes back as ab.
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //使用finally块来关闭输出流、输入流
        finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
