/*
 * Carries a user booking limit as an integer code plus a free-text condition, declared for the
 * serializer through field annotations. The constructor fixes the inherited service code, and
 * clone gives a field copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelUserLimitInfoModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	@SerializeField(require = true, serverType = "", index = 0, type = SerializeType.Int4, format = "1 = SevenDay;2 = Marriott", length = 0)
	public int bookingLimit = 0; // 1 = SevenDay;2 = Marriott

	@SerializeField(require = true, type = SerializeType.Dynamic, serverType = "", index = 1, length = 0, format = "")
	public String limitCondition = "";

	@Override
	public HotelUserLimitInfoModel clone() {
		// _r stays null if super.clone throws, so a logged failure reaches the caller as a null
		// return, not an exception.
		HotelUserLimitInfoModel _r = null;
		try {
			_r = (HotelUserLimitInfoModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public HotelUserLimitInfoModel() {
		realServiceCode = "15101401";
	}

}
