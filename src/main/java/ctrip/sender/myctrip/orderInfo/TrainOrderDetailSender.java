/*
 * Sends train order requests: it loads an order's detail and cancels an order, and hands
 * payment-info and timetable lookups to other senders. Each of its own send methods first runs a
 * CheckValueInterface validator through checkValueAndGetSenderResul. Only when the result reports
 * it can send does the method add a request to the RequestEntity and pass it to senderService with
 * a callback. The detail callback copies the response into the shared TrainOrderDetailCacheBean,
 * whose item list sendTimetableSearch later reads. The cancel callback stores nothing.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.basic.BasicOrderCancelRequest;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.train.TrainOrderDetailSearchRequest;
import ctrip.business.train.TrainOrderDetailSearchResponse;
import ctrip.business.train.model.TrainOrderDetailItemModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.sender.train.TrainBookSender;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;

import ctrip.viewcache.myctrip.orderInfo.viewmodel.ReturnTicketInfoViewModel;
import ctrip.viewcache.train.viewmodels.TrainSalePackageDetailViewModel;
import java.util.HashMap;

public class TrainOrderDetailSender extends Sender
{
  /**
   * Created on the first getInstance call and returned unchanged after that.
   */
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
    // Tags the shared payment lookup with the Train business type and the Pay use type, and passes
    // orderId through unchanged.
    return CtripPaymentSender.getInstance().sendGetPaymentInfo(paymentCacheBean, orderId, BasicBusinessTypeEnum.Train, BasicUseTypeEnum.Pay);
  }

  public SenderResultModel sendGetTrainOrderCancel(TrainOrderDetailCacheBean cacheBean, int orderId)
  {
    // When orderId is zero or negative, isCanSender is false, so no request is built and the
    // returned result carries the check's error text.
    SenderResultModel senderResult = checkValueAndGetSenderResul(new OrderCancelCheck(this, orderId), "sendGetTrainOrderCancel");
    if (senderResult.isCanSender())
    {
      RequestEntity requestEntity = RequestEntity.getInstance();
      BasicOrderCancelRequest cancelRequest = new BasicOrderCancelRequest();
      cancelRequest.orderId = orderId;
      cancelRequest.businessType = BusinessTypeEnum.Train;
      requestEntity.addRequest(cancelRequest);
      // OrderCancelCallBack writes nothing back, so the cache bean is not updated after a cancel.
      senderService(senderResult, new OrderCancelCallBack(this), requestEntity);
    }
    return senderResult;
  }

  public SenderResultModel sendGetTrainOrderDetailByURL(TrainOrderDetailCacheBean cacheBean, HashMap<String, String> urlParams)
  {
    // The id comes from the "orderId" entry via StringUtil.toInt and must pass OrderDetailCheck,
    // so the parsed value has to be positive.
    if (urlParams != null)
      return sendTrainOrderDetail(cacheBean, StringUtil.toInt(urlParams.get("orderId")));
    // With no parameter map nothing is sent and null is returned, so callers must check for null.
    return null;
  }

  public SenderResultModel sendTimetableSearch(TrainOrderDetailCacheBean cacheBean)
  {
    // Reads the first leg of the loaded order, so trainOrderDetailItemList must already be filled
    // and non-empty, or get throws.
    TrainOrderDetailItemModel detailItem = cacheBean.trainOrderDetailItemList.get(0);
    return TrainBookSender.getInstance().sendTrainTimetableListSearchV2(cacheBean, detailItem.departureStationName, detailItem.trainName, DateUtil.formatDate(detailItem.departureDate, 6));
  }

  public SenderResultModel sendTrainOrderDetail(TrainOrderDetailCacheBean cacheBean, int orderId)
  {
    SenderResultModel senderResult = checkValueAndGetSenderResul(new OrderDetailCheck(this, orderId), "sendTrainOrderDetail");
    if (senderResult.isCanSender())
    {
      RequestEntity requestEntity = RequestEntity.getInstance();
      TrainOrderDetailSearchRequest searchRequest = new TrainOrderDetailSearchRequest();
      requestEntity.addRequest(searchRequest);
      searchRequest.orderId = orderId;
      // The callback keeps this cacheBean, so the response fills the same bean the caller passed
      // in.
      senderService(senderResult, new OrderDetailCallBack(this, cacheBean), requestEntity);
    }
    return senderResult;
  }

  static class OrderDetailCheck
    implements Sender.CheckValueInterface
  {
    final TrainOrderDetailSender sender;
    final int orderId;

    OrderDetailCheck(TrainOrderDetailSender sender, int orderId)
    {
      this.sender = sender;
      this.orderId = orderId;
    }

    @Override
    public boolean checkValue(String taskCode, StringBuilder errorMessage)
    {
      // Rejects zero and negative ids and appends the reason to the caller's buffer.
      if (this.orderId <= 0)
      {
        errorMessage.append("orderId can't be empty or null !");
        return false;
      }
      return true;
    }
  }

  static class OrderDetailCallBack extends SenderCallBack
  {
    final TrainOrderDetailSender sender;
    final TrainOrderDetailCacheBean cacheBean;

    OrderDetailCallBack(TrainOrderDetailSender sender, TrainOrderDetailCacheBean cacheBean)
    {
      this.sender = sender;
      this.cacheBean = cacheBean;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int taskPosition)
    {
      // On failure the cache bean is left exactly as it was before the request.
      return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int taskPosition)
    {
      // Picks this task's response by taskPosition from the response array and casts it to the
      // detail response type.
      TrainOrderDetailSearchResponse response = (TrainOrderDetailSearchResponse)senderTask.getResponseEntityArr()[taskPosition].getResponseBean();
      this.cacheBean.orderIdForDetail = response.orderId;
      this.cacheBean.orderDate = response.orderDate;
      this.cacheBean.totalQuantity = response.totalQuantity;
      this.cacheBean.saleServiceFee = response.saleServiceFee;
      this.cacheBean.orderStatus = response.orderStatus;
      this.cacheBean.orderStatusRemark = response.orderStatusRemark;
      this.cacheBean.priceForDetail = response.price;
      this.cacheBean.paymentTypeName = response.paymentTypeName;
      this.cacheBean.contactName = response.contactName;
      this.cacheBean.contactMobilephone = response.contactMobilephone;
      this.cacheBean.contactEmail = response.contactEmail;
      this.cacheBean.deliveryModel = response.deliveryModel;
      this.cacheBean.trainOrderDetailItemList = response.trainOrderDetailItemList;
      this.cacheBean.trainPassengerItemList = response.trainPassengerItemList;
      this.cacheBean.isDirect = response.isDirect;
      this.cacheBean.userId12306 = response.userId12306;
      this.cacheBean.lastPayDate = response.lastPayDate;
      // The sale package counts as absent only when all four parts are empty. For example, name
      // "", type "", purchase number 0 and price 0 give null. Any one non-empty part, such as a
      // purchase number of 1, builds a view model. salePackageInfoModel and its productPrice are
      // dereferenced here, so both must be non-null.
      if ((StringUtil.isEmpty(response.salePackageInfoModel.productName)) && (StringUtil.isEmpty(response.salePackageInfoModel.productType)) && (response.salePackageInfoModel.purchaseNumber == 0) && (response.salePackageInfoModel.productPrice.priceValue == 0))
        this.cacheBean.salesPackageInfoViewModel = null;
      else
        this.cacheBean.salesPackageInfoViewModel = new TrainSalePackageDetailViewModel(response.salePackageInfoModel);
      this.cacheBean.statusReason = response.statusReason;
      this.cacheBean.couponCode = response.couponCode;
      this.cacheBean.couponPrice = response.couponAmount;
      this.cacheBean.isNeedInvoice = response.isNeedInvoice;
      this.cacheBean.flag = response.flag;
      this.cacheBean.extension = response.extension;
      this.cacheBean.electronicOrderNo = response.electronicOrderNo;
      this.cacheBean.refundAmount = response.refundAmount;
      this.cacheBean.isBookable = response.isBookable;
      this.cacheBean.travelPayAmount = response.travelPayAmount;
      // The new view model is stored only when return-ticket info is present and flag is not 4.
      // Otherwise returnTicketInfoViewModel, refundTips and both refund-button flags keep whatever
      // values the bean already held.
      ReturnTicketInfoViewModel returnTicketInfoViewModel = new ReturnTicketInfoViewModel();
      if ((response.returnTicketInfoModel != null) && (response.flag != 4))
      {
        returnTicketInfoViewModel.getTransResponseModelToViewModel(response.returnTicketInfoModel);
        this.cacheBean.returnTicketInfoViewModel = returnTicketInfoViewModel;
        this.cacheBean.refundTips = response.returnTicketInfoModel.errMsg;
        // bit 0x1: refund button visible, bit 0x2: refund button clickable
        int uIFlag = response.returnTicketInfoModel.uIFlag;
        // For example, uIFlag 3 sets both flags true, 2 sets only clickable, and 1 sets only
        // visible.
        if ((uIFlag & 0x1) == 1)
          this.cacheBean.isRefundButtonCanShow = true;
        else
          this.cacheBean.isRefundButtonCanShow = false;
        if ((uIFlag & 0x2) == 2)
          this.cacheBean.isRefundButtonCanClick = true;
        else
          this.cacheBean.isRefundButtonCanClick = false;
      }
      return true;
    }
  }

  static class OrderCancelCheck
    implements Sender.CheckValueInterface
  {
    final TrainOrderDetailSender sender;
    final int orderId;

    OrderCancelCheck(TrainOrderDetailSender sender, int orderId)
    {
      this.sender = sender;
      this.orderId = orderId;
    }

    @Override
    public boolean checkValue(String taskCode, StringBuilder errorMessage)
    {
      // Applies the same positive-id rule as OrderDetailCheck, with its own error text.
      if (this.orderId <= 0)
      {
        errorMessage.append("orderId cat't be orderId <= 0");
        return false;
      }
      return true;
    }
  }

  static class OrderCancelCallBack extends SenderCallBack
  {
    final TrainOrderDetailSender sender;

    OrderCancelCallBack(TrainOrderDetailSender sender)
    {
      this.sender = sender;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int taskPosition)
    {
      return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int taskPosition)
    {
      // A successful cancel only reports success; nothing is read from the response.
      return true;
    }
  }
}
