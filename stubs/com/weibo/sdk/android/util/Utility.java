// Stand-in for the old Weibo Android SDK (com.weibo.sdk.android), which is not served: only the members this app calls.
package com.weibo.sdk.android.util;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

public class Utility {

    /** The parameters of an authorization callback address, from its query and its fragment. */
    public static Bundle parseUrl(String url) {
        try {
            URL u = new URL(url);
            Bundle values = decodeUrl(u.getQuery());
            values.putAll(decodeUrl(u.getRef()));
            return values;
        } catch (MalformedURLException e) {
            return new Bundle();
        }
    }

    private static Bundle decodeUrl(String s) {
        Bundle params = new Bundle();
        if (s != null) {
            for (String parameter : s.split("&")) {
                int eq = parameter.indexOf('=');
                if (eq > 0) {
                    params.putString(decode(parameter.substring(0, eq)), decode(parameter.substring(eq + 1)));
                }
            }
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
