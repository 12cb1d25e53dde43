/*
 * Holds a single optional warning string for serialization. Unlike WarningInfoEntityModel, it has
 * no key or default flag, and it marks the field require = false with serverType String. clone()
 * returns the base-class copy, or null after logging a failure.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class WarningInfoModel  extends CtripBusinessBean   implements Cloneable {

	@Override
	public WarningInfoModel clone()
	{
		WarningInfoModel newThis = null;
		try
			{
			newThis = (WarningInfoModel)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public WarningInfoModel()
	{
		realServiceCode = "15100201";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String warning = "";
}
