/*
 * asyncGet calls onError for an address it can't parse, a failed call, a non-2xx status or an
 * unreadable body.
 */
package ctrip.base.core.http;

/**
 * Hears the answer of a GET made with {@link CtripHTTPClientV2#asyncGet}, on the request's own
 * thread (not the main thread): the body of a successful answer, or what went wrong.
 */
public interface CtripHTTPCallback {

    void onSuccess(String result);

    void onError(Exception e);
}
