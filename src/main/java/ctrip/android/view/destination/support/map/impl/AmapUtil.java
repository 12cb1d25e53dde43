/*
 * Turns a coordinate pair into an android Address through AMap's blocking reverse-geocode call.
 * The province, city, district and formatted address are copied into the Address along with the
 * input coordinates. It prepares a Looper on the calling thread and quits it in the finally block,
 * and any error is logged and turned into null.
 */
package ctrip.android.view.destination.support.map.impl;

import android.location.Address;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import ctrip.business.controller.BusinessController;
import ctrip.business.util.LogUtil;

import java.util.Locale;

public class AmapUtil {

    public static Address getLocation(double lat, double lng) {
        // Only strictly positive pairs are looked up, so a southern latitude such as -33.9 or a
        // western longitude returns null at once.
        if (!(lat > 0 && lng > 0)) {
            if (Looper.myLooper() != null)
                Looper.myLooper().quit();
            return null;
        }
        try {
            // On a thread that already has a Looper, prepare throws a RuntimeException, which the
            // catch turns into a null result.
            Looper.prepare();

            GeocodeSearch geocoderSearch = new GeocodeSearch(BusinessController.getApplication());
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系

            RegeocodeAddress regeocodeAddresss = geocoderSearch.getFromLocation(query);
            // Returning here still runs the finally block, so the Looper is quit on every path
            // past the guard.
            if (regeocodeAddresss == null)
                return null;
            Address address = new Address(new Locale("zh_CN"));

            address.setAdminArea(regeocodeAddresss.getProvince());
            address.setLocality(regeocodeAddresss.getCity());
            address.setSubLocality(regeocodeAddresss.getDistrict());
            address.setFeatureName(regeocodeAddresss.getFormatAddress());
            address.setLatitude(lat);
            address.setLongitude(lng);
            return address;
        } catch (Exception e) {
            LogUtil.d("Exception", e);
            return null;
        } finally {
            if (Looper.myLooper() != null)
                Looper.myLooper().quit();
        }
    }

}
