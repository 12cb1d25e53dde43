/*
 * Maps each server item of a map search to a DestinationOverLay tagged with the given map
 * category. Items are kept in order, and an empty list gives an empty result. The shown price is
 * parsed once as a number for the overlay's price fields, and the raw text is also kept as
 * newPrice.
 */
package ctrip.android.view.destination.poi.list.map.helper;

import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.business.districtEx.model.DistrictPoiSearchForMapItemModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's places around a point on the map into map overlays of a map category.
 */
public class PoiOverlayConverter {

    public static ArrayList<DestinationOverLay> convert(List<DistrictPoiSearchForMapItemModel> items, GSMapType mapType) {
        ArrayList<DestinationOverLay> overlays = new ArrayList<DestinationOverLay>();
        for (DistrictPoiSearchForMapItemModel item : items) {
            // The same parsed price fills both price arguments of the overlay.
            double price = StringUtil.toDouble(item.showPrice);
            DestinationOverLay overlay = new DestinationOverLay(item.resourceId, item.name, item.latitude, item.longitude, price, price);
            overlay.globalPoiID = item.globalPoiId;
            // The comment score text is parsed as a double and narrowed to float.
            overlay.score = (float) StringUtil.toDouble(item.commentScore);
            overlay.newPrice = item.showPrice;
            overlay.hasCollection = item.hasCollection;
            overlay.isOverseas = item.isOverseas;
            overlay.isInChina = item.isInChina;
            overlay.type = item.poiType;
            // Every overlay from one call gets the same category, the one the search was made for.
            overlay.mapType = mapType;
            overlays.add(overlay);
        }
        return overlays;
    }
}
