package ctrip.sender.myctrip.orderInfo;

import ctrip.business.train.TrainOrderDetailSearchResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.ReturnTicketInfoViewModel;
import ctrip.viewcache.train.viewmodels.TrainSalePackageDetailViewModel;

class TrainOrderDetailSender$2 extends SenderCallBack
{
  final TrainOrderDetailSender sender;
  final TrainOrderDetailCacheBean cacheBean;

  TrainOrderDetailSender$2(TrainOrderDetailSender sender, TrainOrderDetailCacheBean cacheBean)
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
    ReturnTicketInfoViewModel returnTicketInfoViewModel = new ReturnTicketInfoViewModel();
    if ((response.returnTicketInfoModel != null) && (response.flag != 4))
    {
      returnTicketInfoViewModel.getTransResponseModelToViewModel(response.returnTicketInfoModel);
      this.cacheBean.returnTicketInfoViewModel = returnTicketInfoViewModel;
      this.cacheBean.refundTips = response.returnTicketInfoModel.errMsg;
      // bit 0x1: refund button visible, bit 0x2: refund button clickable
      int uIFlag = response.returnTicketInfoModel.uIFlag;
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
