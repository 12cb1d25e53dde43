/*
 * Wraps a single required boolean, isNeedReFlash, for serialization. The constructor sets the
 * inherited realServiceCode, and clone() returns the base-class copy, or null after logging when
 * copying throws.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class UpdateInfoModel  extends CtripBusinessBean   implements Cloneable {

	@Override
	public UpdateInfoModel clone()
	{
		UpdateInfoModel newThis = null;
		try
			{
			newThis = (UpdateInfoModel)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public UpdateInfoModel()
	{
		realServiceCode = "15005002";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isNeedReFlash = false;
}
