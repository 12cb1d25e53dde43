package ctrip.android.view.destination.poi.list.map.helper;

import android.view.View;
import android.widget.Toast;

import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.support.Checker;
import ctrip.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * poi请求回调
 */
class PoiMarkerManager$6 implements SearchCallback<List<DistrictPoiSearchForMapResultModel>> {

    /**
     * f and strings capture the radius and center at request time; replies are checked against
     * them.
     */
    PoiMarkerManager$6(PoiMarkerManager poiMarkerManager, float f, String[] strings) {
        helper = poiMarkerManager;
        zoomLevel = f;
        coordinates = strings;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(ResponseModel apimodelerror) {
        // Stops if the activity can no longer take UI updates.
        if (Checker.needBreak(helper.activity)) {
            return;
        }
        helper.activity.loadingView.setVisibility(View.GONE);
        String coordinate[] = helper.getCenterCoordinate();
        // The failure toast is shown only if the map still has the same center and radius as the
        // request, so stale failures stay silent.
        if (coordinate != null && helper.getRadiusMeters() == zoomLevel && coordinates[0].equals(coordinate[0]) && coordinates[1].equals(coordinate[1]))
        {
            Toast.makeText(helper.activity, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(List<DistrictPoiSearchForMapResultModel> resultList, int i) {
        ArrayList sightList;
        ArrayList restaurantList;
        ArrayList shoppingList;
        ArrayList hotelList;
        ArrayList funnyList;
        ArrayList transportList;
        if (Checker.needBreak(helper.activity)) {
            return;
        }
        helper.activity.loadingView.setVisibility(View.GONE);
        String coordinate[] = helper.getCenterCoordinate();
        // Drops a reply when the camera has moved or zoomed since the request; radius is compared
        // exactly with the float captured in the request.
        if (coordinate == null || helper.getRadiusMeters() != zoomLevel || !coordinates[0].equals(coordinate[0]) || !coordinates[1].equals(coordinate[1])) {
            return;
        }
        // An empty result shows a no-results toast and leaves existing overlays as they are.
        if (resultList == null || resultList.size() == 0) {
            Toast.makeText(helper.activity, "\u5f53\u524d\u8303\u56f4\u5185\u6ca1\u6709\u7ed3\u679c", Toast.LENGTH_SHORT).show();
            return;
        }

        sightList = new ArrayList();
        restaurantList = new ArrayList();
        shoppingList = new ArrayList();
        hotelList = new ArrayList();
        funnyList = new ArrayList();
        transportList = new ArrayList();
        Iterator iterator = resultList.iterator();
        while (iterator.hasNext()) {
            DistrictPoiSearchForMapResultModel result = (DistrictPoiSearchForMapResultModel) iterator.next();
            // Server type codes: 0 sight, 1 shopping, 2 funny, 3 restaurant, 8 hotel, 4 to 7
            // transport; any other code is dropped.
            switch (result.poiType) {
                case 8:
                    hotelList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.HOTEL));
                    break;
                case 3:
                    restaurantList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.RESTAURANT));
                    break;
                case 1:
                    shoppingList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.SHOPPING));
                    break;
                case 0:
                    sightList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.SIGHT));
                    break;
                case 2:
                    funnyList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.FUNNY));
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    transportList.addAll(PoiOverlayConverter.convert(result.itemList, GSMapType.TRANSPORT));
                    break;
            }
        }
        // Transport overlays are always merged; the other categories only when their visibility
        // flag is set, so hidden categories are not updated.
        helper.mergeOverlays(helper.transportOverlays, transportList);
        if (helper.activity.sightVisible) {
            helper.mergeOverlays(helper.sightOverlays, sightList);
        }
        if (helper.activity.restaurantVisible) {
            helper.mergeOverlays(helper.restaurantOverlays, restaurantList);
        }
        if (helper.activity.hotelVisible) {
            helper.mergeOverlays(helper.hotelOverlays, hotelList);
        }
        if (helper.activity.shoppingVisible) {
            helper.mergeOverlays(helper.shoppingOverlays, shoppingList);
        }
        if (helper.activity.funnyVisible) {
            helper.mergeOverlays(helper.funnyOverlays, funnyList);
        }
        return;
    }

    final PoiMarkerManager helper;
    final float zoomLevel;
    final String coordinates[];
}
