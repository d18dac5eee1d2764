// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.network.ApNetworkController:
// POSTs JSON to the URL its caller gives (the SDK's own hosts) on a worker thread and hands the
// reply to the listener on the main thread, tagged with the caller's request type. A failed or
// unreachable request, or one without parameters to send, answers with an empty body (timed out
// when it was a timeout).
package com.igaworks.adpopcorn.cores.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.igaworks.adpopcorn.cores.AdPopcornCore;
import com.igaworks.adpopcorn.cores.common.AdLog;
import com.igaworks.adpopcorn.cores.model.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

public class ApNetworkController {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface NetResponseListener {
        void onNetResponseListener(int requestType, ApiResponse response);
    }

    public ApNetworkController(Context context) {
        this.context = context;
    }

    public void requestWithJsonBody(int requestType, String url, JSONObject body, NetResponseListener listener) {
        post(requestType, url, body.toString(), null, listener);
    }

    public void requestWithJsonBodyAndKey(int requestType, String url, JSONObject body, String rewardKey, NetResponseListener listener) {
        post(requestType, url, body.toString(), rewardKey, listener);
    }

    // The body is the SDK's device and user parameters, which are null without an app key.
    public void requestEarnableInfo(int requestType, String url, NetResponseListener listener) {
        JSONObject params = AdPopcornCore.getInstance(context).getSdkSettings().buildParams(context);
        post(requestType, url, params == null ? null : params.toString(), null, listener);
    }

    // The body is the device and user parameters plus the array under key.
    public void requestWithAppList(int requestType, String url, String key, JSONArray array, NetResponseListener listener) {
        String body = AdPopcornCore.getInstance(context).getSdkSettings().buildWithArray(context, key, array);
        post(requestType, url, body, null, listener);
    }

    private void post(final int requestType, final String url, final String body, final String rewardKey, final NetResponseListener listener) {
        if (body == null) {
            answer(requestType, new ApiResponse("", false, rewardKey), listener);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String reply = "";
                boolean timeout = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.getBytes("UTF-8"));
                    out.close();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            bytes.write(buffer, 0, read);
                        }
                        in.close();
                        reply = bytes.toString("UTF-8");
                    }
                } catch (SocketTimeoutException e) {
                    timeout = true;
                } catch (Exception e) {
                    AdLog.writeLog(context, "ApNetworkController", "request " + requestType + " failed : " + e, 3);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                answer(requestType, new ApiResponse(reply, timeout, rewardKey), listener);
            }
        }).start();
    }

    private void answer(final int requestType, final ApiResponse response, final NetResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNetResponseListener(requestType, response);
                }
            }
        });
    }
}
