/*
 * Carries one typed parameter: paramterType 0 means no parameter and 1 means an airport filter
 * parameter, and paramterValue holds the value as a string. Both fields are marked required.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 参数信息
 */
public class FlightIntlParamterInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlParamterInformationModel()
	{
		// It is the only model here that sets code 11000102.
		this.realServiceCode = "11000102";
	}
	/** 参数类型*/
	@SerializeField(format = "0=无需参数;1=机场筛选参数", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int paramterType=0;
	/** 参数值*/
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String paramterValue="";
	@Override
	public FlightIntlParamterInformationModel clone() {
		FlightIntlParamterInformationModel varCopy = null;
		try {
			// Both fields are a primitive and a String, so super.clone() is the whole copy.
			varCopy = (FlightIntlParamterInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
