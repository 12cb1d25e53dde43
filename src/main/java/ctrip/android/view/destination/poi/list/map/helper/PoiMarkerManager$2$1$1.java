/*
 * UI-thread Runnable that calls searchWithFilters on the PoiMarkerManager reached through its
 * timer task and camera listener.
 */
package ctrip.android.view.destination.poi.list.map.helper;

class PoiMarkerManager$2$1$1 implements Runnable
{

    PoiMarkerManager$2$1$1(PoiMarkerManager$2$1 poiMarkerManager$2$1) {
        super();
        task = poiMarkerManager$2$1;
    }

    @Override
    public void run() {
        task.listener.helper.searchWithFilters();
    }

    final PoiMarkerManager$2$1 task;
}
