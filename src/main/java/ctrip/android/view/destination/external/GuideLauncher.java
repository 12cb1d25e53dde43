/*
 * Opens guide-related H5 pages: a DIY itinerary detail seeded with product ids, and a package
 * search for a district.
 */
package ctrip.android.view.destination.external;

import android.app.Activity;
import android.net.Uri;

import ctrip.business.districtEx.model.BaseInt10Model;

import java.util.ArrayList;

public class GuideLauncher {
    /**
     * initProductIds must not be null, since the loop iterates it directly.
     */
    public static void openDiyDetail(Activity activity, int diyId, int userId, boolean isFavorate, ArrayList<BaseInt10Model> initProductIds) {
        StringBuilder ids = new StringBuilder();
        boolean first = true;
        // The ids are joined with an encoded comma and handed to the page as its initial products.
        for (BaseInt10Model model : initProductIds) {
            // No separator goes before the first id: ids 3 and 5 become 3%2C5, and an empty list
            // leaves initProductIds empty.
            if (!first) {
                ids.append(Uri.encode(","));
            }
            ids.append(model.intValue);
            first = false;
        }
        H5Launcher.openH5(activity,
                String.format(
                        "diyshx/index.html#detail/%d.html?from=1&initProductIds=%s"
                        , diyId, ids
                )
                , "");
    }

    public static void openTaocanSearch(Activity activity, int districtId, String districtName) {
        // The district name goes into the query through %s as given, without URL encoding.
        H5Launcher.openH5(activity, String.format("destination/zhoumoyou/~release~/html/app.html#search/%d/taocan?search_keyword=%s&is_destination=0", districtId, districtName), "");
    }
}
