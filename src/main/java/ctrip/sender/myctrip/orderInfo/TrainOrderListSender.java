package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.RequestEntity;
import ctrip.business.train.TrainOrderListSearchRequest;
import ctrip.business.train.model.OrderItemInforModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderListCacheBean;

import java.util.ArrayList;
import java.util.Iterator;

public class TrainOrderListSender extends Sender
{
  private static TrainOrderListSender instance;
  TrainOrderListSearchRequest lastSuccessTrainOrderListSearchRequest = null;

  private TrainOrderListSender()
  {
  }

  private SenderResultModel sendGetTrainOrderList(TrainOrderListCacheBean cacheBean, SenderResultModel senderResult, TrainOrderListSearchRequest searchRequest)
  {
    if (senderResult.isCanSender())
    {
      RequestEntity requestEntity = RequestEntity.getInstance();
      requestEntity.addRequest(searchRequest);
      senderService(senderResult, new TrainOrderListSender$3(this, cacheBean), requestEntity);
    }
    return senderResult;
  }

  public static TrainOrderListSender getInstance()
  {
    if (instance == null)
      instance = new TrainOrderListSender();
    return instance;
  }

  public void refreshTrainOrderListByOrderId(int orderId, TrainOrderListCacheBean cacheBean)
  {
    ArrayList<OrderItemInforModel> orderList = cacheBean.orderInforItemList;
    if ((orderList != null) && (orderList.size() > 0))
    {
      Iterator<OrderItemInforModel> iterator = orderList.iterator();
      while (iterator.hasNext())
      {
        OrderItemInforModel orderItem = iterator.next();
        if (orderItem.orderId != orderId)
          continue;
        orderItem.orderStatus = 64;
        orderItem.orderStatusRemark = "已取消";
        return;
      }
    }
  }

  public SenderResultModel sendGetTrainOrderByOrderStatus(TrainOrderListCacheBean cacheBean, int orderStatus)
  {
    SenderResultModel senderResult = checkValueAndGetSenderResul(new TrainOrderListSender$2(this), "sendGetTrainOrderByOrderStatus");
    TrainOrderListSearchRequest searchRequest = new TrainOrderListSearchRequest();
    searchRequest.orderStatus = orderStatus;
    searchRequest.pageNumber = 1;
    return sendGetTrainOrderList(cacheBean, senderResult, searchRequest);
  }

  public SenderResultModel sendGetTrainOrderListMore(TrainOrderListCacheBean cacheBean)
  {
    SenderResultModel senderResult = checkValueAndGetSenderResul(new TrainOrderListSender$1(this), "sendTrainOrderListMore");
    TrainOrderListSearchRequest searchRequest = null;
    if (this.lastSuccessTrainOrderListSearchRequest != null)
    {
      searchRequest = this.lastSuccessTrainOrderListSearchRequest.clone();
      searchRequest.pageNumber = (1 + searchRequest.pageNumber);
    }
    return sendGetTrainOrderList(cacheBean, senderResult, searchRequest);
  }
}
