/*
 * Flattens a hierarchical Uri's query into a map from name to value.
 */
package ctrip.foundation.util;

import android.net.Uri;

import java.util.HashMap;

/**
 * The query parameters of an address.
 */
public class UriUtil {

    /** Each query parameter name with its first value; empty for none. */
    public static HashMap<String, String> getQueryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Opaque Uris such as mailto: ones are skipped, because getQueryParameterNames throws
        // UnsupportedOperationException on them.
        if (uri == null || uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
