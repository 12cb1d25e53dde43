package ctrip.sender.train;

import ctrip.business.hotel.HotelRecommendListSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.train.TrainOrderResultCacheBean;

class TrainOrderResultSender$2 extends SenderCallBack
{
    final TrainOrderResultSender sender;
    final TrainOrderResultCacheBean bean;

    TrainOrderResultSender$2(TrainOrderResultSender sender, TrainOrderResultCacheBean bean)
    {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean senderFail(SenderTask arg0, int i)
    {
        // On failure recommendHotelList keeps its previous value.
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i)
    {
        HotelRecommendListSearchResponse recommendListSearchResponse=(HotelRecommendListSearchResponse)senderTask.getResponseEntityArr()[i].getResponseBean();
        // Only the V2 list from the response is stored, and it is assigned without a copy.
        bean.recommendHotelList=recommendListSearchResponse.recommendHotelListV2List;
        return true;
    }
}
