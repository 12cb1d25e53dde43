/*
 * TimerTask run on the refresh Timer's own thread; it sends the search to the activity's UI thread
 * and drops it if the activity is already finishing.
 */
package ctrip.android.view.destination.poi.list.map.helper;

import java.util.TimerTask;

class PoiMarkerManager$2$1 extends TimerTask {

    PoiMarkerManager$2$1(PoiMarkerManager$2 poiMarkerManager$2) {
        listener = poiMarkerManager$2;
    }

    @Override
    public void run() {
        if (!listener.helper.activity.isFinishing()) {
            listener.helper.activity.runOnUiThread(new PoiMarkerManager$2$1$1(this));
        }
    }

    final PoiMarkerManager$2 listener;
}
