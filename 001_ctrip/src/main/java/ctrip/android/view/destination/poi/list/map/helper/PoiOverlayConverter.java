package ctrip.android.view.destination.poi.list.map.helper;

import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.business.districtEx.model.DistrictPoiSearchForMapItemModel;
import ctrip.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server for the places around a point on the map and turns its answer into map
 * overlays, each marked with the map category of its group.
 */
public class PoiOverlayConverter {

    /**
     * Map category of a server type code: 0 sight, 1 shopping, 2 funny, 3 restaurant, 8 hotel,
     * 4 to 7 transport; null for any other code.
     */
    static GSMapType toMapType(int poiType) {
        switch (poiType) {
            case 0:
                return GSMapType.SIGHT;
            case 1:
                return GSMapType.SHOPPING;
            case 2:
                return GSMapType.FUNNY;
            case 3:
                return GSMapType.RESTAURANT;
            case 8:
                return GSMapType.HOTEL;
            case 4:
            case 5:
            case 6:
            case 7:
                return GSMapType.TRANSPORT;
            default:
                return null;
        }
    }

    public static ArrayList<DestinationOverLay> convert(List<DistrictPoiSearchForMapItemModel> items, GSMapType mapType) {
        ArrayList<DestinationOverLay> overlays = new ArrayList<DestinationOverLay>();
        for (DistrictPoiSearchForMapItemModel item : items) {
            double price = StringUtil.toDouble(item.showPrice);
            DestinationOverLay overlay = new DestinationOverLay(item.resourceId, item.name, item.latitude, item.longitude, price, price);
            overlay.globalPoiID = item.globalPoiId;
            overlay.score = (float) StringUtil.toDouble(item.commentScore);
            overlay.newPrice = item.showPrice;
            overlay.hasCollection = item.hasCollection;
            overlay.isOverseas = item.isOverseas;
            overlay.isInChina = item.isInChina;
            overlay.type = item.poiType;
            overlay.mapType = mapType;
            overlays.add(overlay);
        }
        return overlays;
    }

    /**
     * options is the category bit mask of the map (1 sight, 2 shopping, 4 funny, 8 restaurant,
     * 16 hotel); range is in kilometres.
     */
    public static void searchPois(int options, String latitude, String longitude, String range,
                                  final SearchCallback<ArrayList<DestinationOverLay>> callback) {
        SearchCallback<List<DistrictPoiSearchForMapResultModel>> resultCallback = new SearchCallback<List<DistrictPoiSearchForMapResultModel>>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onFailure(ResponseModel errorInfo) {
                callback.onFailure(errorInfo);
            }

            @Override
            public void onSuccess(List<DistrictPoiSearchForMapResultModel> results, int totalCount) {
                ArrayList<DestinationOverLay> overlays = new ArrayList<DestinationOverLay>();
                for (DistrictPoiSearchForMapResultModel result : results) {
                    GSMapType mapType = toMapType(result.poiType);
                    if (mapType != null) {
                        overlays.addAll(convert(result.itemList, mapType));
                    }
                }
                callback.onSuccess(overlays, overlays.size());
            }
        };
        ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(new PoiSearchForMapEvent(resultCallback), options,
                latitude, longitude, range, 0, "");
    }
}
