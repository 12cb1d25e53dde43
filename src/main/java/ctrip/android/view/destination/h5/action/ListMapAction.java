/*
 * Decodes a URL-encoded JSON list of points from the map, turns each point into a
 * DestinationOverLay and opens the POI map with those that have usable coordinates. The overlay
 * type, the China flag and the district id all come from the request.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.net.Uri;

import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.map.PoiMapLauncher;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListMapAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> map) {
		// Any failure, from bad JSON to a missing poiList, is logged, and the map is not opened.
		try{
		int type = 0;
		if(map.containsKey("type")){
			// One type applies to every overlay and also picks the PoiType for the map; type 3
			// adds a per-person price label.
			type = StringUtil.toInt(map.get("type"));
		}
		
		ArrayList<DestinationOverLay> overlayList = new ArrayList<DestinationOverLay>();
		int districtId=0;
		boolean isChina = true;
		// Without a list key the map opens with no overlays, isChina true and district 0.
		if(map.containsKey("list")){
			String orderDetailString = Uri.decode(map.get("list"));
			JSONObject orderDetail = new JSONObject(orderDetailString);
			if(orderDetail.has("isChina")){
				// 1 means true; any other number means false.
				isChina = orderDetail.getInt("isChina") == 1 ? true : false;
			}
			districtId = orderDetail.has("districtId") ? orderDetail.getInt("districtId") : 0;
			
			// poiList is required once list is given, and getJSONArray throws when it is absent.
			JSONArray poiArray = orderDetail.getJSONArray("poiList");
			
			for (int i = 0, j = poiArray.length(); i < j; i++) {
				JSONObject poiDetail = poiArray.getJSONObject(i);
				
				DestinationOverLay overLay = new DestinationOverLay();
				overLay.type = type;
				overLay.itemID = poiDetail.optInt("poiId");
				overLay.itemName = poiDetail.optString("poiName");
				// Outside China the price is forced to 0, and salePrice copies whichever price
				// ends up set.
				if(isChina){
					 overLay.price = poiDetail.optDouble("price", 0D);					
				}else{
					 overLay.price = 0D ;
				}
				overLay.isInChina = isChina;
				overLay.salePrice = overLay.price;
				if(type==3){
					// The double is concatenated as is, so a price of 45 shows as 45.0 after the
					// label.
					overLay.newPrice = "人均￥"+overLay.price; //增加人均价格显示
				}
				
				overLay.latitude = String.valueOf(poiDetail.optDouble("latitude", 0D));
				// Longitude is read from the key spelled longtitude; a missing coordinate defaults
				// to 0.
				overLay.longitude = String.valueOf(poiDetail.optDouble("longtitude", 0D));
				overLay.score = (float) poiDetail.optDouble("score", 0f);
				// Points that fail isAvailableCoordinate are left off the map.
				if (overLay.isAvailableCoordinate()) {
					overlayList.add(overLay);
				}
			}
		}
		PoiMapLauncher.start(activity, overlayList, PoiType.parsePoiType(type),isChina,districtId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
