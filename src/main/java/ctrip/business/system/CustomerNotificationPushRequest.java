/*
 * Request bean for the notification push service, with three required fields: a version, a device
 * token and a message type, serialized in index order. clone returns a copy from super.clone(), or
 * logs the exception and returns null if that call throws.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerNotificationPushRequest  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String deviceToken = "";
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int messageType = 0;
    public CustomerNotificationPushRequest() {
        // CustomerNotificationPushResponse sets the same service code.
        realServiceCode = "90210301";
    }	@Override
	public CustomerNotificationPushRequest clone() {
		CustomerNotificationPushRequest outEntity = null;
		try {
			outEntity = (CustomerNotificationPushRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
