/*
 * Turns the map's start and terminal fields into a MapNavigator.navigate call, with the start and
 * terminal names URL-decoded first.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.base.core.util.MapNavigator;

import java.util.Map;

public class MapAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {

        // The terminal coordinates go into the bundle twice, under plain keys and "_google" keys,
        // with the same values in both.
        Bundle poiBundle = new Bundle();
        //国内
        poiBundle.putString("mGeoLatStr" , map.get("terminalLat"));
        poiBundle.putString("mGeoLongStr", map.get("terminalLon"));
        //国外
        poiBundle.putString("mGeoLatStr_google", map.get("terminalLat"));
        poiBundle.putString("mGeoLongStr_google", map.get("terminalLon"));

        // The argument order is longitude first, then latitude.
        MapNavigator.getInstance(activity).navigate(map.get("startLon"), map.get("startLat"),
                Uri.decode(map.get("startName")), poiBundle, Uri.decode(map.get("terminalName")));
    }
}
