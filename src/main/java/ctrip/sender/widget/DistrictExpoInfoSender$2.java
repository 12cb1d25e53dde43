package ctrip.sender.widget;

import ctrip.business.hotel.DistrictExpoInfoSearchResponse;
import ctrip.business.hotel.model.AffiliatedDistrictInfoModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.HotelAdditionInfoModel;
import ctrip.viewcache.hotel.viewmodel.DistrictExpoInfoViewModel;
import ctrip.viewcache.widget.DistrictExpoInfoCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Callback that converts affiliated districts into expansion view models and caches them under the
 * city and district key.
 */
class DistrictExpoInfoSender$2 extends SenderCallBack {

    final DistrictExpoInfoSender sender;
    final DistrictExpoInfoCacheBean cacheBean;
    final CityModel cityModel;


    DistrictExpoInfoSender$2(DistrictExpoInfoSender sender, DistrictExpoInfoCacheBean cachebean, CityModel cityModel) {
        this.sender = sender;
        this.cacheBean = cachebean;
        this.cityModel = cityModel;
    }


    @Override
    public boolean senderFail(SenderTask senderTask, int index) {
        return false;
    }


    @Override
    public boolean senderSuccess(SenderTask senderTask, int index) {
        DistrictExpoInfoSearchResponse resp = (DistrictExpoInfoSearchResponse) senderTask.getResponseEntityArr()[index].getData();

        ArrayList explInfo = new ArrayList();

        if (resp.affiliatedDistrictList != null) {
            for (Iterator iterator = resp.affiliatedDistrictList.iterator(); iterator.hasNext();) {
                AffiliatedDistrictInfoModel item = (AffiliatedDistrictInfoModel) iterator.next();

                DistrictExpoInfoViewModel districtExpo = new DistrictExpoInfoViewModel();
                // Every entry shares the response-level picture address; the pixel values give
                // each district's position on that picture.
                districtExpo.explInfoURL = resp.pictureAddress;
                districtExpo.districtName = item.districtName;
                districtExpo.picturePixX = item.picturePixX;
                districtExpo.picturePixY = item.picturePixY;

                CityModel _cityModel = new CityModel();
                _cityModel.cityID = item.cityID;
                _cityModel.districtID = item.districtID;
                _cityModel.cityName = item.districtName;
                _cityModel.cityName_Combine = _cityModel.cityName;

                HotelAdditionInfoModel hotelAdditionInfoModel = new HotelAdditionInfoModel();
                hotelAdditionInfoModel.displayName = item.districtName;
                // Each district becomes a selectable keyword of type 990 with expansion enabled,
                // the same type that pushKeywordInfo gives scenic areas.
                hotelAdditionInfoModel.keywordType = 990;
                hotelAdditionInfoModel.hasDistrictExpo = true;

                _cityModel.hotelAdditionInfoModel = hotelAdditionInfoModel;
                districtExpo.currentCityModel = _cityModel;

                explInfo.add(districtExpo);
            }
        }

        // Only a non-empty result updates the selection and the cache, so an empty reply leaves
        // the previous selection in place and is not cached.
        if (explInfo != null && explInfo.size() > 0) {
            cacheBean.selectedExpoInfoURL = resp.pictureAddress;
            cacheBean.selectedExpoInfoList = explInfo;

            String key = this.cityModel.cityID + "," + this.cityModel.districtID;
            // cacheExpoInfoMap is used without a null check here, unlike the cache lookup in the
            // sender, so the map must already exist.
            cacheBean.cacheExpoInfoMap.put(key, explInfo);
        }

        return true;
    }
}
