/*
 * Opens the add-to-schedule screen for a point of interest, taking poiType, poiId and poiName from
 * the map and passing resourceId on as the district id.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.detail.PoiAddScheduleActivity;

import java.util.Map;

public class AddScheduleAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
            // Every key is optional and defaults to 0 or an empty name, but a present non-numeric
            // value still throws NumberFormatException.
            int poiType= map.containsKey("poiType")?Integer.parseInt(map.get("poiType")):0;
            int poiId =map.containsKey("poiId")? Integer.parseInt(map.get("poiId")):0;
            String poiName=map.containsKey("poiName")?  map.get("poiName") :"";
            int districtId=map.containsKey("resourceId")?  Integer.parseInt(map.get("resourceId")) :0;
           PoiAddScheduleActivity.start(activity,poiType,poiId,poiName,districtId);
    }

}
