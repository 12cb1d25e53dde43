/*
 * Executes one HTTP request described by a script response and packages the outcome as a new
 * Train6RequestSender. A single static cookie store is shared by every call, so cookies set by one
 * response go out on later requests to matching URIs until ClearCookieStore empties it. doAction
 * builds the Cookie header from that store plus the caller's cookies, writes a POST body when
 * needed, then copies the status, first header values, body text and newly set cookies into the
 * result. Network and parsing errors produce a result marked failed and retry instead of an
 * exception.
 */
package ctrip.sender.train.help;

import ctrip.business.train6.model.Train6RequestSender;
import ctrip.business.train6.model.TrainRequestHeads;
import ctrip.business.train6.model.TrainResponse;
import ctrip.foundation.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 执行脚本给出的HTTP请求（TrainResponse.getRequestHeads），cookie 在各次请求间保留
 */
public class Train6HttpClientUtil {

    /**
     * Used only as a holder for its cookie store; it is not installed as a default handler here,
     * so cookies are read and written by hand below.
     */
    private static CookieManager cookieManager = new CookieManager();

    public static void ClearCookieStore() {
        cookieManager.getCookieStore().removeAll();
    }

    /**
     * 当前保存的cookie，写作 name=value; name2=value2
     */
    public static String GetCookieStore() {
        StringBuilder cookies = new StringBuilder();
        for (HttpCookie cookie : cookieManager.getCookieStore().getCookies()) {
            // Joins every stored cookie regardless of domain; for example, a=1 and b=2 give "a=1;
            // b=2".
            cookies.append(cookies.length() > 0 ? "; " : "").append(cookie.getName()).append("=").append(cookie.getValue());
        }
        return cookies.toString();
    }

    public static Train6RequestSender doAction(Train6RequestSender sender, TrainResponse response) {
        Train6RequestSender result = new Train6RequestSender();
        // The caller's cookies are carried over first, so the result has them even on an early
        // failure.
        result.setRequestCookies(sender.getRequestCookies());
        TrainRequestHeads heads = response.getRequestHeads();
        // With no URL there is nothing to run, so the result fails without asking for a retry.
        if (heads == null || StringUtil.isEmpty(heads.getRequestUrl())) {
            result.setFailed(true);
            return result;
        }
        HttpURLConnection connection = null;
        try {
            URL url = new URL(heads.getRequestUrl());
            URI uri = url.toURI();
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Any method other than post, compared without regard to case, is sent as GET.
            boolean isPost = "post".equalsIgnoreCase(heads.getRequestMethod());
            connection.setRequestMethod(isPost ? "POST" : "GET");
            if (heads.getRequestInfo() != null) {
                for (Map.Entry<String, String> entry : heads.getRequestInfo().entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            StringBuilder cookieHeader = new StringBuilder();
            // Only stored cookies that match this URI are included, unlike GetCookieStore.
            for (HttpCookie cookie : cookieManager.getCookieStore().get(uri)) {
                cookieHeader.append(cookieHeader.length() > 0 ? "; " : "").append(cookie.getName()).append("=").append(cookie.getValue());
            }
            // Caller cookies follow the stored ones, so a name present in both appears twice in
            // the header.
            if (sender.getRequestCookies() != null) {
                for (Map.Entry<String, String> entry : sender.getRequestCookies().entrySet()) {
                    cookieHeader.append(cookieHeader.length() > 0 ? "; " : "").append(entry.getKey()).append("=").append(entry.getValue());
                }
            }
            if (cookieHeader.length() > 0) {
                connection.setRequestProperty("Cookie", cookieHeader.toString());
            }
            if (isPost) {
                String body = heads.getParamsData();
                // Raw paramsData wins; the params map is form-encoded only when paramsData is
                // empty. For example, a key a with value "x y" becomes a=x+y, and a null value is
                // sent as an empty string.
                if (StringUtil.isEmpty(body) && heads.getParams() != null) {
                    StringBuilder form = new StringBuilder();
                    for (Map.Entry<String, String> entry : heads.getParams().entrySet()) {
                        form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                                .append("=").append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                    }
                    body = form.toString();
                }
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                // An empty body is still written, so a POST always opens the output stream.
                out.write((body == null ? "" : body).getBytes("UTF-8"));
                out.close();
            }
            int statusCode = connection.getResponseCode();
            result.setStatusCode(statusCode);
            HashMap<String, String> headers = new HashMap<String, String>();
            HashMap<String, String> cookies = new HashMap<String, String>();
            // The status line arrives under a null key and is skipped; for repeated headers only
            // the first value is kept in headers.
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null || entry.getValue().size() == 0) {
                    continue;
                }
                headers.put(entry.getKey(), entry.getValue().get(0));
                if ("Set-Cookie".equalsIgnoreCase(entry.getKey())) {
                    for (String value : entry.getValue()) {
                        // One Set-Cookie value may yield several cookies; each is stored for later
                        // requests and also collected for the result.
                        for (HttpCookie cookie : HttpCookie.parse(value)) {
                            cookieManager.getCookieStore().add(uri, cookie);
                            cookies.put(cookie.getName(), cookie.getValue());
                        }
                    }
                }
            }
            result.setHeaders(headers);
            // New cookies override the caller's by name; when none were set, the result keeps the
            // caller cookies copied at the start.
            if (cookies.size() > 0) {
                HashMap<String, String> merged = new HashMap<String, String>();
                if (sender.getRequestCookies() != null) {
                    merged.putAll(sender.getRequestCookies());
                }
                merged.putAll(cookies);
                result.setRequestCookies(merged);
            }
            // Error statuses read the error stream, which may be null and then gives an empty
            // body.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, length);
                }
                in.close();
            }
            result.setResult(bytes.toString("UTF-8"));
            // Any status of 400 or above counts as failure but still returns the body; retry is
            // set only on exceptions.
            result.setFailed(statusCode >= 400);
        } catch (Exception e) {
            // Exceptions, such as a malformed URL or a timeout after the 15 s connect or 30 s read
            // limit, mark the result for retry and put the message in the body.
            result.setFailed(true);
            result.setRetry(true);
            result.setResult(e.getMessage() == null ? "" : e.getMessage());
        } finally {
            // Runs on every path once a connection was opened, including failures.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }
}
