/*
 * Fetches a URL with one GET and returns the response body as text, using connect and read
 * timeouts of TIMEOUT ms each.
 */
package com.ctrip.ubt.mobile.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownUtil {

    private static final String LOG_TAG = "UBTMobileAgent-HttpDownUtil";
    private static final int TIMEOUT = 15000;

    private HttpDownUtil() {
    }

    /**
     * GETs the URL and returns the body as UTF-8 text, or null when the request fails or the
     * server does not answer 200.
     */
    public static String download(String url) {
        // A null or blank URL returns null without opening a connection.
        if (url == null || url.trim().length() < 1) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            // This call sends the request. Only an exact 200 gets through, so a 204 or a 304 also
            // ends in null.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                LogCatUtil.w(LOG_TAG, "download " + url + " returned " + code);
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1, keeping the whole body in memory.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // The body is decoded as UTF-8, whatever charset the response declares.
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            LogCatUtil.e(LOG_TAG, "download " + url + " failed: " + e.getMessage());
            return null;
        } finally {
            // Disconnects on success, on error and on the early return alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
