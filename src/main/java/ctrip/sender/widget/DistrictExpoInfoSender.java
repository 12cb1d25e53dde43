/*
 * Fetches the district expo list for one city district, checking a per-bean cache before sending a
 * request. sendGetSelectDistExpoInfo validates the bean and city through DistrictExpoInfoCheck,
 * then looks up cacheExpoInfoMap under the key cityID,districtID; a non-empty hit fills the
 * selected list and URL directly, otherwise DistrictExpoInfoCallBack handles the reply. The
 * callback turns each affiliated district into a view model with its own CityModel and stores a
 * non-empty result both as the current selection and in the map under the same key, so the next
 * call for that district is served from the cache.
 */
package ctrip.sender.widget;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.DistrictExpoInfoSearchRequest;
import ctrip.business.hotel.DistrictExpoInfoSearchResponse;
import ctrip.business.hotel.model.AffiliatedDistrictInfoModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.HotelAdditionInfoModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.viewmodel.DistrictExpoInfoViewModel;
import ctrip.viewcache.widget.DistrictExpoInfoCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

public class DistrictExpoInfoSender extends Sender {

    private static DistrictExpoInfoSender instance;

    private DistrictExpoInfoSender() {
    }

    public static DistrictExpoInfoSender getInstance() {
        if (instance == null) {
            instance = new DistrictExpoInfoSender();
        }
        return instance;
    }

    public SenderResultModel sendGetSelectDistExpoInfo(
            final DistrictExpoInfoCacheBean cacheBean, final CityModel cityModel) {

        SenderResultModel resultModel = checkValueAndGetSenderResul(
                new DistrictExpoInfoCheck(this, cacheBean, cityModel), "sendGetSelectDistExpoInfo");
        if (resultModel.isCanSender()) {

            RequestEntity requestEntity = RequestEntity.getInstance();
            DistrictExpoInfoSearchRequest request = new DistrictExpoInfoSearchRequest();
            requestEntity.setRequest(request);

            request.cityID = cityModel.cityID;
            request.districtID = cityModel.districtID;

            // Joins the two ids with a comma, e.g. city 2 and district 15 give "2,15"; the
            // callback builds the same key so its entries are found here.
            String key = cityModel.cityID + "," + cityModel.districtID;
            ArrayList<DistrictExpoInfoViewModel> data = null;
            boolean sendTask = true;

            // 检查缓存
            if (cacheBean.cacheExpoInfoMap != null
                    && cacheBean.cacheExpoInfoMap.get(key) != null) {
                data = cacheBean.cacheExpoInfoMap.get(key);
                // An empty cached list is not treated as a hit, so the request is sent again.
                if (data != null && data.size() > 0) {
                    cacheBean.selectedExpoInfoList = data;
                    // The picture URL comes from the first cached item; the callback gives every
                    // item in a list the same response pictureAddress.
                    cacheBean.selectedExpoInfoURL = data.get(0).explInfoURL;
                    sendTask = false;
                }
            }

            if (sendTask) {
                senderService(resultModel, new DistrictExpoInfoCallBack(this, cacheBean, cityModel), requestEntity);
            } else {
                // On the cache path no request is sent and the bean already holds the data; this
                // is the only place setUnSync(false) is called.
                resultModel.setUnSync(false);
            }

        }
        return resultModel;
    }

    static class DistrictExpoInfoCheck implements Sender.CheckValueInterface {

        final DistrictExpoInfoSender sender;
        final DistrictExpoInfoCacheBean cacheBean;
        final CityModel cityModel;


        DistrictExpoInfoCheck(DistrictExpoInfoSender sender, DistrictExpoInfoCacheBean cachebean, CityModel cityModel) {
            this.sender = sender;
            this.cacheBean = cachebean;
            this.cityModel = cityModel;
        }


        /**
         * Checks in order and reports only the first problem: null bean, null city, then a cityID
         * or districtID of zero or below.
         */
        @Override
        public boolean checkValue(String pageSource, StringBuilder validTipInfo) {
            boolean isValidate = true;
            if (this.cacheBean == null) {
                isValidate = false;
                validTipInfo.append("cachebean cann't be null or empty");
            } else if (this.cityModel == null) {
                isValidate = false;
                validTipInfo.append("cityModel cann't be null or empty");
            } else if (this.cityModel.cityID <= 0L) {
                isValidate = false;
                validTipInfo.append("cityModel.cityID cann't be null or empty");
            } else if (this.cityModel.districtID <= 0L) {
                isValidate = false;
                validTipInfo.append("cityModel.districtID cann't be null or empty");
            }
            return isValidate;
        }
    }

    static class DistrictExpoInfoCallBack extends SenderCallBack {

        final DistrictExpoInfoSender sender;
        final DistrictExpoInfoCacheBean cacheBean;
        final CityModel cityModel;


        DistrictExpoInfoCallBack(DistrictExpoInfoSender sender, DistrictExpoInfoCacheBean cachebean, CityModel cityModel) {
            this.sender = sender;
            this.cacheBean = cachebean;
            this.cityModel = cityModel;
        }


        /**
         * A failed call leaves the previous selection and cache untouched.
         */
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
                    // Each view model gets the response-wide pictureAddress plus its own pixel
                    // position from the item.
                    districtExpo.explInfoURL = resp.pictureAddress;
                    districtExpo.districtName = item.districtName;
                    districtExpo.picturePixX = item.picturePixX;
                    districtExpo.picturePixY = item.picturePixY;

                    CityModel _cityModel = new CityModel();
                    _cityModel.cityID = item.cityID;
                    _cityModel.districtID = item.districtID;
                    _cityModel.cityName = item.districtName;
                    // Each entry's city model acts like a district keyword: the district name
                    // serves as city name and display name, with keywordType 990 and
                    // hasDistrictExpo true.
                    _cityModel.cityName_Combine = _cityModel.cityName;

                    HotelAdditionInfoModel hotelAdditionInfoModel = new HotelAdditionInfoModel();
                    hotelAdditionInfoModel.displayName = item.districtName;
                    hotelAdditionInfoModel.keywordType = 990;
                    hotelAdditionInfoModel.hasDistrictExpo = true;

                    _cityModel.hotelAdditionInfoModel = hotelAdditionInfoModel;
                    districtExpo.currentCityModel = _cityModel;

                    explInfo.add(districtExpo);
                }
            }

            // Only a non-empty list updates the bean; a null or empty affiliatedDistrictList keeps
            // the earlier selection and writes nothing to the cache.
            if (explInfo != null && explInfo.size() > 0) {
                cacheBean.selectedExpoInfoURL = resp.pictureAddress;
                cacheBean.selectedExpoInfoList = explInfo;

                // Uses the requesting city's ids, not the items', so the entry matches the key the
                // send method looks up.
                String key = this.cityModel.cityID + "," + this.cityModel.districtID;
                cacheBean.cacheExpoInfoMap.put(key, explInfo);
            }

            return true;
        }
    }
}
