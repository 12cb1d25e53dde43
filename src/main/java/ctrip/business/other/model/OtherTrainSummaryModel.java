/*
 * Holds counts of train-ticket orders not yet travelled and already travelled, as two optional
 * ints that default to 0.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 火车票数量信息
 */
public class OtherTrainSummaryModel extends CtripBusinessBean implements
		Cloneable {

	public OtherTrainSummaryModel() {
		super();
		// Assigned after super(). OtherVacationSummaryModel sets the same service code.
		this.realServiceCode = "95003801";
	}

	/**
	 * 未出行数量
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int newOrderAmount = 0;

	/**
	 * 已出行数量
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false,
			serverType = "Int32", type = SerializeType.Default)
	public int orderAmount = 0;
	
	/**
	 * Copies via super.clone(), since both fields are ints. A failure is logged and null is
	 * returned.
	 */
	@Override
	public OtherTrainSummaryModel clone() {
		OtherTrainSummaryModel cloneModel = null;
		try {
			cloneModel = (OtherTrainSummaryModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
