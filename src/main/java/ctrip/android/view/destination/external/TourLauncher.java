/*
 * Opens tour product detail and day-trip search H5 pages.
 */
package ctrip.android.view.destination.external;

import android.app.Activity;
import android.content.Context;

public class TourLauncher {

    public static void openTourDetail(Activity activity, int productId, int cityId) {
        // The one cityId fills both departCityId and saleCityId.
        H5Launcher.openH5(activity, "tour/index.html#detail?departCityId=" + cityId
                + "&productId=" + productId + "&saleCityId=" + cityId, null);
    }

    public static void openDaytrip(Activity activity, String destinationName) {
        // depart_city_id comes from the nearby-city list and is 0 when the name isn't there; the
        // same name also fills keyword and depart_city_name.
        activity.startActivity(H5Launcher.createH5Intent((Context) activity, "zhoumoyou/index.html#search-daytrip?keyword="
                + destinationName + "&depart_city_id=" + NearbyCityHelper.getNearbyCityId(destinationName) + "&depart_city_name=" + destinationName, ""));
    }
}
