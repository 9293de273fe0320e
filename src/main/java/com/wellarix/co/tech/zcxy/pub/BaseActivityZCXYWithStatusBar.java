/*
 * Base of the app's activities. sendHttpPostRequest posts a form to the app's backend on a worker
 * thread and hands the parsed reply rows (see app.net.ResponseData) or the failure back on the UI
 * thread. When the system property "moxiepai.server" is set (e.g. "http://127.0.0.1:18080"), it
 * replaces the scheme://host:port of every URL posted to; unset, the URL is used as written.
 */
package com.wellarix.co.tech.zcxy.pub;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.LoadingDialog;
import app.net.RequestParams;
import app.net.ResponseCallback;
import app.net.ResponseData;

public class BaseActivityZCXYWithStatusBar extends AppCompatActivity {
    public static final String SERVER_PROPERTY = "moxiepai.server";

    /**
     * Posts params as a form body on a new worker thread and hands the outcome to cb on the UI
     * thread; with showLoading the loading dialog is shown before the thread starts, and the
     * failure path dismisses it just before onFailure.
     */
    public void sendHttpPostRequest(final String url, final RequestParams params, final ResponseCallback cb,
            final boolean showLoading) {
        if (showLoading) {
            LoadingDialog.showLoading(this);
        }
        // Built here on the main looper so that every callback posted from the worker thread below
        // runs on the UI thread.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The failure code and message are gathered here; the success branch returns
                // early, so only failures reach the shared post at the end.
                String code;
                String msg;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(15000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(params.encode().getBytes("UTF-8"));
                    out.close();
                    // getResponseCode sends the request and reads the status. Only 200 leads to
                    // parsing; any other status is reported with its number as the code, e.g.
                    // "404", along with the status message.
                    int status = connection.getResponseCode();
                    if (status == HttpURLConnection.HTTP_OK) {
                        String body = readAll(connection.getInputStream());
                        // A 200 body that ResponseData.parse cannot read, such as one without a
                        // "rows" array, becomes failure "-2" with the exception's message.
                        try {
                            final ResponseData data = ResponseData.parse(body);
                            uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    cb.onSuccess(data);
                                }
                            });
                            return;
                        } catch (Exception e) {
                            code = "-2";
                            msg = "unreadable reply: " + e.getMessage();
                        }
                    } else {
                        code = String.valueOf(status);
                        msg = connection.getResponseMessage();
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    code = "-1";
                    msg = e.toString();
                }
                // Copied into finals so the anonymous Runnable can capture them.
                final String failCode = code;
                final String failMsg = msg;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (showLoading) {
                            LoadingDialog.dismissLoading();
                        }
                        cb.onFailure(failCode, failMsg);
                    }
                });
            }
        }).start();
    }

    private static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        int hostStart = url.indexOf("://");
        if (server == null || server.isEmpty() || hostStart < 0) {
            return url;
        }
        // The search starts past "://", so the scheme's own slashes are never taken for the start
        // of the path.
        int pathStart = url.indexOf('/', hostStart + 3);
        // Trailing slashes are stripped from the server value, and the URL's path and query are
        // appended unchanged, so the joined URL never has a doubled slash; a URL with no '/' after
        // its host maps to the server value alone.
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies the body in 8 KB chunks until read reports the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // The whole body is decoded in one step, so multi-byte UTF-8 characters that span two
        // chunks stay intact.
        return bytes.toString("UTF-8");
    }
}
