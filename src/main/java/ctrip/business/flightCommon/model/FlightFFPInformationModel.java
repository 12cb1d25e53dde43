/*
 * Data bean naming one frequent-flyer card: a two-character card type code and its name in two
 * forms, all optional for serialization. The constructor sets a fixed realServiceCode, and clone
 * copies the bean, logging any failure and returning null in that case.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightFFPInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 卡类型
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Code2, index = 0)
	public String cardType = "";

	/**
	 * 卡片名称
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 1)
	public String cardName = "";

	/**
	 * 卡片名称(中文)
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 2)
	public String cardNameCHN = "";

	public FlightFFPInformationModel() {
		super();
		realServiceCode = "13001601";
	}

	/**
	 * Three String fields, so no member needs copying beyond super.clone().
	 */
	@Override
	public FlightFFPInformationModel clone() {
		FlightFFPInformationModel lo_new = null;
		try {
			lo_new = (FlightFFPInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
