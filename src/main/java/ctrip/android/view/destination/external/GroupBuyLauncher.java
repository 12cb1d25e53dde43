/*
 * Opens the group-buy H5 pages: one deal's detail, a city's list, or a list around a location,
 * with openGroupListByLocation choosing between the last two.
 */
package ctrip.android.view.destination.external;

import android.app.Activity;

import ctrip.android.view.destination.support.DistanceHelper;

public class GroupBuyLauncher {
    public static void openGroupDetail(Activity activity, int groupId) {
        H5Launcher.openH5(activity, "tuan/index.html#detail!" + groupId, "");
    }

    public static void openGroupList(Activity activity, int districtId, String districtName) {
        H5Launcher.openH5(activity, "tuan/index.html#list?cityid=" + districtId + "&cityname=" + districtName, "");
    }

    public static void openNearbyGroupList(Activity activity, int districtId, String districtName, String address, String lat, String lon) {
        H5Launcher.openH5(activity, "tuan/index.html#list?lat=" + lat + "&lon=" + lon + "&cityId=" + districtId + "&cityname=" + districtName + "&place=" + address + "&sort=8/2", "");
    }

    public static void openGroupListByLocation(Activity activity, int districtId, String districtName) {
        // Without known coordinates the plain city list opens; otherwise the nearby list gets the
        // location text and coordinates from DistanceHelper, latitude before longitude to match
        // openNearbyGroupList's parameters.
        if (!DistanceHelper.hasLonLat()) {
            GroupBuyLauncher.openGroupList(activity, districtId, districtName);
        } else {
            // Concatenating with an empty string turns the location text into a String.
            GroupBuyLauncher.openNearbyGroupList(activity, districtId, districtName, DistanceHelper.getLocationText() + "",
                    DistanceHelper.getLatitude(""),
                    DistanceHelper.getLongitude(""));
        }
    }
}
