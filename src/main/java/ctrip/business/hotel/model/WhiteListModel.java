/*
 * Carries one required payment way ID string for serialization, starting as an empty string. The
 * constructor sets the inherited realServiceCode, and clone() returns the base-class copy, or null
 * once a thrown exception has been logged.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class WhiteListModel  extends CtripBusinessBean   implements Cloneable {

	@Override
	public WhiteListModel clone()
	{
		WhiteListModel newThis = null;
		try
			{
			newThis = (WhiteListModel)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public WhiteListModel()
	{
		realServiceCode = "15020102";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String paymentWayID = "";
}
