package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.base.core.util.MapNavigator;

import java.util.Map;

public class MapAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> paramMap) {

        Bundle poiBundle = new Bundle();
        //国内
        poiBundle.putString("mGeoLatStr" , paramMap.get("terminalLat"));
        poiBundle.putString("mGeoLongStr", paramMap.get("terminalLon"));
        //国外
        poiBundle.putString("mGeoLatStr_google", paramMap.get("terminalLat"));
        poiBundle.putString("mGeoLongStr_google", paramMap.get("terminalLon"));

        // Start is passed longitude before latitude, and the two names are URL-decoded before use.
        MapNavigator.getInstance(activity).navigate(paramMap.get("startLon"), paramMap.get("startLat"),
                Uri.decode(paramMap.get("startName")), poiBundle, Uri.decode(paramMap.get("terminalName")));
    }
}
