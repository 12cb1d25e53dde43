/*
 * Opens the POI comment list for a poiId and poiType, and switches to the global POI id when one
 * is given.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiCmtListFragment;

import java.util.Map;

public class PoiCommentAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {

        // Both keys are required; a missing or non-numeric value throws, and nothing here catches
        // it.
        int poiId = Integer.parseInt(map.get("poiId"));
        int poiType = Integer.parseInt(map.get("poiType"));
        int globlePoiId = 0;

        if (map.containsKey("globlePoiId")) {
            globlePoiId = Integer.parseInt(map.get("globlePoiId"));
        }

        // A positive globlePoiId swaps types 2 and 3 and zeroes poiId. For example, poiType 2 with
        // globlePoiId 88 opens type 3 with poiId 0 and id 88.
        if (globlePoiId > 0) {
            if (poiType == 2) {
                poiType = 3;
            } else if (poiType == 3) {
                poiType = 2;
            }

            poiId = 0;
        }

        PoiType type = PoiType.parsePoiType(poiType);
        // When parsePoiType returns null, nothing opens.
        if (type != null) {
            PoiCmtListFragment.start(activity, poiId, type ,globlePoiId);
        }
    }
}
