/*
 * Each getInstance returns a new wrapper around the shared MapNavigator singleton. navigate passes
 * its arguments to showNavigation unchanged.
 */
package ctrip.base.core.util;

import android.content.Context;
import android.os.Bundle;

/**
 * The schedule's form of {@link MapNavigator}: navigate takes the start latitude first; "GG" is
 * the Google map, the default the Gaode map.
 */
public class MapNavigationUtil {

    /**
     * These alias MapNavigator's constants, so a mapType value means the same map in both classes.
     */
    public static final int MAP_TYPE_DEFAULT = MapNavigator.MAP_TYPE_GAODE;
    public static final int MAP_TYPE_GG = MapNavigator.MAP_TYPE_GOOGLE;

    private MapNavigator navigator;

    private MapNavigationUtil(MapNavigator navigator) {
        this.navigator = navigator;
    }

    public static MapNavigationUtil getInstance(Context context) {
        return new MapNavigationUtil(MapNavigator.getInstance(context));
    }

    public void navigate(String startLat, String startLon, String startName, Bundle destination, String destinationName, int mapType) {
        navigator.showNavigation(startLat, startLon, startName, destination, destinationName, mapType);
    }
}
