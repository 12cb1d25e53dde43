/*
 * Connects location requests from a web page in an H5 container to the native location manager and
 * map screens. Each JavaScript entry point logs its URL, parses it into an H5URLCommand, does its
 * work on the UI thread and replies through callBackToH5 under the command's callback tag. locate
 * starts a locating session whose listener sends every outcome through locateCallBack, which
 * builds a typed JSON reply. Sessions that the page names with a sequenceId are kept in
 * locationHistoryMap so that stopLocate and clear can cancel them. showMap and showMapWithPOIList
 * both go through startMapActivityWithPOIList, which picks the domestic or overseas map screen
 * from the first coordinate.
 */
package ctrip.android.view.h5.plugin;

import android.content.Intent;
import android.location.Location;
import android.webkit.JavascriptInterface;

import ctrip.android.location.CTLocation.CTLocationFailType;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.CtripCityInfo;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationUtil;
import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.util.map.SimpleMapActivity;
import ctrip.base.logical.util.map.SimpleMapItemInfo;
import ctrip.base.logical.util.map.SimpleOverseaMapActivity;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5LocatePlugin extends H5Plugin {
    public static String TAG = "Locate_a";
    /**
     * Maps the page's sequenceId strings to the handles returned by
     * LocationManager2.startLocating, which are what cancelLocating takes; entries exist only for
     * locate calls that gave a non-empty sequenceId.
     */
    public HashMap<String, Object> locationHistoryMap;

    public H5LocatePlugin(H5Container h5Container) {
        super(h5Container);
        locationHistoryMap = new HashMap<String, Object>();
    }

    /**
     * Builds the reply as {"type", "value"}. "CtripCity" is used when city info is given.
     * Otherwise "address" is used when a GeoAddress is given and "geo" when it is not. A non-null
     * GeoAddress replaces locationCoordinate with its own coordinate.
     */
    final void locateCallBack(GeoAddress locationCoordinate3D, LocationInfo locationCoordinate,
                        CtripCityInfo ctripCityInfo, String errorMessage, String callbackTag) {
        GeoAddress locationInfo = null;
        LocationInfo lc = null;

        if (locationCoordinate3D != null) {
            locationInfo = locationCoordinate3D;
            lc = locationInfo.coordinate;
        } else {
            lc = locationCoordinate;
        }
        JSONObject data = null;
        try {
            data = new JSONObject();
            JSONObject value = null;
            String type = "";
            if (ctripCityInfo != null) {
                value = ctripCityInfo.toJSONObject();
                type = "CtripCity";
            } else {
                value = new JSONObject();
                // Coordinates are sent as strings, for example a latitude of 31.2 becomes "31.2",
                // not a JSON number.
                value.put("lat", "" + lc.latitude);
                value.put("lng", "" + lc.longitude);
                if (locationCoordinate3D != null) {
                    value.put("country", locationInfo.country);
                    value.put("countryShortName", locationInfo.countryShortName);
                    value.put("province", locationInfo.province);
                    value.put("ctyName", locationInfo.city);
                    //ctyName 与 city 取值相同
                    value.put("city", locationInfo.city);
                    value.put("district", locationInfo.district);
                    value.put("addrs", locationInfo.addrs);
                    type = "address";
                } else {
                    type = "geo";
                }
            }
            data.put("type", type);
            data.put("value", value);

        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        } finally {
            // The callback runs in finally, so the page always gets a reply, with the error
            // message when one is given, otherwise null on failure.
            if (StringUtil.isEmpty(errorMessage)) {
                callBackToH5(callbackTag, data);
            } else {
                callBackToH5(callbackTag, errorMessage, null);
            }
        }
    }

    /**
     * Opens one map screen showing every point in the list. An entry that is not a JSONObject, or
     * that fails to parse, leaves a null slot in the array passed to the map.
     */
    final void startMapActivityWithPOIList(JSONArray poiList) {

        if (poiList == null || poiList.length() == 0)
            return;

        SimpleMapItemInfo[] poiArray = new SimpleMapItemInfo[poiList.length()];
        double firstLat = 0;
        double firstLng = 0;
        for (int i = 0; i < poiList.length(); i++) {
            try {
                JSONObject poi = (JSONObject) poiList.get(i);

                // A missing or non-numeric latitude or longitude falls back to 0.
                double latitude = poi.optDouble("latitude", 0);
                double longitude = poi.optDouble("longitude", 0);

                // The first entry with a non-zero coordinate becomes the reference point. For
                // example, with entries (0,0) and (31.2,121.4), the reference is (31.2,121.4).
                if (firstLat == 0 && firstLng == 0) {
                    firstLat = latitude;
                    firstLng = longitude;
                }

                String title = poi.optString("title", "");
                String subtitle = poi.optString("subtitle", "");

                poiArray[i] = new SimpleMapItemInfo();
                poiArray[i].latitude = latitude;
                poiArray[i].longitude = longitude;
                poiArray[i].title = title;
                poiArray[i].subtitle = subtitle;

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        Location loc = new Location("AMAP");
        loc.setLatitude(firstLat);
        loc.setLongitude(firstLng);

        Intent intent;
        // The reference point alone decides between the domestic and overseas map screen.
        // LocationInfo takes longitude first, then latitude.
        if (LocationUtil.isDomesticLocation(new LocationInfo(firstLng, firstLat, 10)))
            intent = new Intent(h5Container, SimpleMapActivity.class);
        else
            intent = new Intent(
                    h5Container, SimpleOverseaMapActivity.class);
        intent.putExtra("PARAM_ITEMS_LIST", poiArray);
        h5Container.startActivity(intent);
    }

    @Override
    public void clear() {
        super.clear();

        Iterator<Object> iterator = locationHistoryMap.values().iterator();
        while (iterator.hasNext()) {
            Object locationSequenceId = iterator.next();
            LocationManager2.getInstance(h5Container).cancelLocating(locationSequenceId);
        }
        locationHistoryMap.clear();
    }

    @JavascriptInterface
    public void getCachedCtripCity(String url) {
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);

        // JavascriptInterface methods are called off the UI thread, so each entry point posts its
        // work to the UI thread.
        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject data = null;
                CtripCityInfo ctripCityInfo = LocationUtil.getCachedCtripCity();
                if (ctripCityInfo != null) {
                    data = ctripCityInfo.toJSONObject();

                }

                callBackToH5(command.getCallbackTagName(), data);
            }
        });
    }

    @JavascriptInterface
    public void locate(String url) {

        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);
        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject arguments = command.getArgumentsDict();
                    int timeout = arguments.optInt("timeout", 0);
                    boolean isForceLocate = arguments.optBoolean("isForceLocate");
                    final String sequenceId = arguments.optString("sequenceId", null);

                    // The timeout is given in seconds and is accepted only between 2 and 59. For
                    // example, 5 becomes 5000 ms, while 0, 1, 60 or a missing value all become
                    // 15000 ms.
                    if (timeout > 1 && timeout < 60) {
                        timeout = timeout * 1000;
                    } else
                        timeout = 15 * 1000;

                    boolean isNeedCtripCity = arguments.optBoolean("isNeedCtripCity", false);

                    // start new sequence
                    Object tempSequence = LocationManager2.getInstance(h5Container).startLocating(timeout, isForceLocate, new LocationListener() {

                        @Override
                        public void onCoordinateSuccess(LocationInfo location) {

                            locateCallBack(null, location, null, null, command.getCallbackTagName());
                        }

                        @Override
                        public void onGeoAddressSuccess(GeoAddress location) {

                            // The GeoAddress coordinate is passed as well, but locateCallBack
                            // reads it from the GeoAddress anyway.
                            locateCallBack(location, location.coordinate, null, null, command.getCallbackTagName());
                        }

                        @Override
                        public void onLocationFail(CTLocationFailType failType) {

                            // Each failure type maps to a text with a negative code in
                            // parentheses. A type with no case leaves the message empty, and an
                            // empty message makes locateCallBack reply as if it had succeeded.
                            String errorMessage = "";
                            switch (failType) {
                                case CTLocationFailTypeNotEnabled:
                                    errorMessage = "(-201)定位未开启";
                                    break;
                                case CTLocationFailTypeCoordinate:
                                    errorMessage = "(-202)获取经纬度失败";
                                    break;
                                case CTLocationFailTypeTimeout:
                                    errorMessage = "(-203)定位超时";
                                    break;
                                case CTLocationFailTypeGeoAddress:
                                    errorMessage = "(-204)逆地址解析失败";
                                    break;
                                case CTLocationFailTypeCtripCity:
                                    errorMessage = "(-205)获取Ctrip城市信息失败";
                                default:
                                    break;
                            }

                            // The error text is passed in and reaches the page as the failure
                            // reason.
                            locateCallBack(null, null, null, errorMessage, command.getCallbackTagName());
                            // Failure ends the session, so its handle is dropped and later stop
                            // requests for this id do nothing.
                            locationHistoryMap.remove(sequenceId);
                        }

                        @Override
                        public void onCtripCitySuccess(CtripCityInfo ctripCityInfo) {

                            locateCallBack(null, null, ctripCityInfo, null, command.getCallbackTagName());
                            locationHistoryMap.remove(sequenceId);
                        }
                    }, isNeedCtripCity);

                    // An empty or absent sequenceId means the session cannot be stopped from the
                    // page, only through clear.
                    if (!StringUtil.isEmpty(sequenceId) && tempSequence != null) {
                        locationHistoryMap.put(sequenceId, tempSequence);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void showMap(String url) {
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);

        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = command.getArgumentsDict();
                // The single point is wrapped in a one-element list so that it shares the list
                // path.
                JSONArray array = new JSONArray();
                array.put(jsonObject);
                startMapActivityWithPOIList(array);
                callBackToH5(command.getCallbackTagName(), null);
            }
        });
    }

    @JavascriptInterface
    public void showMapWithPOIList(String url) {
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);
        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JSONArray poiArray = null;
                JSONObject jsonObject = command.getArgumentsDict();
                if (jsonObject != null && jsonObject.length() > 0) {
                    try {
                        // A missing or non-array "poiList" throws here, leaves poiArray null and
                        // leads to the "NO POI List" error below.
                        poiArray = jsonObject.getJSONArray("poiList");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (poiArray != null && poiArray.length() != 0) {
                    startMapActivityWithPOIList(poiArray);
                    callBackToH5(command.getCallbackTagName(), null);
                    return;
                } else {
                    callBackToH5(command.getCallbackTagName(), "NO POI List", null);
                }
            }
        });
    }

    @JavascriptInterface
    public void stopLocate(String url) {
        writeLog(url);
        final H5URLCommand command = new H5URLCommand(url);
        // The arguments are parsed on the calling thread; only the map lookup and the cancel run
        // on the UI thread.
        final JSONObject argument = command.getArgumentsDict();
        final String sequenceId = argument.optString("sequenceId", "");

        h5Container.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The entry is not removed here, so it stays in the map until a failure or city
                // callback, or clear, removes it.
                Object sequenceObj = locationHistoryMap.get(sequenceId);
                if (null != sequenceObj) {
                    LocationManager2.getInstance(h5Container).cancelLocating(sequenceObj);
                }
                callBackToH5(command.getCallbackTagName(), null);
            }
        });
    }

}
