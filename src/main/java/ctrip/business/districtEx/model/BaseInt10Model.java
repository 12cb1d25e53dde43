/*
 * Wraps a single int value for serialization under its own service code string.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BaseInt10Model extends CtripBusinessBean implements Cloneable {
	public BaseInt10Model() {
		realServiceCode = "22008901";
	}

	/**
	 * Int32 with length 10, the same setting used by ids such as messageId and airportId.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int intValue = 0;


	@Override
	public BaseInt10Model clone() {
		BaseInt10Model cloneObj = null;
		try {
			// On failure, null is returned after logging.
			cloneObj = (BaseInt10Model) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
