/*
 * Both methods build their request through buildGet and share one static client whose timeouts are
 * set when the class loads. syncGet runs the call on the caller's thread and throws on failure.
 * asyncGet enqueues the call and turns every outcome into one CtripHTTPCallback call.
 */
package ctrip.base.core.http;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ctrip.business.http.HttpHelper;

/**
 * Plain GET requests for text (configuration and account data), on the served OkHttp client.
 * The address goes through the app's server setting ({@link HttpHelper#serverUrl}) like its
 * other plain HTTP calls.
 */
public class CtripHTTPClientV2 {

    /**
     * A single client serves every request, so its connection pool and dispatcher are shared by
     * all of them.
     */
    private static final OkHttpClient client = new OkHttpClient();

    static {
        // The static block runs at class initialisation, before any request can be made, so every
        // call gets 30 s connect and read timeouts.
        client.setConnectTimeout(30L, TimeUnit.SECONDS);
        client.setReadTimeout(30L, TimeUnit.SECONDS);
    }

    private static Request buildGet(String url) {
        // This can throw IllegalArgumentException for an address the builder can't parse. asyncGet
        // catches that exception.
        return new Request.Builder().url(HttpHelper.toServerUrl(url)).get().build();
    }

    /** The body of the answer; blocks the calling thread. Throws when the answer is no success. */
    public static String syncGet(String url) throws IOException {
        Response response = client.newCall(buildGet(url)).execute();
        if (!response.isSuccessful()) {
            // isSuccessful means a 2xx code. The body is closed before throwing so that its
            // connection is released.
            response.body().close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        // string() reads the whole body into memory and closes it.
        return response.body().string();
    }

    /** Sends the GET and tells the callback its answer, on the request's thread. */
    public static void asyncGet(String url, final CtripHTTPCallback callback) {
        Request request;
        try {
            // The request is built before enqueueing, so a bad address reaches the callback rather
            // than the caller.
            request = buildGet(url);
        } catch (IllegalArgumentException e) {
            callback.onError(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            public void onFailure(Request request, IOException e) {
                callback.onError(e);
            }

            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    callback.onError(new IOException("HTTP " + response.code()));
                    return;
                }
                String body;
                // Reading can still fail after the headers have arrived. That failure is reported
                // through onError instead of escaping from the callback.
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    callback.onError(e);
                    return;
                }
                // This sits outside the try, so an exception thrown by onSuccess is not turned
                // into onError.
                callback.onSuccess(body);
            }
        });
    }
}
