/*
 * Holds what the train refund page needs. When the refund tag is used,
 * TrainOrderDetailCacheBean.saveViewData fills the contact fields, order id, electronic number and
 * return-ticket view model, and hands over the same passenger and itinerary list objects it holds.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.train.model.TrainOrderDetailItemModel;
import ctrip.business.train.model.TrainPassengerItemModel;
import ctrip.business.train6.model.Train6OrderModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.ReturnTicketInfoViewModel;

import java.util.ArrayList;

/**
 * 
 * 火车票退票Cache
 * 
 */
public class TrainRefundTicketCacheBean extends TourActivityCache {

	/** 订单编号 */
	public int orderIdForDetail = 0;
	/** 联系人 */
	public String contactName = "";
	/** 联系人手机 */
	public String contactMobilePhone = "";
	/** 乘客列表 */
	public ArrayList<TrainPassengerItemModel> trainPassengerItemList = new ArrayList<TrainPassengerItemModel>();
	/** 退票信息 */
	public ReturnTicketInfoViewModel returnTicketInfoViewModel = new ReturnTicketInfoViewModel();
	/** 订单详情行程列表 */
	public ArrayList<TrainOrderDetailItemModel> trainOrderDetailItemList = new ArrayList<TrainOrderDetailItemModel>();
	
	/**
	 * Starts null and is not set by the order detail cache's refund branch.
	 */
	public Train6OrderModel mTrain6OrderModel = null;
	
	/**
	 * Set from the order detail cache's field of the same name during the refund branch.
	 */
	public String electronicOrderNo = "";
	/** 12306帐号*/
	public String userId12306 = "";
	
}
