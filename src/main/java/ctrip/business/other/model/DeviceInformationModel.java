/*
 * Reports device details: screen width, height and pixel density as ints and the OS version as a
 * string, all marked required. The constructor sets service code 95006101, and clone returns the
 * copy from super.clone or null after logging a thrown exception.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 设备信息
 */
public class DeviceInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The screen values default to 0, so a bean that is never filled in reports a zero size and
	 * density.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int10)
	public int screenWidth = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int10)
	public int screenHeight = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Int10)
	public int screenPxDensity = 0;
	
	@SerializeField(index = 3, length = 0, require = true, type = SerializeType.Dynamic)
	public String deviceOSVersion = "";
	
	public DeviceInformationModel() {
		super();
		realServiceCode = "95006101";
	}
	
	@Override
	public DeviceInformationModel clone() {
		DeviceInformationModel model = null;
		
		try {
			model = (DeviceInformationModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
