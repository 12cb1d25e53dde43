package ctrip.sender.myctrip.orderInfo;

import ctrip.business.train.TrainOrderListSearchRequest;
import ctrip.business.train.TrainOrderListSearchResponse;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderListCacheBean;

import java.util.ArrayList;

class TrainOrderListSender$3 extends SenderCallBack
{
  final TrainOrderListSender sender;
  final TrainOrderListCacheBean cacheBean;

  TrainOrderListSender$3(TrainOrderListSender sender, TrainOrderListCacheBean cacheBean)
  {
    this.sender = sender;
    this.cacheBean = cacheBean;
  }

  @Override
  public boolean senderFail(SenderTask senderTask, int taskPosition)
  {
    return false;
  }

  @Override
  public boolean senderSuccess(SenderTask senderTask, int taskPosition)
  {
    TrainOrderListSearchRequest searchRequest = (TrainOrderListSearchRequest)senderTask.getRequestEntityArr()[taskPosition].getRequestBean();
    TrainOrderListSearchResponse response = (TrainOrderListSearchResponse)senderTask.getResponseEntityArr()[taskPosition].getResponseBean();
    if (response != null)
    {
      this.cacheBean.orderTotalRail = response.orderTotal;
      if (searchRequest.pageNumber == 1)
      {
        this.cacheBean.orderInforItemList = response.orderItemInforList;
      }
      else
      {
        ArrayList orderList = ListUtil.cloneList(this.cacheBean.orderInforItemList);
        orderList.addAll(response.orderItemInforList);
        this.cacheBean.orderInforItemList = orderList;
      }
      if (this.cacheBean.orderInforItemList.size() == response.orderTotal)
        this.cacheBean.hasMoreTrainOrder = false;
      else
        this.cacheBean.hasMoreTrainOrder = true;
      this.sender.lastSuccessTrainOrderListSearchRequest = searchRequest;
    }
    return true;
  }
}
