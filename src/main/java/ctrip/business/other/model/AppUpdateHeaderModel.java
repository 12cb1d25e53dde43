/*
 * Carries the header of an app-update request: system code, client version, source ID, client ID
 * and a numeric version code, all marked required. The constructor sets service code 80000000,
 * which AppUpdateInfoModel also uses. clone returns the copy from super.clone, or null after
 * logging a thrown exception.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 升级请求头信息
 */
public class AppUpdateHeaderModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String systemCode = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String clientVersion = "";
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String sourceId = "";
	
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String clientId = "";
	
	/**
	 * The format says iOS passes 0 here, so a zero versionCode is expected from iOS clients.
	 */
	@SerializeField(format = "IOS时传0", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int versionCode = 0;

	public AppUpdateHeaderModel() {
		super();
		realServiceCode = "80000000";
	}
	
	@Override
	public AppUpdateHeaderModel clone() {
		AppUpdateHeaderModel model = null;
		
		try {
			model = (AppUpdateHeaderModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
