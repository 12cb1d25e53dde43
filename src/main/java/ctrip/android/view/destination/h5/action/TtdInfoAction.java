/*
 * Opens a detail screen for an id, numeric type and name. Fixed codes pick old itineraries, cities
 * and new itineraries, and code 11 opens nothing. Transport types go to DetailFragmentFactory, and
 * everything else goes to POI detail with a PoiType looked up in GotoInfo4Fav. goCommentList is a
 * separate static entry that opens a POI comment list.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiCmtListFragment;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.transport.factory.DetailFragmentFactory;
import ctrip.android.view.destination.transport.model.JumperModel;
import ctrip.android.view.destination.transport.util.TransportType;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.destination.travels.read.OldItineraryDetailActivity;

import java.util.Map;

public class TtdInfoAction implements ActionHolder {
    /**
     * Maps the numeric type codes 0, 1, 4, 5 and 10 to a PoiType. Any other code gets null from
     * get.
     */
    public static final SparseArray<PoiType> GotoInfo4Fav = new SparseArray<PoiType>() {{
        put(0, PoiType.RESTAURANT);
        put(1, PoiType.SIGHT);
        put(4, PoiType.FOOD);
        put(5, PoiType.SHOPPING);
        put(10, PoiType.FUNNY);
    }};

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // id and type are required; a missing or non-numeric value throws, and nothing here
        // catches it.
        int id = Integer.parseInt(map.get("id"));
        int type = Integer.parseInt(map.get("type"));
        String name = map.get("name");

        // Codes 2, 3, 11 and 7 are checked before the transport test, so TransportType never sees
        // them.
        if (type == 2) { // 老行程
            OldItineraryDetailActivity.launch(activity, id, name);
        } else if (type == 3) { // 城市
            // The activity must be a FragmentActivity, or this cast throws.
            DestinationLauncher.start((FragmentActivity) activity, id, name, true);
        } else if (type == 11 ) {
            // type 11 不跳转
        } else if (type == 7) { // 新行程
            ItineraryDetailActivity.start(activity, id, name, null, 0);
        } else if (TransportType.isTransportType(type)) {  // 交通
            DetailFragmentFactory.launch(activity, new JumperModel(id, type, name));
        } else {
            // An unlisted type such as 6 passes a null PoiType.
            PoiDetailActivity.start(activity, id, name, GotoInfo4Fav.get(type));
        }
    }

    /**
     * PoiType comes from the H5 comment type mapping. The global id is always 0, and a null type
     * opens nothing.
     */
    public static void goCommentList(Activity activity, Map<String, String> map) {
        int poiId = Integer.parseInt(map.get("poiId"));

        int poiType = Integer.parseInt(map.get("poiType"));

        PoiType type = PoiType.getJoyTypeByH5CmtType(poiType);

        if (type != null) {
            PoiCmtListFragment.start(activity, poiId, type, 0);
        }
    }
}
