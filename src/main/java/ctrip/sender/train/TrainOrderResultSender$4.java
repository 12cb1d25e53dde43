package ctrip.sender.train;

import ctrip.business.carProduct.CarRecommandSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.train.TrainOrderResultCacheBean;

class TrainOrderResultSender$4 extends SenderCallBack
{
    final TrainOrderResultSender sender;
    final TrainOrderResultCacheBean bean;

    TrainOrderResultSender$4(TrainOrderResultSender sender, TrainOrderResultCacheBean bean)
    {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean senderFail(SenderTask arg0, int i)
    {
        // On failure isEnableUseCar and recommendTextList keep their previous values.
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i)
    {
        CarRecommandSearchResponse carRecommandSearchResponse=(CarRecommandSearchResponse)senderTask.getResponseEntityArr()[i].getResponseBean();
        // Both fields are overwritten together, so the flag and the text list always come from the
        // same response.
        bean.isEnableUseCar=carRecommandSearchResponse.isEnable;
        bean.recommendTextList=carRecommandSearchResponse.recommendTextList;
        return true;
    }
}
