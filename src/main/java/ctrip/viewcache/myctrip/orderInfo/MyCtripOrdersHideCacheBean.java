package ctrip.viewcache.myctrip.orderInfo;

import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.MyCtripNonTravelOrderItemViewModel;

import java.util.ArrayList;

/**
 * 隐藏订单的缓存数据类
 */
public class MyCtripOrdersHideCacheBean extends TourActivityCache {
	/** 隐藏订单操作行为类型 */
	public int flag = 0;
	/** 内部订单编号 */
	public long orderId = 0;
	/** 隐藏订单操作返回码 */
	public int returnCode = 0;
	/** 隐藏订单操作返回信息 */
	public String returnMsg = "";
	/** 订单列表页缓存数据 */
	public ArrayList<MyCtripNonTravelOrderItemViewModel> myCtripNonTravelOrderList = new ArrayList<MyCtripNonTravelOrderItemViewModel>();

}
