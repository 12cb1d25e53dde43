package ctrip.sender.train;

import ctrip.business.train.TrainRecommendFlightResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.train.TrainRecommendFlightCacheBean;

class TrainListSender$4 extends SenderCallBack
{
    final TrainListSender sender;
    final TrainRecommendFlightCacheBean bean;

    TrainListSender$4(TrainListSender sender, TrainRecommendFlightCacheBean bean)
    {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean senderFail(SenderTask arg0, int i)
    {
        // On failure the cache bean is left as it was.
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i)
    {
        // Copies every response field into the cache bean. The bean's earlier values are
        // overwritten even when the response leaves a field empty.
        TrainRecommendFlightResponse  response=(TrainRecommendFlightResponse)senderTask.getResponseEntityArr()[i].getResponseBean();
        bean.departCityId=response.departCityId;
        bean.departCityName=response.departCityName;
        bean.arriveCityId=response.arriveCityId;
        bean.arriveCityName=response.arriveCityName;
        bean.departDate=response.departDate;
        bean.journeyTime=response.journeyTime;
        bean.discoundRate=response.discoundRate;
        bean.remark=response.remark;
        bean.uRLSchema=response.uRLSchema;
        return true;
    }
}
