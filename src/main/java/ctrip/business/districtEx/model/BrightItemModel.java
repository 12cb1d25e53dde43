/*
 * Wraps one highlight text as a single dynamic String field at index 0.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BrightItemModel extends CtripBusinessBean implements Cloneable {
	public BrightItemModel() {
		// Assigns the inherited realServiceCode with this model's own string.
		realServiceCode = "22006101";
	}

		/**
	 * 闪光点
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String bright = "";


	@Override
	public BrightItemModel clone() {
		BrightItemModel cloneObj = null;
		try {
			// With one String field, super.clone needs no extra step; failures are logged and null
			// is returned.
			cloneObj = (BrightItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
