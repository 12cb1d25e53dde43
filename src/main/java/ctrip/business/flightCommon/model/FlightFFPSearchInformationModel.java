/*
 * Data bean for a frequent-flyer lookup key: a card type and a card number, both optional
 * free-length strings. The card type here is Dynamic, not the Code2 used for cardType in
 * FlightFFPInformationModel.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightFFPSearchInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 常旅客卡类型 例：CZ
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 0)
	public String fFPType = "";

	/**
	 * 常旅客卡号 例：123456789
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 1)
	public String fFPNo = "";

	public FlightFFPSearchInformationModel() {
		super();
		realServiceCode = "13001401";
	}

	/**
	 * Two Strings only, so super.clone() gives a full copy; failure is logged and yields null.
	 */
	@Override
	public FlightFFPSearchInformationModel clone() {
		FlightFFPSearchInformationModel lo_new = null;
		try {
			lo_new = (FlightFFPSearchInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
