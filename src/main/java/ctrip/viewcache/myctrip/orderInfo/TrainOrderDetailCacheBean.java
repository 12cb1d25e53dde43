/*
 * Holds the data shown for one train order and passes it on when the user moves to another page.
 * saveViewData first calls the base class, then picks a branch from destTag and the runtime type
 * of the destination cache. The order-result branch builds train, seat and station models from the
 * first itinerary item. The refund branch copies contact data and hands over the same list and
 * view-model objects.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.database.TrainDatabase;
import ctrip.business.handle.PriceType;
import ctrip.business.train.model.DeliveryInformationModel;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.train.model.TrainOrderDetailItemModel;
import ctrip.business.train.model.TrainPassengerItemModel;
import ctrip.business.train.model.TrainSeatInfoModel;
import ctrip.business.train.model.TrainStopInfoModel;
import ctrip.business.train6.model.Train6OrderModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.PageTagConstant;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.ReturnTicketInfoViewModel;
import ctrip.viewcache.train.TrainOrderResultCacheBean;
import ctrip.viewcache.train.viewmodels.TrainSalePackageDetailViewModel;

import java.util.ArrayList;

/**
 * 
 * 火车票订单Cache
 * 
 */
public class TrainOrderDetailCacheBean extends TourActivityCache {

	/** 是否可预订 */
	public boolean isBookable = false;
	/** 车程支付金额 */
	public PriceType travelPayAmount = new PriceType();
	/** 订单状态类型 */
	public int flag = 0;
	/** 特殊需求说明 */
	public String extension = "";
	/** 订单ID号 */
	public int orderIdForDetail = 0;
	/** 订单金额 */
	public PriceType priceForDetail = new PriceType();
	/** 下单时间 */
	public String orderDate = "";
	/** 全部乘客数量 */
	public int totalQuantity = 0;
	/** 服务费*/
	public String saleServiceFee = "";
	/** 订单状态 */
	public int orderStatus = 0;
	/** 订单状态原因 */
	public String orderStatusRemark = "";
	/** 支付类型 */
	public String paymentTypeName = "";
	/** 联系人 */
	public String contactName = "";
	/** 联系人手机 */
	public String contactMobilephone = "";
	/** 联系人邮箱 */
	public String contactEmail = "";
	/** 配送对象 */
	public DeliveryInformationModel deliveryModel = null;
	/** 行程列表 */
	public ArrayList<TrainOrderDetailItemModel> trainOrderDetailItemList = new ArrayList<TrainOrderDetailItemModel>();
	/** 乘客列表 */
	public ArrayList<TrainPassengerItemModel> trainPassengerItemList = new ArrayList<TrainPassengerItemModel>();
	
	/** 是否有开专票*/
	public boolean isNeedInvoice = false;
	/** 是否取消 */
	public boolean trainOrderCanceled = false;
	
    /** 退票按钮是否可点击 */ 
    public boolean isRefundButtonCanClick = false;
    /**
     * Kept apart from isRefundButtonCanClick, so the button can be shown while not clickable.
     */
    public boolean isRefundButtonCanShow = false;

    public String refundTips = "";
    
    /** 电子票号*/
    public String electronicOrderNo = "";
    
    /** 退款金额  */
    public String refundAmount = "";
    
    /** 退票信息 */
    public ReturnTicketInfoViewModel returnTicketInfoViewModel = new ReturnTicketInfoViewModel();
    
    /**优惠包详情ViewModel */
    public TrainSalePackageDetailViewModel salesPackageInfoViewModel = null;
	/** 经停站列表 */
	public ArrayList<TrainStopInfoModel> trainStopInfoList = new ArrayList<TrainStopInfoModel>();

	public Train6OrderModel mTrain6OrderModel = null;

	/** 是否直通订单*/
	public int isDirect = 0;
	
	/** 12306帐号*/
	public String userId12306 = "";
	
	/**最近支付时间*/
	public String lastPayDate = "";
	
	/** 当前页面是否来自订单填写2.0页面 */
	public boolean isFromOrderInputV2 = false;
	
	public String payGuid = "";
	
	/**
	 * 状态原因
	 */
	public String statusReason="";
	
	public String couponCode="";//优惠卷号
	public PriceType couponPrice=new PriceType(0);//优惠卷金额

	/**
	 * 判断是否配送
	 */
	 public boolean isDeliveryTicket(){
         // The null check must come first so shipFee is read only on a present model. A fee of "0"
         // or "0.00" gives false. A non-empty fee that is not a number makes Double.parseDouble
         // throw NumberFormatException.
         return deliveryModel!=null&&!StringUtil.isEmpty(deliveryModel.shipFee)&&
                 Double.parseDouble(deliveryModel.shipFee)>0;
	 }
	
    @Override
    public void saveViewData(String destTag, TourActivityCache destTravelCache) {
	// The base class runs for every tag, including an empty one, before any copying done here.
	super.saveViewData(destTag, destTravelCache);
	// With no tag, only the base class handling applies and neither destination cache is touched.
	if (StringUtil.isEmpty(destTag)) {
	    return;
	}
	// The tag is compared without regard to case. If the tag matches but the cache is of another
	// type, this branch is skipped and nothing is copied.
	if (PageTagConstant.fromTrainOrderDetailToOrderResult.equalsIgnoreCase(destTag)
		&& destTravelCache instanceof TrainOrderResultCacheBean) {
	    TrainOrderResultCacheBean trainOrderResultCacheBean = (TrainOrderResultCacheBean) destTravelCache;
	    // Only the price value is written into the result cache's existing totalPrice object; the
	    // PriceType reference itself is not shared.
	    trainOrderResultCacheBean.totalPrice.priceValue = this.priceForDetail.priceValue;
	    trainOrderResultCacheBean.orderID = this.orderIdForDetail;
	    trainOrderResultCacheBean.isDirect = this.isDirect;
	    // Clears any message left in the result cache from an earlier order.
	    trainOrderResultCacheBean.orderResultMessage = "";
	    trainOrderResultCacheBean.electronicOrderNo= this.electronicOrderNo;
	    // Only the first itinerary item feeds the train, seat, station and date fields. With an
	    // empty list these fields keep their old values, while price, id and electronic number
	    // above are still copied.
	    if (trainOrderDetailItemList != null && trainOrderDetailItemList.size() > 0) {
		TrainOrderDetailItemModel detailModel = trainOrderDetailItemList.get(0);
		TrainInfoModel mTrainItemInforModel = new TrainInfoModel();
		mTrainItemInforModel.trainNumber = detailModel.trainName;
		mTrainItemInforModel.departStation = detailModel.departureStationName;
		mTrainItemInforModel.arriveStation = detailModel.arrivalStationName;
		mTrainItemInforModel.takeDays = detailModel.takeDays;
		// Each date is logged before and after formatting with DateUtil format code 13.
		LogUtil.e("detailModel.departureDate:" + detailModel.departureDate);
		mTrainItemInforModel.departTime = DateUtil.formatDate(detailModel.departureDate, 13);
		LogUtil.e("mTrainItemInforModel.departTime:" + mTrainItemInforModel.departTime);
		LogUtil.e("detailModel.arrivalDate:" + detailModel.arrivalDate);
		mTrainItemInforModel.arriveTime = DateUtil.formatDate(detailModel.arrivalDate, 13);
		LogUtil.e("mTrainItemInforModel.arriveTime:" + mTrainItemInforModel.arriveTime);
		trainOrderResultCacheBean.trainItemModel = mTrainItemInforModel;
		TrainSeatInfoModel mTrainSeatInfoModel = new TrainSeatInfoModel();
		mTrainSeatInfoModel.seatName = detailModel.seatTypeName;
		trainOrderResultCacheBean.seatItemModel = mTrainSeatInfoModel;
		// Stations are looked up by the itinerary's station names, not taken from this cache.
		trainOrderResultCacheBean.departStationModel = TrainDatabase.findStationByName(detailModel.departureStationName);
		trainOrderResultCacheBean.arriveStationModel = TrainDatabase.findStationByName(detailModel.arrivalStationName);
		trainOrderResultCacheBean.departDate = detailModel.departureDate;
		// This passes the list reference, so this cache and the result cache share one passenger
		// list, and changes through either are seen by both.
		trainOrderResultCacheBean.trainPassengerItemList = trainPassengerItemList;
		// Computed at the moment of saving from deliveryModel, not kept in step with later
		// changes.
		trainOrderResultCacheBean.isDeliveryTicket =isDeliveryTicket();
	    }
	} else if (PageTagConstant.fromTrainOrderDetailToOrderRefund.equalsIgnoreCase(destTag)
		&& destTravelCache instanceof TrainRefundTicketCacheBean) {
	    // Both lists and returnTicketInfoViewModel are passed by reference and become shared with
	    // the refund cache. The refund cache's userId12306 and mTrain6OrderModel are not set here.
	    TrainRefundTicketCacheBean trainRefundTicketCacheBean = (TrainRefundTicketCacheBean) destTravelCache;
	    trainRefundTicketCacheBean.contactName = this.contactName;
	    trainRefundTicketCacheBean.contactMobilePhone = this.contactMobilephone;
	    trainRefundTicketCacheBean.returnTicketInfoViewModel = this.returnTicketInfoViewModel;
	    trainRefundTicketCacheBean.trainPassengerItemList = this.trainPassengerItemList;
	    trainRefundTicketCacheBean.orderIdForDetail = this.orderIdForDetail;
	    trainRefundTicketCacheBean.trainOrderDetailItemList = this.trainOrderDetailItemList;
	    trainRefundTicketCacheBean.electronicOrderNo = this.electronicOrderNo;
	}
    }
}
