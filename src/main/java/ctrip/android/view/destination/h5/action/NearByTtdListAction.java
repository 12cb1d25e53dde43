/*
 * Builds a nearby-POI list from optional map fields and opens JoyTabFragment inside the generic
 * fragment host. getPoiType turns the numeric showType into a PoiType.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.support.v4.app.Fragment;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class NearByTtdListAction implements ActionHolder {
    /**
     * 解析景点type
     */
    private PoiType getPoiType(int poiType){
        // Codes 1 to 4 map to SIGHT, SHOPPING, FUNNY and RESTAURANT. Any other code falls back to
        // SIGHT, including the 0 used when showType is absent.
        if(poiType==1){
            return PoiType.SIGHT;
        }else if(poiType==2){
            return PoiType.SHOPPING;
        }else if(poiType==3){
            return PoiType.FUNNY;
        }else if(poiType==4){
            return PoiType.RESTAURANT;
        }else{
            return PoiType.SIGHT;
        }
    }
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        try {
            // Each field is read only if its key is present; otherwise it gets a default of 0, ""
            // or false.
            int showType = map.containsKey("showType") ? StringUtil.toInt(map.get("showType")) : 0;
            int excludeId = map.containsKey("excludeId") ? StringUtil.toInt(map.get("excludeId")) : 0;
            String poiName = map.containsKey("poiName") ? map.get("poiName") : "";
            double lon = map.containsKey("lon") ? StringUtil.toDouble(map.get("lon")) : 0;
            double lat = map.containsKey("lat") ? StringUtil.toDouble(map.get("lat")) : 0;
            // This key is spelled "isOversea". Only "1" gives true, and a non-numeric value
            // throws, lands in the catch below, and opens nothing.
            boolean isOverSea = map.containsKey("isOversea") ? (Integer.parseInt(map.get("isOversea")) == 1) : false;

            // The fragment is built only for its arguments bundle; GSGenericFragmentActivity.start
            // receives the class together with that bundle.
            Fragment fragment = JoyTabFragment.newNearbyInstance(getPoiType(showType), excludeId, poiName, lon, lat, isOverSea);
            GSGenericFragmentActivity.start(activity, JoyTabFragment.class, fragment.getArguments());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
