/*
 * Holds the rebate total as a PriceType and a rebate code string. Both are optional, and it is
 * nested in FlightIntlRebateInformationModel.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国际返现详细信息
 */
public class FlightIntlRebateDetailInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlRebateDetailInformationModel()
	{
		// The code 11000701 is set by both rebate models.
		this.realServiceCode = "11000701";
	}
	/** 返现总金额*/
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType rebateAmount=new PriceType();
	/** 返现码*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String rebateCode="";
	@Override
	public FlightIntlRebateDetailInformationModel clone() {
		FlightIntlRebateDetailInformationModel varCopy = null;
		try {
			// amount is not copied separately; the copy keeps whatever rebateAmount reference
			// super.clone() gives it.
			varCopy = (FlightIntlRebateDetailInformationModel) super.clone();
		} catch (Exception e) {
			// On failure it logs and returns null, and FlightIntlRebateInformationModel.clone()
			// then stores that null.
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
