/*
 * Describes one fare policy in the flight-list query result. It holds a rebate flag where 1 allows
 * cash back, product id, per-segment class entries, total price, quantity, rebate amount and a
 * mobile-activity code where 0 means none and 1 means mobile-only. It mirrors
 * FlightSubscribePolicyInformationModel except that a single totalPrice replaces the discount and
 * price pair. classInforList entries are FlightTrainGroupClassInformationModel, whose indexNo ties
 * each entry to a segment.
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
 * 查询航班列表航班政策列表
 * 
 * 
 */
public class FlightTrainGroupPolicyInformationModel extends CtripBusinessBean
		implements Cloneable {
	/** 是否可以返现 */
	@SerializeField(format = "1=可以返现", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int flag = 0;

	/** 产品编号 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String productID = "";

	/** 各段仓位 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightTrainGroupClassInformation", type = SerializeType.List)
	public ArrayList<FlightTrainGroupClassInformationModel> classInforList = new ArrayList<FlightTrainGroupClassInformationModel>();

	/** 总价 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType totalPrice = new PriceType();

	/** 数量 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int quantity = 0;

	/** 返利金额 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType rebateAmount = new PriceType();

	/** 手机活动标识 */
	@SerializeField(format = "0=无活动;1=手机专享;", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int activityBitMap = 0;

	/**
	 * Uses the train-group realServiceCode.
	 */
	public FlightTrainGroupPolicyInformationModel() {
		this.realServiceCode = "10002501";
	}

	/**
	 * Only classInforList is rebuilt after super.clone. totalPrice and rebateAmount are PriceType
	 * objects left as super.clone set them. A super.clone failure yields null, while a later
	 * failure returns the copy made so far.
	 */
	@Override
	public FlightTrainGroupPolicyInformationModel clone() {
		FlightTrainGroupPolicyInformationModel o = null;
		try {
			o = (FlightTrainGroupPolicyInformationModel) super.clone();
			// The class list goes through BeanListCloner, so each entry's copy follows
			// FlightTrainGroupClassInformationModel.clone if BeanListCloner calls it.
			o.classInforList = BeanListCloner.cloneBeans(classInforList);
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
