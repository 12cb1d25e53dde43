/*
 * Carries the check-in reply, a result code (0 success, 1 failure per its format string) plus a
 * message, and sets realServiceCode to the same "10001801" as Request. clone() needs only
 * super.clone() because the fields are an int and an immutable String.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//机票值机;0=成功;;1=失败;
public class Response extends CtripBusinessBean implements Cloneable {
	
	//format="0 = 成功;;1 = 失败;"; index="0"; length="0"; require="true"; serverType=""; type="Int4";
	@SerializeField(format="0 = 成功;;1 = 失败;", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	public int result = 0;
	
	//format=""; index="1"; length="0"; require="false"; serverType=""; type="Dynamic";
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String resultMessage = "";
	
	//默认强制构造器
	public Response() {
		//服务号
		realServiceCode = "10001801";
	}

	@Override
	public Response clone() {
		Response clonedSelf = null;
		try {
			clonedSelf = (Response)super.clone();
		} catch (Exception ex) {
			// Logs the failure and returns null when super.clone() throws.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
