package ctrip.android.view.destination.poi.list.map.helper;

import ctrip.android.view.destination.support.CityModelHelper;

class PoiMarkerManager$1$1 implements Runnable {

    PoiMarkerManager$1$1(PoiMarkerManager$1 poiMarkerManager$1) {
        listener = poiMarkerManager$1;
    }

    @Override
    public void run() {
        // The camera is restored first, so the search marker is placed on the already restored
        // view.
        listener.helper.restoreCameraMode(listener.helper.activity.initialCameraMode);
        // The marker is added only when a cached location exists; otherwise only the camera is
        // restored.
        if (CityModelHelper.isLocationCacheAvailable())
        {
            // Coordinates are passed as strings, latitude first and longitude second.
            listener.helper.addSearchMarker(new String[] {
                String.valueOf(CityModelHelper.getCachedLatitude()), String.valueOf(CityModelHelper.getCachedLongitude())
            }, 0x7f02070d, "", false);
        }
    }

    final PoiMarkerManager$1 listener;
}
