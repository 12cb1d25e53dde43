/*
 * Holds the gift list, the gift source type and the selected gift ID, all set to empty or zero
 * values at construction. Its saveViewData only calls the parent's handoff, so this bean passes no
 * fields of its own to the next bean.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.flightCommon.model.GiftInformationModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 礼品信息CacheBean
 */

public class FlightGiftInfoCacheBean extends TourActivityCache {

    // 输入
    public ArrayList<GiftInformationModel> giftInfoList;
    public int sourceType;//礼品来源类型
    public String giftID;   //选中的礼品ID

    public FlightGiftInfoCacheBean(){
        giftInfoList = new ArrayList<GiftInformationModel>();
        sourceType = 0;
        giftID="";
    }



    /**
     * Adds nothing to the parent's handoff; giftInfoList, sourceType and giftID are not passed to
     * the target bean here.
     */
    @Override
    public void saveViewData(String tag, TourActivityCache tourActivityCache) {
        super.saveViewData(tag, tourActivityCache);

    }
}
