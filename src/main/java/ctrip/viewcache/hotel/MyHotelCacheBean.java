/*
 * Backs the user's hotel hub: favourite hotels and cities, browse and query history, and hotels
 * waiting for a comment, with a last request and a loaded flag for each list. When the user leaves
 * for another page, saveViewData turns the selected row, held in selectViewModel, into the target
 * page's input. A detail page gets a fresh basic-info model built from a browse-history or
 * favourite entry. A comment page gets the hotel and order IDs from an order row, and the inquire
 * page gets nothing. The selection must be set before the hand-off, or nothing is copied.
 */
package ctrip.viewcache.hotel;

import ctrip.business.ViewModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.hotel.HotelFavorListSearchV2Request;
import ctrip.business.hotel.HotelFavoriteStatSearchRequest;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelOrderListSearchRequest;
import ctrip.business.hotel.model.HotelBasicInfoEntityModel;
import ctrip.business.hotel.model.HotelStatInformationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.BrowseSingleViewModel;
import ctrip.viewcache.hotel.viewmodel.SingleQueryViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;

import java.util.ArrayList;

public class MyHotelCacheBean extends TourActivityCache {
    public ArrayList<WiseHotelInfoViewModel> favHotelItemList;
    public HotelFavorListSearchV2Request lastFavorRequest;
    public ArrayList<BrowseSingleViewModel> browseHistoryList = new ArrayList<>();
    public HotelListSearchV2Request lastBrowseHistoryRequest = null;
    public ArrayList<SingleQueryViewModel> queryHistoryList = new ArrayList<>();
    public ApplicationCache.LoginStatusEnum loginStatus = null;
    public HotelOrderListSearchRequest lastCommentSucRequest = null;
    public HotelOrderListSearchRequest lastCommentRequest = null;
    public int commentTotal = 0;
    public ArrayList<HotelOrderListViewModel> commentList = new ArrayList<>();
    public boolean hasMoreComment = false;
    /**
     * Copying in saveViewData happens only for BrowseSingleViewModel, WiseHotelInfoViewModel and
     * HotelOrderListViewModel selections.
     */
    public ViewModel selectViewModel = null;
    public boolean hasMoreFav = false;
    public ArrayList<HotelStatInformationModel> favorCityList = new ArrayList<>();
    public HotelStatInformationModel selectedFavorCity = null;
    public HotelStatInformationModel lastFavorCity = null;
    public boolean needReloadFavorCity = false;
    public HotelFavoriteStatSearchRequest lastFavorCityListRequest = null;
    public boolean browseHistoryLoaded = false;
    public boolean queryHistoryLoaded = false;
    public boolean commentHotelLoaded = false;
    public boolean favHotelLoaded = false;
    public boolean favHotelLoading = false;

    public MyHotelCacheBean() {
        // Favourites start as an empty list with no previous request.
        this.favHotelItemList = new ArrayList<>();
        this.lastFavorRequest = null;
    }

    @Override // ctrip.tourcache.TourActivityCache
    public void saveViewData(String srcTag, TourActivityCache src) {
        super.saveViewData(srcTag, src);
        // A null tag, source or selection skips every hand-off below.
        if (srcTag != null && src != null && this.selectViewModel != null) {
            if ("hotel_myhotel_list#hotel_inland_detail#hotel_myhotel_list".equals(srcTag) && (src instanceof HotelDetailCacheBean)) {
                HotelDetailCacheBean detailCache = (HotelDetailCacheBean) src;
                // The stay is reset to DateUtil's current date and tomorrow's date, whatever dates
                // the list page used.
                detailCache.checkInDate = DateUtil.getCurrentDate();
                detailCache.checkOutDate = DateUtil.getTomorrowDate();
                // A new basic-info model replaces the old one, so fields not set below stay at
                // their defaults instead of keeping a previous hotel's values.
                detailCache.hotelBasicInfoModel = new HotelBasicInfoEntityModel();
                if (this.selectViewModel instanceof BrowseSingleViewModel) {
                    BrowseSingleViewModel browseSelectViewModel = (BrowseSingleViewModel) this.selectViewModel;
                    detailCache.hotelBasicInfoModel.hotelName = browseSelectViewModel.hotelName;
                    // The browse entry holds the hotel ID as a string, converted here with
                    // StringUtil.toInt.
                    detailCache.hotelBasicInfoModel.hotelID = StringUtil.toInt(browseSelectViewModel.hotelID);
                    detailCache.isTaiwanHotel = browseSelectViewModel.isTaiwan;
                    detailCache.isTodayBeforeDawn = false;
                    detailCache.selectHotelSourceType = 0;
                    // Integer data type codes are 3 for Taiwan, else 2 for any non-domestic
                    // country, else 1. For example, a non-Taiwan entry with a foreign countryEnum
                    // gets 2.
                    if (browseSelectViewModel.isTaiwan) {
                        detailCache.hotelBasicInfoModel.hotelDataType = 3;
                    } else {
                        detailCache.hotelBasicInfoModel.hotelDataType = browseSelectViewModel.countryEnum != CityModel.CountryEnum.Domestic ? 2 : 1;
                    }
                    detailCache.hotelBasicInfoModel.hotelAdditionalType = browseSelectViewModel.hotelAdditionType;
                } else if (this.selectViewModel instanceof WiseHotelInfoViewModel) {
                    WiseHotelInfoViewModel wiseViewModel = (WiseHotelInfoViewModel) this.selectViewModel;
                    // Only code 2 becomes OverseasHotel; codes 1 and 3 both map to NormalHotel,
                    // and Taiwan is flagged separately in isTaiwanHotel.
                    detailCache.hotelDataType = wiseViewModel.hotelBasicInfo.hotelDataType == 2 ? HotelOrderDetailCacheBean.HotelDataType.OverseasHotel : HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                    detailCache.hotelBasicInfoModel.hotelName = wiseViewModel.hotelBasicInfo.hotelName;
                    detailCache.hotelBasicInfoModel.hotelID = wiseViewModel.hotelBasicInfo.hotelID;
                    detailCache.hotelActiveInfoModel.starEType = wiseViewModel.hotelActiveInfoModel.starEType;
                    detailCache.hotelActiveInfoModel.isLicenseStar = wiseViewModel.hotelActiveInfoModel.isLicenseStar;
                    // The browse branch always uses 0, but here the source type comes from the
                    // favourite entry.
                    detailCache.selectHotelSourceType = wiseViewModel.hotelBasicInfo.hotelSourceType;
                    detailCache.isTaiwanHotel = wiseViewModel.hotelBasicInfo.hotelDataType == 3;
                    detailCache.hotelBasicInfoModel.hotelDataType = wiseViewModel.hotelBasicInfo.hotelDataType;
                    // The hotel price type fills hotelAdditionalType, the same mapping
                    // WiseHotelListCacheBean.changeViewModel uses.
                    detailCache.hotelBasicInfoModel.hotelAdditionalType = wiseViewModel.hotelBasicInfo.hotelPriceType;
                }
            } else if (!"hotel_myhotel_list#hotel_inland_inquire#hotel_myhotel_list".equals(srcTag) || !(src instanceof HotelInquireMainCacheBean)) {
                // The comment hand-off also needs the selection to be an order list row.
                if ("hotel_myhotel_list#hotel_inland_comment#hotel_myhotel_list".equals(srcTag) && (src instanceof HotelCommentsSubmitCacheBean) && (this.selectViewModel instanceof HotelOrderListViewModel)) {
                    HotelOrderListViewModel selectViewModel = (HotelOrderListViewModel) this.selectViewModel;
                    HotelCommentsSubmitCacheBean cacheBean = (HotelCommentsSubmitCacheBean) src;
                    cacheBean.hotelIdComment = selectViewModel.hotelId;
                    cacheBean.orderId = selectViewModel.orderId;
                    // The hotel name given to the comment page is the row's orderName.
                    cacheBean.hotelNameComment = selectViewModel.orderName;
                }
            }
        }
    }
}
