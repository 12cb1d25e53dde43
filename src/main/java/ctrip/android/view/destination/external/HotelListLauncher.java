/*
 * Opens hotel pages: openTehuiPage shows a web page for a district along with the cached location
 * city, and openHotelList fills a HotelListCacheBean for a location search with a distance filter
 * and sends it to the hotel list screen through an implicit SEARCH intent kept inside this app's
 * package.
 */
package ctrip.android.view.destination.external;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripPageExchangeModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.DateUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;

import java.util.Calendar;

public class HotelListLauncher {

    public static void openTehuiPage(Activity activity, int districtId) {
        CityModel locationCityModel = CityModelHelper.getCahcheLocationCity();
        // Without a cached location city, the district id 2 is sent.
        int localDistrictId = locationCityModel != null ? locationCityModel.districtID : 2;
        // The URL has an http scheme, so openGSH5Page first offers it to UriRouter.
        H5Launcher.openGSH5(activity, String.format("http://m.travelapp.example/webapp/you/travels/tehui/%d.html?districtid=%d", districtId, localDistrictId), "");
    }

    public static void openHotelList(Activity activity, String latitude, String longitude, String locationText) {
        HotelListCacheBean cacheBean = new HotelListCacheBean();
        Calendar inCalendar = DateUtil.getCurrentCalendar();
        // Check-in is today and check-out the next day, both formatted with the same DateUtil
        // format code.
        Calendar outCalendar = DateUtil.addToCalendar(inCalendar, Calendar.DATE, 1);
        cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;
        cacheBean.checkInDate = DateUtil.formatCalendar(inCalendar, 6);
        cacheBean.checkOutDate = DateUtil.formatCalendar(outCalendar, 6);
        FilterSimpleDataModel distanceFilter = new FilterSimpleDataModel();
        // Its label comes from a string resource of the application.
        distanceFilter.dataName = CtripBaseApplication.getInstance().getString(2131560967);
        distanceFilter.dataID = "4";
        distanceFilter.dataValue = "4";
        HotelSeniorFilterModel hotelFilter = new HotelSeniorFilterModel();
        hotelFilter.selectDistance = distanceFilter;
        hotelFilter.isSetDistance = true;
        cacheBean.latitude = latitude;
        cacheBean.longitude = longitude;
        cacheBean.sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
        cacheBean.filterModel = hotelFilter;
        cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY;
        cacheBean.distanceInfo = locationText;
        Intent intent = new Intent("android.intent.action.SEARCH");
        CtripPageExchangeModel exchangeModel = new CtripPageExchangeModel();
        Bundle bundle = new Bundle();
        exchangeModel.setCacheBean(cacheBean);
        // The cache bean travels wrapped in a CtripPageExchangeModel under the
        // CtripBaseExchangeModel key.
        bundle.putParcelable("CtripBaseExchangeModel", exchangeModel);
        intent.putExtras(bundle);
        // setPackage limits resolution of the SEARCH action to this app's activities.
        intent.setPackage(activity.getPackageName());
        activity.startActivity(intent);
    }
}
