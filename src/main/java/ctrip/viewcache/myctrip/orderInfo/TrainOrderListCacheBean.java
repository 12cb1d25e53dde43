/*
 * Holds a page of train orders, paging and cancel state, and the order the user selected.
 * saveViewData only passes through to the base class, so no fields are copied into a destination
 * cache here.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.train.model.OrderItemInforModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 
 * 火车票订单列表Cache
 * 
 */
public class TrainOrderListCacheBean extends TourActivityCache {
	/** 车票订单状态类型 */
	public int trainOrderStatus = 0;
	/** 订单总数 */
	public int orderTotalRail = 0;
	/** 订单是否已经取消*/
	public boolean trainOrderCanceled = false;
	/** 车票订单列表 */
	public ArrayList<OrderItemInforModel> orderInforItemList = new ArrayList<OrderItemInforModel>();
	/** 是否还有更多车票订单 */
	public boolean hasMoreTrainOrder = false;
	/**
	 * Starts as an empty model, not null, so it can be read before any selection is made.
	 */
	public OrderItemInforModel selectOrderModel = new OrderItemInforModel();
    @Override
    public void saveViewData(String destTag, TourActivityCache destTravelCache) {
	super.saveViewData(destTag, destTravelCache);
	
    }
}
