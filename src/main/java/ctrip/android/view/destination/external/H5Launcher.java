/*
 * Builds and starts intents for the app's two H5 containers. Paths for H5Container are always
 * prefixed with WebAppPaths.getWebAppFileUrl(). GSH5Container gets either a prefixed path through
 * createGSH5Intent or a raw URL through openGSH5Page, which first lets UriRouter claim URLs that
 * carry a scheme. Both containers receive the page address in the "load url" extra and the title
 * in "url title".
 */
package ctrip.android.view.destination.external;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ctrip.android.view.destination.h5.GSH5Container;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.android.view.h5.url.WebAppPaths;
import ctrip.android.view.urihandle.UriRouter;
import ctrip.foundation.util.StringUtil;

public class H5Launcher {

    static Intent createH5Intent(Context context, String path, String title) {
        String url = WebAppPaths.getWebAppFileUrl() + path;
        Intent intent = new Intent(context, H5Container.class);
        intent.putExtra("load url", url);
        intent.putExtra("url title", title);
        return intent;
    }

    /**
     * A separator goes before a part only when the part before it is non-empty: dcity=A and
     * acity=B give dcity=A&acity=B, a leading empty part adds nothing, and a, "", b give a&b.
     */
    public static String joinParts(String seperator, String... parts) {
        StringBuilder sb = new StringBuilder();
        String prev = "";
        for (int i = 0; i < parts.length; i++) {
            if (StringUtil.isEmpty(prev)) {
                sb.append(parts[i]);
            } else {
                sb.append(seperator).append(parts[i]);
            }
            prev = parts[i];
        }
        return sb.toString();
    }

    public static void openH5(Activity activity, String url, String title) {
        activity.startActivity(createH5Intent(activity, url, title));
    }

    public static void openGSH5Page(Activity activity, String urlPath,
                                    String title, boolean hasTile) {
        if (activity == null) {
            return;
        }

        // The decoded form is parsed only to find a scheme; the extra still gets urlPath as
        // passed, with no base URL prefixed.
        Uri uri = Uri.parse(Uri.decode(urlPath));
        // UriRouter is consulted only for URLs that have a scheme, and the container opens unless
        // it reports the URL handled.
        if (uri.getScheme() == null
                || !UriRouter.handleOutsideUri(urlPath)) {
            Intent i = new Intent(activity, GSH5Container.class);
            i.putExtra("load url", urlPath);
            i.putExtra("url title", (title == null) ? ""
                    : title);
            i.putExtra("has_title_bar", hasTile);
            activity.startActivity(i);
        }
    }

    public static void openH5Formatted(Context context, String title, String urlFormat, Object... params) {
        String url = String.format(urlFormat, params);
        context.startActivity(createH5Intent(context, url, title));
    }

    /**
     * The path format takes the address, the longitude and the latitude, in that order; the
     * result is a path relative to the H5 base URL.
     */
    public static void openWithLocation(Activity activity, String title, String urlFormat, String address,
                                        double latitude, double longitude) {
        // Latitude is the earlier parameter, but longitude is formatted first.
        openH5(activity, String.format(urlFormat, address, longitude, latitude), title);
    }

    static Intent createGSH5Intent(Context context, String path, String title) {
        String url = WebAppPaths.getWebAppFileUrl() + path;
        Intent intent = new Intent(context, GSH5Container.class);
        intent.putExtra("load url", url);
        intent.putExtra("url title", title);
        return intent;
    }

    public static void openGSH5(Activity activity, String url, String title) {
        openGSH5Page(activity, url, title, true);
    }

    public static void openGSH5Formatted(Context context, String title, String urlFormat, Object... params) {
        String url = String.format(urlFormat, params);
        context.startActivity(createGSH5Intent(context, url, title));
    }
}
