/*
 * Loads and saves the last delivery choice through UserRecordUtil records keyed by flight type.
 * The choice is the delivery type and the selected activity type. Loading writes into this
 * instance and returns it. Saving writes both values as strings under the same two keys that
 * loading reads.
 */
package ctrip.model;

import ctrip.business.ViewModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.EnumUtil;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.UserRecordUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 最后一次填写的配送方案
 */
public class LastDispatchModel extends ViewModel implements Cloneable{

	/**
	 * Record key for the delivery type. It is static but not final, so changing it at run time
	 * would make saved and loaded records use different keys.
	 */
	public static String LAST_FLIGHT_DISPATCH_TYPE = "last_flight_dispatch_type";
	/**
	 * 配送方式
	 */
	public EFlightDeliveryType dispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
	/**
	 * 配送地址
	 */
	public CustomerAddressItemModel address = new CustomerAddressItemModel();
	/**
	 * 选中的活动类型
	 */
	public EFlightDispatchActivityType activityType = EFlightDispatchActivityType.NONE_ACTIVITY;
	
	/**
	 * Empty text gives 0. Non-numeric text throws NumberFormatException from parseInt.
	 */
	private int changeStrToInt(String str){
		if (!StringUtil.isEmpty(str)) {
			return Integer.parseInt(str);
		}
		return 0;
	}
	
	public LastDispatchModel getLastDispatchModel(String flightType){
		UserRecordUtil userRecordUtil = UserRecordUtil.getInstance();
		
		// A stored value with no matching enum leaves dispatchType unchanged. No stored value
		// resets it to eNotNeedExpenseAccount.
		String dispatchTypeStr = userRecordUtil.getSelectRecord(flightType, LAST_FLIGHT_DISPATCH_TYPE);
		if (!StringUtil.isEmpty(dispatchTypeStr)) {
			EFlightDeliveryType deliveryType = (EFlightDeliveryType) EnumUtil.getEnumByValue(Integer.parseInt(dispatchTypeStr), EFlightDeliveryType.class);
			if (deliveryType != null) {
				
				dispatchType = deliveryType;
			}
		}else {
			dispatchType = EFlightDeliveryType.eNotNeedExpenseAccount;
		}
		
		// A missing activity record is looked up as value 0. If no enum matches, the current
		// activityType is kept.
		EFlightDispatchActivityType loadActivityType = (EFlightDispatchActivityType) EnumUtil.getEnumByValue(changeStrToInt(userRecordUtil.getSelectRecord(flightType, "activityType")), EFlightDispatchActivityType.class);
		if (loadActivityType != null) {
			activityType = loadActivityType;
		}
		
		return this;
	}
	
	public void saveLastDispatchModel(String flightType){
		
		// Uses an anonymous HashMap subclass whose initializer fills the two entries. Both enum
		// values are written as decimal strings so getLastDispatchModel can parse them back.
		Map<String, Object> keyValueMap = new HashMap<String, Object>(){{
			put(LAST_FLIGHT_DISPATCH_TYPE, dispatchType.getValue());
			put("activityType", activityType.getValue());
		}};
		
		UserRecordUtil userRecordUtil = UserRecordUtil.getInstance();
		
		Iterator<String> keyIterator = keyValueMap.keySet().iterator();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			userRecordUtil.saveSelectRecord(flightType, key, keyValueMap.get(key) + "");
		}

	}
	
	
}
