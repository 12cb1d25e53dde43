/*
 * Reply to the favourite operation: a single optional boolean result, default false. It is
 * declared with Default type, length 1 and serverType "Boolean", and clone() is just
 * super.clone().
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelFavorOperateResponse extends CtripBusinessBean implements
		Cloneable {
	// Fileds
	// 操作结果
	@SerializeField(index = 0, length = 1, require = false, format = "", type = SerializeType.Default, serverType = "Boolean")
	public boolean result = false;

	// Constructors
	public HotelFavorOperateResponse() {
		this.realServiceCode = "15002802";
	}

	@Override
	public HotelFavorOperateResponse clone() {
		HotelFavorOperateResponse myClone = null;
		try {
			myClone = (HotelFavorOperateResponse) super.clone();
		} catch (Exception e) {
			// If super.clone() fails, the exception is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
