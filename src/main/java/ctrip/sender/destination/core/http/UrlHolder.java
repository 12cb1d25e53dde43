/*
 * Declares processUrl; isConnect is implicitly a public static final constant.
 */
package ctrip.sender.destination.core.http;

public interface UrlHolder {

    boolean isConnect = true;

    String processUrl(String url);
}
