/*
 * Keeps the hotel, order and message for a push notification page. When the user goes from it to
 * the comment page, saveViewData passes on the hotel ID, the hotel name and the order ID.
 */
package ctrip.viewcache.hotel;

import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.HotelCommentsSubmitCacheBean;

public class HotelPushServiceCacheBean extends TourActivityCache {
    public int hotelID = 0;
    public long orderID = 0;
    public String hotelName = "";
    public String resultMessage = "";

    @Override // ctrip.tourcache.TourActivityCache
    public void saveViewData(String srcTag, TourActivityCache src) {
        super.saveViewData(srcTag, src);
        // Any other tag or source type, null included, copies nothing.
        if ("hotel_inland_pushservice#hotel_inland_comment#hotel_inland_pushservice".equals(srcTag) && (src instanceof HotelCommentsSubmitCacheBean)) {
            HotelCommentsSubmitCacheBean cacheBean = (HotelCommentsSubmitCacheBean) src;
            cacheBean.hotelIdComment = this.hotelID;
            cacheBean.hotelNameComment = this.hotelName;
            cacheBean.orderId = this.orderID;
        }
    }
}
