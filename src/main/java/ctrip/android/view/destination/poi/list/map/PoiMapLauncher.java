/*
 * Starts the map screen and keeps its overlays in a static list between the start call and the
 * screen's onCreate. Every entry point ends in open. open stamps each overlay with the in-China
 * flag, stores a copy of the list, and puts the POI type, the fixed-mode flag, the address and the
 * traffic into the intent. The screen then calls takeOverlays once to collect the list.
 */
package ctrip.android.view.destination.poi.list.map;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;

import java.util.ArrayList;

/**
 * Opens PoiListGaodeMapActivity. The overlays hold their map markers and can't travel in the
 * intent, so they wait here until the map screen takes them.
 */
public class PoiMapLauncher {

    /**
     * Only one launch is held at a time; a second open before the screen takes the list replaces
     * the first list.
     */
    private static ArrayList<DestinationOverLay> pendingOverlays = new ArrayList<DestinationOverLay>();

    /**
     * Hands over the waiting list and leaves an empty one, so a second take returns nothing.
     */
    static synchronized ArrayList<DestinationOverLay> takeOverlays() {
        ArrayList<DestinationOverLay> overlays = pendingOverlays;
        pendingOverlays = new ArrayList<DestinationOverLay>();
        return overlays;
    }

    private static synchronized void open(Activity activity, ArrayList<DestinationOverLay> overlays, PoiType poiType,
                                          boolean fixedMode, String address, String traffic, boolean isInChina) {
        // The flag is written onto the caller's overlay objects themselves; only the list that
        // holds them is new.
        for (DestinationOverLay overlay : overlays) {
            overlay.isInChina = isInChina;
        }
        pendingOverlays = new ArrayList<DestinationOverLay>(overlays);
        Intent intent = new Intent(activity, PoiListGaodeMapActivity.class);
        intent.putExtra(PoiListGaodeMapActivity.KEY_POI_TYPE, poiType);
        intent.putExtra(PoiListGaodeMapActivity.KEY_FIXED_MODE, fixedMode);
        intent.putExtra(PoiListGaodeMapActivity.KEY_ADDRESS, address);
        intent.putExtra(PoiListGaodeMapActivity.KEY_TRAFFIC, traffic);
        activity.startActivity(intent);
    }

    /** One place (detail page) with its address and traffic; the map stays on it. */
    public static void start(Activity activity, ArrayList<DestinationOverLay> overlays, PoiType poiType, String address,
                             String traffic, boolean isInChina, int districtId) {
        open(activity, overlays, poiType, true, address, traffic, isInChina);
    }

    public static void launch(Activity activity, ArrayList<DestinationOverLay> overlays, PoiType poiType, String address,
                              String traffic, boolean isInChina, int districtId) {
        start(activity, overlays, poiType, address, traffic, isInChina, districtId);
    }

    /** A list of places; the map also shows the places around as it is moved. */
    public static void start(Activity activity, ArrayList<DestinationOverLay> overlays, PoiType poiType, boolean isInChina,
                             int districtId) {
        // List mode passes empty address and traffic, so the map screen hides its address line.
        open(activity, overlays, poiType, false, "", "", isInChina);
    }

    /** A list of places with the one at selectedIndex first, so the map selects it. */
    public static void launch(Activity activity, int districtId, ArrayList<DestinationOverLay> overlays, int selectedIndex,
                              PoiType poiType, boolean isGlobal) {
        ArrayList<DestinationOverLay> ordered = new ArrayList<DestinationOverLay>(overlays);
        // Index 0 and indexes out of range leave the order as it is. Example: [A, B, C] with
        // selectedIndex 2 becomes [C, A, B].
        if (selectedIndex > 0 && selectedIndex < ordered.size()) {
            ordered.add(0, ordered.remove(selectedIndex));
        }
        // isGlobal is turned into the in-China flag by negation.
        start(activity, ordered, poiType, !isGlobal, districtId);
    }
}
