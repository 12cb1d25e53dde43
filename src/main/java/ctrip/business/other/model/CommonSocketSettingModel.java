/*
 * Carries a single required socket setting, tCPTimeout, an Int10-typed int that stays 0 until it
 * is set. The constructor sets service code 95002001, the same as the ad models, and clone returns
 * the copy from super.clone or null after logging.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 Socket配置
 */
public class CommonSocketSettingModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int tCPTimeout = 0;
	
	public CommonSocketSettingModel() {
		super();
		realServiceCode = "95002001";
	}
	
	@Override
	public CommonSocketSettingModel clone() {
		CommonSocketSettingModel model = null;
		
		try {
			model = (CommonSocketSettingModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
