/*
 * Carries the phone screen's height and width as two required ints, height at index 0 and width at
 * index 1. Keep these indices if the fields are reordered in source.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 手机屏幕的分辨率
 */
public class ScreenResolutionModel extends CtripBusinessBean implements
		Cloneable {

	public ScreenResolutionModel() {
		super();
		// Assigned after super() so this model's service code replaces any base default.
		this.realServiceCode = "95002001";
	}

	/**
	 * 屏幕高度
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int screenHeight = 0;

	/**
	 * 屏幕宽度
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int screenWidth = 0;
	
	/**
	 * super.clone() copies both ints fully. On failure the exception is logged and null is
	 * returned.
	 */
	@Override
	public ScreenResolutionModel clone() {
		ScreenResolutionModel cloneModel = null; 
		try {
			cloneModel = (ScreenResolutionModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
