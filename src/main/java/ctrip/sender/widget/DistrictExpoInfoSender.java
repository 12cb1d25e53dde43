package ctrip.sender.widget;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.DistrictExpoInfoSearchRequest;
import ctrip.business.viewmodel.CityModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.viewmodel.DistrictExpoInfoViewModel;
import ctrip.viewcache.widget.DistrictExpoInfoCacheBean;

import java.util.ArrayList;

/**
 * Singleton sender that loads scenic-area expansion info for a city and district, answering from
 * the cache bean's map when it can.
 */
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
                new DistrictExpoInfoSender$1(this, cacheBean, cityModel), "sendGetSelectDistExpoInfo");
        if (resultModel.isCanSender()) {

            RequestEntity requestEntity = RequestEntity.getInstance();
            DistrictExpoInfoSearchRequest request = new DistrictExpoInfoSearchRequest();
            requestEntity.setRequest(request);

            request.cityID = cityModel.cityID;
            request.districtID = cityModel.districtID;

            // The cache key is "cityID,districtID", for example "2,15"; the success callback must
            // build the same format.
            String key = cityModel.cityID + "," + cityModel.districtID;
            ArrayList<DistrictExpoInfoViewModel> data = null;
            boolean sendTask = true;

            // 检查缓存
            if (cacheBean.cacheExpoInfoMap != null
                    && cacheBean.cacheExpoInfoMap.get(key) != null) {
                data = cacheBean.cacheExpoInfoMap.get(key);
                // An empty cached list counts as a miss and the request is sent again.
                if (data != null && data.size() > 0) {
                    cacheBean.selectedExpoInfoList = data;
                    cacheBean.selectedExpoInfoURL = data.get(0).explInfoURL;
                    sendTask = false;
                }
            }

            if (sendTask) {
                senderService(resultModel, new DistrictExpoInfoSender$2(this, cacheBean, cityModel), requestEntity);
            } else {
                // On a cache hit nothing is sent, and the result is marked not to wait for a
                // response because the cache bean is already filled.
                resultModel.setUnSync(false);
            }

        }
        return resultModel;
    }
}
