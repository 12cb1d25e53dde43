/*
 * Records the outcome of one HTTP request for later steps to read: status code, body text,
 * response headers, cookies, and separate failed and retry flags set by whoever performs the
 * request.
 */
package ctrip.business.train6.model;

import java.util.HashMap;

/**
 * 一次HTTP请求的执行结果：状态码、返回内容、返回头、cookie，以及是否失败、是否需要重试
 */
public class Train6RequestSender {
    private int statusCode;
    private String result = "";
    /**
     * Starts as an empty map rather than null, but setHeaders can still replace it with null.
     */
    private HashMap<String, String> headers = new HashMap<String, String>();
    private HashMap<String, String> requestCookies;
    private boolean failed;
    private boolean retry;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public HashMap<String, String> getRequestCookies() {
        return requestCookies;
    }

    public void setRequestCookies(HashMap<String, String> requestCookies) {
        this.requestCookies = requestCookies;
    }

    public boolean hasCookies() {
        // Returns false when no cookie map was set or the map is empty, so callers can skip cookie
        // handling without a null check.
        return requestCookies != null && requestCookies.size() > 0;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    /**
     * 连接失败（未拿到状态码）时重试
     */
    public boolean needRetry() {
        // Returns only the stored flag, which is set independently of failed.
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
