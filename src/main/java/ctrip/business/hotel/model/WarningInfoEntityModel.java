/*
 * Holds one warning entry as three required @SerializeField fields at indexes 0 to 2: a boolean
 * flag, an integer key and the text. The constructor sets the inherited realServiceCode, and
 * clone() returns the base-class copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class WarningInfoEntityModel  extends CtripBusinessBean   implements Cloneable {

	@Override
	public WarningInfoEntityModel clone()
	{
		// Null is returned only when super.clone() throws, after the exception is logged.
		WarningInfoEntityModel newThis = null;
		try
			{
			newThis = (WarningInfoEntityModel)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public WarningInfoEntityModel()
	{
		realServiceCode = "15100202";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isDefault = false;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int warningKey = 0;
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String warning = "";
}
