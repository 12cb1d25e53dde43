/*
 * Tells whether a rebate applies (isRebated, required) and optionally carries its
 * FlightIntlRebateDetailInformationModel, marked NullableClass. clone() copies the detail through
 * the detail's own clone() so that the copy gets a separate object.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国际返现信息
 */
public class FlightIntlRebateInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlRebateInformationModel()
	{
		// The code 11000701 matches the nested detail model's code.
		this.realServiceCode = "11000701";
	}
	/** 是否返现*/
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isRebated=false;
	/** 返现详细信息*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlRebateDetailInformation", type = SerializeType.NullableClass)
	public FlightIntlRebateDetailInformationModel rebateInfoModel=new FlightIntlRebateDetailInformationModel();
	@Override
	public FlightIntlRebateInformationModel clone() {
		FlightIntlRebateInformationModel varCopy = null;
		try {
			varCopy = (FlightIntlRebateInformationModel) super.clone();
			// The detail is NullableClass and can be null. The check skips the nested clone then,
			// and the copy's field is left as super.clone() set it.
			if(rebateInfoModel != null){
				// If the detail's clone() fails, it logs and returns null, so the copy's
				// rebateInfoModel becomes null even though the original's was not.
				varCopy.rebateInfoModel = rebateInfoModel.clone();
			}
		} catch (Exception e) {
			// Only super.clone() can reach this catch, because the nested clone() handles its own
			// exceptions; null is then returned.
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
