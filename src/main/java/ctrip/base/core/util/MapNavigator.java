/*
 * The singleton keeps the application context. The navigate overloads swap their coordinates into
 * showNavigation's latitude-first order. showNavigation always builds a Google Maps web route, and
 * for the Gaode map it also builds an app route URI. open starts the chosen URI and falls back to
 * the web route when no app handles it.
 */
package ctrip.base.core.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens a map app's route from a start point to a destination. The destination comes in a bundle:
 * "mGeoLatStr"/"mGeoLongStr" for the Gaode map (inside China), "mGeoLatStr_google"/
 * "mGeoLongStr_google" for the Google map (abroad). navigate takes the start longitude first,
 * showNavigation takes the start latitude first.
 */
public class MapNavigator {

    public static final int MAP_TYPE_GAODE = 0;
    public static final int MAP_TYPE_GOOGLE = 1;
    public static final int DEFAULT_NAVIGATION_TYPE = MAP_TYPE_GAODE;

    private static MapNavigator instance;

    private Context context;

    private MapNavigator(Context context) {
        this.context = context;
    }

    public static synchronized MapNavigator getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is kept, as its application context, so the
            // singleton never holds an activity. Later contexts are ignored.
            instance = new MapNavigator(context.getApplicationContext());
        }
        return instance;
    }

    public void navigate(String startLon, String startLat, String startName, Bundle destination, String destinationName) {
        // Without a map type, the Gaode map is used.
        navigate(startLon, startLat, startName, destination, destinationName, DEFAULT_NAVIGATION_TYPE);
    }

    public void navigate(String startLon, String startLat, String startName, Bundle destination, String destinationName, int mapType) {
        // The order flips here: navigate(lon, lat, ...) becomes showNavigation(lat, lon, ...).
        showNavigation(startLat, startLon, startName, destination, destinationName, mapType);
    }

    public void showNavigation(String startLat, String startLon, String startName, Bundle destination, String destinationName, int mapType) {
        // Names are used only in the Gaode link. A null name becomes "", so the link never carries
        // "null".
        String startNameText = startName == null ? "" : startName;
        String destinationNameText = destinationName == null ? "" : destinationName;
        // The Google web route is built for either map type, because it is also the fallback
        // address. Both points are written as "lat,lon".
        String googleUrl = "http://maps.google.com/maps?saddr=" + startLat + "," + startLon + "&daddr="
                + destination.getString("mGeoLatStr_google") + "," + destination.getString("mGeoLongStr_google");
        // Any value other than MAP_TYPE_GOOGLE, including an unknown one, takes the Gaode branch.
        if (mapType == MAP_TYPE_GOOGLE) {
            open(googleUrl, googleUrl);
        } else {
            // Only the names are URI-encoded. The coordinates are inserted as given.
            String gaodeUrl = "androidamap://route?sourceApplication=ctrip&slat=" + startLat + "&slon=" + startLon
                    + "&sname=" + Uri.encode(startNameText) + "&dlat=" + destination.getString("mGeoLatStr")
                    + "&dlon=" + destination.getString("mGeoLongStr") + "&dname=" + Uri.encode(destinationNameText)
                    + "&dev=0&t=2";
            // When the Gaode app is missing, the fallback is the Google web route.
            open(gaodeUrl, googleUrl);
        }
    }

    /** Opens the map app's link; without such an app the route opens in the browser. */
    private void open(String url, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can open the web link either, this second start's
            // ActivityNotFoundException reaches the caller.
            context.startActivity(webIntent);
        }
    }
}
