/*
 * Holds one static helper that calls invalidate on the given AMap, which must not be null.
 */
package ctrip.base.logical.util.map;

import com.amap.api.maps2d.AMap;

/**
 * Map helpers for the pages that show a location on the map.
 */
public class LocationUtilMap {

    /** Redraws the map, e.g. when its page comes back to the front. */
    public static void refreshMap(AMap map) {
        map.invalidate();
    }
}
