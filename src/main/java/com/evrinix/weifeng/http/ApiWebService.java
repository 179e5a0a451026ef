/*
 * Runs a server call in two phases: query reads the saved token on the calling thread, then a
 * shared cached thread pool performs the blocking POST through post. Whatever happens next is
 * posted to the main looper through MAIN, so onResponse or onError always runs on the main thread
 * and never on a pool thread. post turns any status other than 200 into an IOException, and query
 * wraps that as an ApiException whose message starts with the method name.
 */
package com.evrinix.weifeng.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls a method of the campus server: POSTs the JSON parameters to webServiceUrl/method off the
 * main thread and hands the reply text to the callback on the main thread. The stored login token
 * goes with every call, so that calls without parameters still reach the parent's data.
 */
public class ApiWebService {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void query(Context context, final String method, final String json,
                             final ResponseStringCallBack callBack) {
        // The token is read once, here, before the task is queued, so the request carries the
        // value saved at call time. With no login it is "" and is still sent.
        final String token = SharePrefsUtil.getInstance().getString("token");
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Plain concatenation: base "B" and method "m" give "B/m", which is why the
                    // base must have no trailing slash.
                    final String body = post(AppConfig.webServiceUrl + "/" + method, json, token);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(body);
                        }
                    });
                } catch (final IOException e) {
                    // Only an IOException reaches onError, and that includes the non-200 status
                    // thrown by post. For example, a 404 on method "m" arrives as the message "m:
                    // HTTP 404".
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(new ApiException(method + ": " + e.getMessage(), e));
                        }
                    });
                }
            }
        });
    }

    /**
     * Allows 10 s to connect and 20 s per read. The status is checked before the body is read, so
     * 201 or 204 fails just as 500 does. A 200 body is read in 4096-byte chunks and decoded as
     * UTF-8.
     */
    private static String post(String url, String json, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The header is set even when the token is empty, so the server always receives it.
            connection.setRequestProperty("token", token);
            OutputStream out = connection.getOutputStream();
            out.write(json.getBytes(StandardCharsets.UTF_8));
            out.close();
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs on success and on every exception path, so each call releases its connection.
            connection.disconnect();
        }
    }
}
