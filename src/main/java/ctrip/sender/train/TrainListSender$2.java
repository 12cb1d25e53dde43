package ctrip.sender.train;

import ctrip.business.train.TrainListSearchV2Response;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.train.TrainListCacheBean;

class TrainListSender$2 extends SenderCallBack
{
    final TrainListSender sender;
    final TrainListCacheBean bean;

    TrainListSender$2(TrainListSender sender, TrainListCacheBean bean)
    {
        this.sender = sender;
        this.bean = bean;
    }

    @Override
    public boolean senderFail(SenderTask arg0, int i)
    {
        LogUtil.e("sendSearchTrainListV2  senderFail");
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i)
    {
        LogUtil.e("sendSearchTrainListV2  senderSuccess");
        // The response at index i is cast to TrainListSearchV2Response; a different response type
        // throws ClassCastException.
        TrainListSearchV2Response responseEntity=(TrainListSearchV2Response)senderTask.getResponseEntityArr()[i].getResponseBean();
        // The list is assigned directly, not copied. On failure the old list stays in the bean.
        bean.trainInforItemList=responseEntity.trainList;
        return true;
    }
}
