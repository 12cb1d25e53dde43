/*
 * Reply bean for ticket verify: a required success flag and message, under the request's service
 * code. clone returns a super.clone() copy, or null after logging if that call throws.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerTicketVerifyResponse  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "1 = Success = 成功;0 = Fault = 失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean result = false;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
    public CustomerTicketVerifyResponse() {
        realServiceCode = "90200401";
    }	@Override
	public CustomerTicketVerifyResponse clone() {
		CustomerTicketVerifyResponse outEntity = null;
		try {
			outEntity = (CustomerTicketVerifyResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
