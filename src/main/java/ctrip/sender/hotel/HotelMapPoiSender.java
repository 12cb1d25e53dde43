/*
 * Requests facilities around a hotel location for a map page and sorts them into category lists on
 * a HotelMapPoiCacheBean. The single public method validates both coordinates and builds the
 * request from the bean's city, hotel and data type. It chooses which category bits to request
 * from the data type. On success it splits the returned facilities by their flag bits into
 * restaurant, entertainment, shopping and scenic lists, plus a traffic list for data type 2.
 */
package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.hotel.NearbyFacilitySearchV2Request;
import ctrip.business.hotel.NearbyFacilitySearchV2Response;
import ctrip.business.hotel.model.HotelNearbyFacilityInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelMapPoiCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelNearbyFacilityInformationViewModel;

import java.util.ArrayList;
import java.util.List;

public class HotelMapPoiSender extends Sender {

    /**
     * Created on the first getInstance call.
     */
    private static HotelMapPoiSender instance;

    public static HotelMapPoiSender getInstance() {
        if (instance == null) {
            instance = new HotelMapPoiSender();
        }

        return instance;
    }

    /**
     * Longitude is checked before latitude, so an empty longitude is the error reported when both
     * are empty. Results are written to cacheBean only in the success callback, and a failure
     * leaves the bean unchanged.
     */
    public SenderResultModel sendAroundNearHotelbySearch(final HotelMapPoiCacheBean cacheBean, final String latitude, final String longitude) {

        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String key, StringBuilder error) {
                if (StringUtil.emptyOrNull(longitude)) {
                    error.append("longitude can't be empty Or Null");
                    return false;
                }
                if (StringUtil.emptyOrNull(latitude)) {
                    error.append("latitude can't be empty Or Null");
                    return false;
                }
                return true;
            }
        }, "sendAroundNearHotelbySearch");

        if (senderResultModel.isCanSender()) {
            NearbyFacilitySearchV2Request request = new NearbyFacilitySearchV2Request();
            request.latitude = latitude;
            request.longitude = longitude;
            request.cityID = cacheBean.cityId;
            request.hotelID = cacheBean.hotelId;
            request.hotelDataType = cacheBean.hotelDataType;

            // moduleSourceType is set only for the order detail map; every other page type keeps
            // the request's default.
            if (HotelMapPoiCacheBean.HotelPageType.OrderDetailMap == cacheBean.hotelPageType) {
                request.moduleSourceType = 2;
            }

            // Facility category bits requested for each hotel data type
            if (cacheBean.hotelDataType == 1 || cacheBean.hotelDataType == 3) {
                // The sum is 23, bits 1, 2, 4 and 16, which the parsing below routes to
                // restaurant, shopping, entertainment and scenic.
                request.flag = 1 + 2 + 4 + 16;
            } else if (cacheBean.hotelDataType == 2) {
                // The sum is 15104, bits 256, 512, 2048, 4096 and 8192, which the parsing routes
                // to traffic, scenic, restaurant, entertainment and shopping. Data types other
                // than 1, 2 and 3 leave flag unset.
                request.flag = 256 + 512 + 2048 + 4096 + 8192;
            }

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);

            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask senderTask, int index) {
                    NearbyFacilitySearchV2Response response = (NearbyFacilitySearchV2Response) senderTask.getResponseEntityArr()[index].getResponseBean();

                    List<HotelNearbyFacilityInformationModel> list = response.facilityList;
                    ArrayList<HotelNearbyFacilityInformationViewModel> restaurantListViewModel = new ArrayList<HotelNearbyFacilityInformationViewModel>();
                    ArrayList<HotelNearbyFacilityInformationViewModel> entertainmentListViewModel = new ArrayList<HotelNearbyFacilityInformationViewModel>();
                    ArrayList<HotelNearbyFacilityInformationViewModel> shoppingListViewModel = new ArrayList<HotelNearbyFacilityInformationViewModel>();
                    ArrayList<HotelNearbyFacilityInformationViewModel> scenicListViewModel = new ArrayList<HotelNearbyFacilityInformationViewModel>();

                    // trafficList is reused when present and entries are appended to it, unlike
                    // the four lists built fresh above.
                    if (cacheBean.trafficList == null) {
                        cacheBean.trafficList = new ArrayList<HotelNearbyFacilityInformationViewModel>();
                    }

                    // The checks are independent, so one facility can go into several lists. For
                    // example, flag 5 (bits 1 and 4) lands in both restaurant and entertainment.
                    // The hex masks are 0x1000 = 4096, 0x2000 = 8192, 0x10 = 16, 0x200 = 512 and
                    // 0x100 = 256.
                    for (HotelNearbyFacilityInformationModel model : list) {
                        if (((model.flag & 1) == 1) || ((model.flag & 2048) == 2048)) {
                            restaurantListViewModel.add(HotelNearbyFacilityInformationViewModel.changeHotelNearbyFacilityInformationModel(model));
                        }

                        if (((model.flag & 0x4) == 0x4) || ((model.flag & 0x1000) == 0x1000)) {
                            entertainmentListViewModel.add(HotelNearbyFacilityInformationViewModel.changeHotelNearbyFacilityInformationModel(model));
                        }

                        if (((model.flag & 0x2) == 0x2) || ((model.flag & 0x2000) == 0x2000)) {
                            shoppingListViewModel.add(HotelNearbyFacilityInformationViewModel.changeHotelNearbyFacilityInformationModel(model));
                        }

                        if (((model.flag & 0x10) == 0x10) || ((model.flag & 0x200) == 0x200)) {
                            scenicListViewModel.add(HotelNearbyFacilityInformationViewModel.changeHotelNearbyFacilityInformationModel(model));
                        }

                        if ((cacheBean.hotelDataType == 2) && ((model.flag & 0x100) == 0x100)) {
                            cacheBean.trafficList.add(HotelNearbyFacilityInformationViewModel.changeHotelNearbyFacilityInformationModel(model));
                        }

                    }

                    // These assignments replace the bean's earlier lists as a whole.
                    cacheBean.scenicList = scenicListViewModel;
                    cacheBean.restaurantList = restaurantListViewModel;
                    cacheBean.shoppingList = shoppingListViewModel;
                    cacheBean.entertainmentList = entertainmentListViewModel;

                    // sosoUrl changes only when the response carries a non-empty value; otherwise
                    // the previous value stays.
                    if (response.optionInfoModel != null && (!StringUtil.emptyOrNull(response.optionInfoModel.sosoUrl))) {
                        cacheBean.sosoUrl = response.optionInfoModel.sosoUrl;
                    }

                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, requestEntity);
        }

        return senderResultModel;
    }

}
