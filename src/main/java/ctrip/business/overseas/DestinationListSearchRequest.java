/*
 * Carries a destination keyword search request made of a service version, keyword, flag and
 * extension string, each annotated with its serialization index and type. The constructor fixes
 * the inherited realServiceCode.
 */
package ctrip.business.overseas;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DestinationListSearchRequest extends CtripBusinessBean implements
		Cloneable {
	/** 服务版本号 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	/** 搜索关键字 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String keyword = "";
	/** Flag值 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int flag = 0;
	/** 扩展字段 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * Only ints and strings are declared here, so super.clone alone produces the copy; on an
	 * exception it is logged and null is returned.
	 */
	@Override
	public DestinationListSearchRequest clone() {
		DestinationListSearchRequest bean = null;
		try {
			bean = (DestinationListSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}

	public DestinationListSearchRequest() {
		// Same code that DestinationListSearchResponse sets.
		this.realServiceCode = "17000703";
	}
}
