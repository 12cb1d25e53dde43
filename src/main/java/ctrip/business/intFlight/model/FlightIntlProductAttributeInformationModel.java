/*
 * Holds product attributes for an international ticket and an optional special remark.
 * attributeBitMap is an Int10 whose format string lists 0 for none, 1 for abandoned segment and 2
 * for coupon support. specialRemark carries text of the form "saves XXX yuan over one-way", which
 * is sent only when the price is lower than one-way.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国际机票产品属性信息
 */
public class FlightIntlProductAttributeInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlProductAttributeInformationModel()
	{
		// The code 11000802 matches the other detail-view models.
		this.realServiceCode = "11000802";
	}
	/** 产品属性标志*/
	@SerializeField(format = "0=无属性（无需定义行程属性）;1=弃程;2=支持优惠券", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int attributeBitMap=0;
	/** 特殊备注
“比单程省XXX元”（只有比单程优惠时才显示）*/
	@SerializeField(format = "“比单程省XXX元”（只有比单程优惠时才显示）", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String specialRemark="";
	@Override
	public FlightIntlProductAttributeInformationModel clone() {
		FlightIntlProductAttributeInformationModel varCopy = null;
		try {
			// Only an int and a String are held, so super.clone() alone produces the copy.
			varCopy = (FlightIntlProductAttributeInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
