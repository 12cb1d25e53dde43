/*
 * Describes one fare policy offered on a subscribed flight: a cash-back flag where 1 allows
 * rebate, product id, the list of per-segment class entries, discount rate, price, quantity,
 * rebate amount and a mobile-activity code where 0 means none and 1 means mobile-only. Instances
 * sit in FlightSubscribeRecordingInfromationModel.flightPolicyList, which that class's clone
 * copies through BeanListCloner. That reaches this clone only if BeanListCloner calls each
 * element's clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 航班信息 返回政策信息
 * 
 * 
 */
public class FlightSubscribePolicyInformationModel extends CtripBusinessBean
		implements Cloneable {
	/** 是否可以返现 */
	@SerializeField(format = "1=可以返现", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int flag = 0;

	/** 产品ID */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String productID = "";

	/**
	 * 各段仓位 航班信息 航班子仓位
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightSubscribeClassInformation", type = SerializeType.List)
	public ArrayList<FlightSubscribeClassInformationModel> classInforList = new ArrayList<FlightSubscribeClassInformationModel>();

	/** 折扣 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
	public String discoundRate = "";

	/** 价格 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();

	/** 数量 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int quantity = 0;

	/** 返利金额 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType rebateAmount = new PriceType();

	/** 手机活动标识 */
	@SerializeField(format = "0=无活动;1=手机专享;", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int activityBitMap = 0;

	/**
	 * Shares realServiceCode with the rest of the subscribe models.
	 */
	public FlightSubscribePolicyInformationModel() {
		this.realServiceCode = "10399702";
	}

	/**
	 * Starts from super.clone, then replaces only classInforList. The price and rebateAmount
	 * PriceType objects are not re-cloned here, so they keep whatever super.clone gave the copy. A
	 * failure at any step is logged; if super.clone itself threw, null is returned.
	 */
	@Override
	public FlightSubscribePolicyInformationModel clone() {
		FlightSubscribePolicyInformationModel o = null;
		try {
			o = (FlightSubscribePolicyInformationModel) super.clone();
			// The class list is rebuilt through BeanListCloner so that the copy's list does not
			// stay as super.clone set it.
			o.classInforList = BeanListCloner.cloneBeans(classInforList);
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
