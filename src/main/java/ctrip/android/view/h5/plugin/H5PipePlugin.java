/*
 * Each request runs on a new thread of its own, so the bridge call returns at once and the answer
 * reaches the page later from that thread. A fresh HttpClient is made per request, and only the
 * static cookieStore carries state from one request to the next.
 */
package ctrip.android.view.h5.plugin;

import android.webkit.JavascriptInterface;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.business.util.LogUtil;

import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends a page's HTTP request from native code, so the page is not held by the web view's
 * same-origin rule. Cookies are kept between requests (cookieStore, shared with Util_a's
 * downloads). Arguments: url, method (GET or POST), header (object), body; the answer holds
 * statusCode, header and result (the response text).
 */
public class H5PipePlugin extends H5Plugin {
	public static final String TAG = "Pipe_a";
	/**
	 * Null until the first request ends; after each request it holds the store of that request's
	 * client.
	 */
	public static CookieStore cookieStore;

	public H5PipePlugin(H5Container container) {
		super(container);
	}

	public static HttpClient getDefaultHttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 15000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		return new DefaultHttpClient(params);
	}

	@JavascriptInterface
	public void sendH5PipeRequest(String commandString) {
		writeLog(commandString);
		final H5URLCommand command = new H5URLCommand(commandString);
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject args = command.getArgumentsDict();
				// Without a url nothing is sent and the page gets -201.
				if (args == null || args.optString("url", "").length() == 0) {
					callBackToH5(command.getCallbackTagName(), "(-201)参数错误", null);
					return;
				}
				String url = args.optString("url", "");
				String method = args.optString("method", "GET");
				try {
					HttpRequestBase request;
					// Any method other than POST, in any case, is sent as GET, and body is then
					// ignored.
					if ("POST".equalsIgnoreCase(method)) {
						HttpPost post = new HttpPost(url);
						post.setEntity(new StringEntity(args.optString("body", ""), "UTF-8"));
						request = post;
					} else {
						request = new HttpGet(url);
					}
					JSONObject header = args.optJSONObject("header");
					if (header != null) {
						Iterator<?> keys = header.keys();
						while (keys.hasNext()) {
							String key = (String) keys.next();
							// setHeader replaces a header of the same name; values that are not
							// strings are turned into text by optString.
							request.setHeader(key, header.optString(key, ""));
						}
					}
					DefaultHttpClient httpClient = (DefaultHttpClient) getDefaultHttpClient();
					if (cookieStore != null) {
						httpClient.setCookieStore(cookieStore);
					}
					HttpResponse response = httpClient.execute(request);
					// Kept after the request so cookies set by this response go out with later
					// requests.
					cookieStore = httpClient.getCookieStore();
					JSONObject result = new JSONObject();
					result.put("statusCode", response.getStatusLine().getStatusCode());
					JSONObject responseHeader = new JSONObject();
					for (Header item : response.getAllHeaders()) {
						// Repeated header names, such as several Set-Cookie lines, overwrite each
						// other, so only the last value stays.
						responseHeader.put(item.getName(), item.getValue());
					}
					result.put("header", responseHeader);
					// Any status, including 404 or 500, is a success answer with its statusCode;
					// only an exception answers -202.
					result.put("result", response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8"));
					callBackToH5(command.getCallbackTagName(), result);
				} catch (Exception e) {
					LogUtil.d("H5PipePlugin " + url, e);
					callBackToH5(command.getCallbackTagName(), "(-202)网络请求失败", null);
				}
			}
		}).start();
	}
}
