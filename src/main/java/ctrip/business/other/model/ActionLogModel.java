/*
 * Holds one action-log entry as four public fields, each tagged with SerializeField metadata
 * giving its index, length and server type. The constructor ties the bean to service code
 * 95000101. clone returns the copy made by super.clone, or null after logging if that call throws.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @描述 日志
 */
public class ActionLogModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Int32", type = SerializeType.Default)
	public int actionType = 0;
	
	/**
	 * occurDate is kept as a String even though its serverType is DateTime; its declared length is
	 * 14.
	 */
	@SerializeField(format = "", index = 1, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String occurDate = "";
	
	@SerializeField(format = "", index = 2, length = 6, require = false, serverType = "String", type = SerializeType.Default)
	public String actionCode = "";
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String description = "";
	
	public ActionLogModel() {
		super();
		realServiceCode = "95000101";
	}
	
	@Override
	public ActionLogModel clone() {
		ActionLogModel model = null;
		
		try {
			model = (ActionLogModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		
		return model;
	}
}
