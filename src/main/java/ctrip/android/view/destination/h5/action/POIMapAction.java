/*
 * Collects one point of interest from optional map keys into a single DestinationOverLay and opens
 * the POI map screen with it. Each field is read only when its key is present. Address, traffic
 * info and district id travel beside the overlay as separate arguments. Any parse failure is
 * caught and printed, and then no map opens.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.map.PoiMapLauncher;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

public class POIMapAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {

        try {
            // These locals hold the defaults used when a key is absent. Only address, trafficInfo
            // and districtId are used outside the overlay.
            String jsLat = "";//纬度，坐标点纬度。
            String jsLon = "";//经度，坐标点经度。
            String poiName = "";//坐标点名称。
            String trafficInfo = "";//坐标点乘车路线，如“新宿站乘山手线到目白站下”
            String address = "";
            boolean isChina = false;//国内外标识，true表示国内。
            int poiType = 0;//poi类型。
            String poiId = "";
            String commentScore = "";
            int isFav = 0;
            String price = "";
            String districtId = "0";

            // Fields on the overlay that are not set below keep whatever defaults
            // DestinationOverLay gives them.
            DestinationOverLay coordinate = new DestinationOverLay();


//********** 坐标点 *************
            if (map.containsKey("lat")) {
                // Latitude and longitude stay as the raw strings from the map and are not parsed.
                jsLat = map.get("lat");
                coordinate.latitude = jsLat;
            }

            if (map.containsKey("lon")) {
                jsLon = map.get("lon");
                coordinate.longitude = jsLon;
            }
            if (map.containsKey("poiName")) {
                poiName = map.get("poiName");
                coordinate.itemName = poiName;
            }

            if (map.containsKey("trafficInfo")) {
                trafficInfo = map.get("trafficInfo");
            }

            if (map.containsKey("address")) {
                address = map.get("address");
            }

            if (map.containsKey("isChina")) {
                // isInChina is true only when StringUtil.toInt, given 1 as its second argument,
                // returns 1 for the value.
                isChina = StringUtil.toInt(map.get("isChina"), 1) == 1;
                coordinate.isInChina = isChina;
            }

            if (map.containsKey("poiType")) {
                poiType = StringUtil.toInt(map.get("poiType"));
                coordinate.type = poiType;
            }

            if (map.containsKey("poiId")) {
                poiId = map.get("poiId");
                // Only the parsed poiId goes onto the overlay.
                coordinate.itemID = StringUtil.toInt(poiId, 0);
            }

            if(map.containsKey("commentScore")){
                commentScore = map.get("commentScore");
                // A non-numeric score makes Float.parseFloat throw, which jumps to the catch so no
                // map opens.
                coordinate.score = Float.parseFloat(commentScore);
            }

            if(map.containsKey("isFav")){
                // Only "1" marks the item as collected; a non-numeric value throws into the catch.
                isFav = Integer.parseInt(map.get("isFav"));
                coordinate.hasCollection = isFav==1;
            }

            if(map.containsKey("price")){
                price = map.get("price");
                coordinate.newPrice = price;
            }

            if(map.containsKey("districtId")){
                districtId = map.get("districtId");
            }
            // The "0" default makes this 0 when districtId is absent; a present but non-numeric
            // value throws.
            int districtIdVal=Integer.parseInt(districtId);
            ArrayList<DestinationOverLay> list = new ArrayList<DestinationOverLay>();
            list.add(coordinate);
            // The PoiType comes from coordinate.type, so with no poiType key it depends on the
            // overlay's default, not on the local poiType.
            PoiMapLauncher.start( activity, list, PoiType.parsePoiType(coordinate.type),address,trafficInfo,coordinate.isInChina ,districtIdVal);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
