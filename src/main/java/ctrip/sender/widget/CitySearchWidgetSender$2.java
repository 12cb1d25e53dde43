package ctrip.sender.widget;

import ctrip.business.overseas.DestinationListSearchResponse;
import ctrip.business.overseas.model.DestKeywordInfoModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.widget.CitySearchWidgetCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Callback that turns the destination search response into city list entries on the cache bean.
 */
class CitySearchWidgetSender$2 extends SenderCallBack {

    final CitySearchWidgetSender sender;
    final CitySearchWidgetCacheBean cacheBean;


    CitySearchWidgetSender$2(CitySearchWidgetSender sender, CitySearchWidgetCacheBean cachebean) {
        this.sender = sender;
        this.cacheBean = cachebean;
    }


    @Override
    public boolean senderFail(SenderTask senderTask, int index) {
        // Failure leaves the cache bean untouched.
        return false;
    }


    @Override
    public boolean senderSuccess(SenderTask senderTask, int index) {
        DestinationListSearchResponse resp = (DestinationListSearchResponse) senderTask.getResponseEntityArr()[index].getData();

        // Starts as an empty list, so an empty or missing response still replaces the previous
        // destination list rather than keeping it.
        ArrayList destinationList = new ArrayList();

        if (resp.keywordInfoList != null && resp.keywordInfoList.size() > 0) {

            for (Iterator city = resp.keywordInfoList.iterator(); city.hasNext();) {
                DestKeywordInfoModel keyword = (DestKeywordInfoModel) city.next();
                CityModelForCityList city_base = new CityModelForCityList();

                CityModel city_hotel = new CityModel();
                // The keyword info is built first so its time zone is stored before the city
                // fields are filled into the same CityModel.
                city_hotel.hotelAdditionInfoModel = sender.pushKeywordInfo(keyword);
                CityModel cityModel = sender.pushCityInfo(keyword, city_hotel);
                city_base.cityModel = cityModel;
                destinationList.add(city_base);
            }

        }
        cacheBean.destinationList = destinationList;
        return true;
    }
}
