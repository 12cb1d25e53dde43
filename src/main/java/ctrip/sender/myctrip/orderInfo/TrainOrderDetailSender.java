package ctrip.sender.myctrip.orderInfo;

import ctrip.business.basic.BasicOrderCancelRequest;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.train.TrainOrderDetailSearchRequest;
import ctrip.business.train.model.TrainOrderDetailItemModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.sender.train.TrainBookSender;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;

import java.util.HashMap;

public class TrainOrderDetailSender extends Sender
{
  private static TrainOrderDetailSender instance;

  private TrainOrderDetailSender()
  {
  }

  public static TrainOrderDetailSender getInstance()
  {
    if (instance == null)
      instance = new TrainOrderDetailSender();
    return instance;
  }

  public SenderResultModel sendGetPaymentInfo(PaymentCacheBean paymentCacheBean, int orderId)
  {
    return CtripPaymentSender.getInstance().sendGetPaymentInfo(paymentCacheBean, orderId, BasicBusinessTypeEnum.Train, BasicUseTypeEnum.Pay);
  }

  public SenderResultModel sendGetTrainOrderCancel(TrainOrderDetailCacheBean cacheBean, int orderId)
  {
    SenderResultModel senderResult = checkValueAndGetSenderResul(new TrainOrderDetailSender$3(this, orderId), "sendGetTrainOrderCancel");
    if (senderResult.isCanSender())
    {
      RequestEntity requestEntity = RequestEntity.getInstance();
      BasicOrderCancelRequest cancelRequest = new BasicOrderCancelRequest();
      cancelRequest.orderId = orderId;
      cancelRequest.businessType = BusinessTypeEnum.Train;
      requestEntity.addRequest(cancelRequest);
      senderService(senderResult, new TrainOrderDetailSender$4(this), requestEntity);
    }
    return senderResult;
  }

  public SenderResultModel sendGetTrainOrderDetailByURL(TrainOrderDetailCacheBean cacheBean, HashMap<String, String> urlParams)
  {
    if (urlParams != null)
      return sendTrainOrderDetail(cacheBean, StringUtil.toInt(urlParams.get("orderId")));
    return null;
  }

  public SenderResultModel sendTimetableSearch(TrainOrderDetailCacheBean cacheBean)
  {
    TrainOrderDetailItemModel detailItem = cacheBean.trainOrderDetailItemList.get(0);
    return TrainBookSender.getInstance().sendTrainTimetableListSearchV2(cacheBean, "", "", "");
  }

  public SenderResultModel sendTrainOrderDetail(TrainOrderDetailCacheBean cacheBean, int orderId)
  {
    SenderResultModel senderResult = checkValueAndGetSenderResul(new TrainOrderDetailSender$1(this, orderId), "sendTrainOrderDetail");
    if (senderResult.isCanSender())
    {
      RequestEntity requestEntity = RequestEntity.getInstance();
      TrainOrderDetailSearchRequest searchRequest = new TrainOrderDetailSearchRequest();
      requestEntity.addRequest(searchRequest);
      searchRequest.orderId = orderId;
      senderService(senderResult, new TrainOrderDetailSender$2(this, cacheBean), requestEntity);
    }
    return senderResult;
  }
}
