/*
 * Holds the wise hotel list page state: search city, dates, location, sort, filters, paged
 * results, voice search input and the selected hotel. When the user opens a hotel's detail page,
 * saveViewData uses changeViewModel to build the detail page's basic-info model from the selected
 * entry. It also sets the Taiwan flag from that entry's data type code. getCompensateCityModel
 * derives a city from the region information in regionInfoModel.
 */
package ctrip.viewcache.hotel;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.model.HotelBasicInfoEntityModel;
import ctrip.business.hotel.model.HotelBasicInformationModel;
import ctrip.business.hotel.model.RegionInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;

public class WiseHotelListCacheBean extends TourActivityCache {
    public HotelInquireMainCacheBean.HotelListEnterType enterType;
    public HotelListSearchV2Request lastRequest = null;
    public HotelListSearchV2Request lastSuccessRequest = null;
    public CityModel cityModel = new CityModel();
    public String checkInDate = "";
    public String checkOutDate = "";
    public int night = 0;
    public String latitude = "";
    public String longitude = "";
    public HotelInquireMainCacheBean.SortTypeOfHotel sortType = HotelInquireMainCacheBean.SortTypeOfHotel.CTRIP;
    public HotelSeniorFilterModel filterModel = new HotelSeniorFilterModel();
    public int hotelTotal = 0;
    public boolean hasMoreHotel = false;
    public ArrayList<WiseHotelInfoViewModel> hotelInfoList = new ArrayList<>();
    public String positionRemark = "";
    public BasicCoordinateModel coordinateInfo = new BasicCoordinateModel();
    public String radius = "";
    public WiseHotelInfoViewModel selectWiseHotelModel = null;
    public String voiceString = "";
    public boolean isFromVoice = false;
    public String distanceInfo = "";
    public boolean isNeedRefreshList = false;
    public RegionInformationModel regionInfoModel = new RegionInformationModel();
    public boolean isVoiceNearby = false;

    /**
     * Copies eleven fields from the list's basic-info model into the entity type the detail page
     * uses, with hotelPriceType going to hotelAdditionalType. A null input yields an empty entity
     * rather than null, so callers can read its fields.
     */
    private HotelBasicInfoEntityModel changeViewModel(HotelBasicInformationModel hotelBasicInformationModel) {
        HotelBasicInfoEntityModel hotelBasicInfoEntityModel = new HotelBasicInfoEntityModel();
        if (hotelBasicInformationModel != null) {
            hotelBasicInfoEntityModel.cityID = hotelBasicInformationModel.cityID;
            hotelBasicInfoEntityModel.hotelAdditionalType = hotelBasicInformationModel.hotelPriceType;
            hotelBasicInfoEntityModel.hotelAddress = hotelBasicInformationModel.hotelAddress;
            hotelBasicInfoEntityModel.hotelDataType = hotelBasicInformationModel.hotelDataType;
            hotelBasicInfoEntityModel.hotelID = hotelBasicInformationModel.hotelID;
            hotelBasicInfoEntityModel.hotelName = hotelBasicInformationModel.hotelName;
            hotelBasicInfoEntityModel.hotelShortName = hotelBasicInformationModel.hotelShortName;
            hotelBasicInfoEntityModel.hotelURL = hotelBasicInformationModel.hotelURL;
            hotelBasicInfoEntityModel.locationName = hotelBasicInformationModel.locationName;
            hotelBasicInfoEntityModel.productID = hotelBasicInformationModel.productID;
            hotelBasicInfoEntityModel.zoneName = hotelBasicInformationModel.zoneName;
        }
        return hotelBasicInfoEntityModel;
    }

    public CityModel getCompensateCityModel() {
        // HotelUtil works out the city from the region information last stored in regionInfoModel.
        CityModel model = HotelUtil.getCompensateCityFromResp(this.regionInfoModel);
        return model;
    }

    @Override // ctrip.tourcache.TourActivityCache
    public void saveViewData(String srcTag, TourActivityCache src) {
        super.saveViewData(srcTag, src);
        // Only the list-to-detail route with a HotelDetailCacheBean target goes on past this
        // point; the base call has already run.
        if (!"hotel_wise_list#hotel_wise_detail#hotel_wise_list".equals(srcTag) || !(src instanceof HotelDetailCacheBean)) {
            return;
        }
        HotelDetailCacheBean detailCache = (HotelDetailCacheBean) src;
        detailCache.isTodayBeforeDawn = false;
        // selectWiseHotelModel must be set before this route, because it is dereferenced here
        // without a null check.
        detailCache.hotelBasicInfoModel = changeViewModel(this.selectWiseHotelModel.hotelBasicInfo);
        // The active info model is shared by reference, so a change made through either bean shows
        // in the other.
        detailCache.hotelActiveInfoModel = this.selectWiseHotelModel.hotelActiveInfoModel;
        boolean z = false;
        // Source type is always 0 on this route, unlike MyHotelCacheBean's favourites route, which
        // copies hotelSourceType.
        detailCache.selectHotelSourceType = 0;
        // Only data type code 3 marks a Taiwan hotel; for example, code 2 leaves isTaiwanHotel
        // false.
        if (detailCache.hotelBasicInfoModel.hotelDataType == 3) {
            z = true;
        }
        detailCache.isTaiwanHotel = z;
    }
}
