package ctrip.sender.flight.global.sender;

import ctrip.business.hotel.HotelRecommendListSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.flight.global.bean.IntFlightOrderResultCacheBean;

/**
 * On success, stores the recommended hotel list in the bean; on failure, the bean is left
 * unchanged.
 */
class IntFlightOrderResultSender$2 extends SenderCallBack {
    final IntFlightOrderResultSender sender;
    final IntFlightOrderResultCacheBean bean;

    IntFlightOrderResultSender$2(IntFlightOrderResultSender sender, IntFlightOrderResultCacheBean bean) {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int entityIndex) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int entityIndex) {
        // The response at entityIndex is cast to the hotel recommendation type, which holds as
        // long as this callback is only used with the hotel request.
        HotelRecommendListSearchResponse response =
                (HotelRecommendListSearchResponse) senderTask.getResponseEntityArr()[entityIndex]
                        .getResponseBean();
        bean.recommendHotelList = response.recommendHotelListV2List;
        return true;
    }
}
