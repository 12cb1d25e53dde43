/*
 * Carries what the order result page shows: hotel, room, city, stay dates, recommended products
 * and the result view model. When the user moves from this page to the comment page, saveViewData
 * passes on the hotel and order identity.
 */
package ctrip.viewcache.hotel;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.HotelOrderResultViewModel;
import ctrip.viewcache.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.viewcache.hotel.viewmodel.RecommendProductViewModel;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.ArrayList;

public class HotelOrderResultCacheBean extends TourActivityCache {
    public String hotelName = "";
    public String roomName;
    /**
     * Defaults to NormalHotel; HotelOrderModifyCacheBean overwrites it when it hands an order over
     * to this page.
     */
    public HotelOrderDetailCacheBean.HotelDataType hotelType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
    public boolean isExtendOrder = false;
    public ArrayList<RecommendProductViewModel> recommendProductList = new ArrayList<>();
    public RecommendProductDetailViewModel selectRecommendProduct = new RecommendProductDetailViewModel();
    public int cityID = 0;
    public String cityName = "";
    public int hotelID = 0;
    public String checkInDate = "";
    public String checkOutDate = "";
    public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<>();
    public HotelOrderResultViewModel resultViewModel = new HotelOrderResultViewModel();

    @Override // ctrip.tourcache.TourActivityCache
    public void saveViewData(String srcTag, TourActivityCache src) {
        super.saveViewData(srcTag, src);
        // Leaves the comment bean untouched unless the tag is exactly this result-to-comment route
        // and the source is a HotelCommentsSubmitCacheBean. The base call above has already run
        // either way.
        if (srcTag == null || !srcTag.equals("hotel_inland_orderresult#hotel_inland_comment#hotel_inland_orderresult") || src == null || !(src instanceof HotelCommentsSubmitCacheBean)) {
            return;
        }
        HotelCommentsSubmitCacheBean cacheBean = (HotelCommentsSubmitCacheBean) src;
        // The hotel ID sent to the comment page is the hotelID field.
        cacheBean.hotelIdComment = this.hotelID;
        cacheBean.hotelNameComment = this.hotelName;
        // The order ID comes from resultViewModel, not from a field of this class.
        cacheBean.orderId = this.resultViewModel.orderID;
    }
}
