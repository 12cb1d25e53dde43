/*
 * Second-version response to the seat-selection submission, holding a result code and a message
 * under the same realServiceCode as FlightSendBookSubmitV2Request. clone is a shallow copy, which
 * is enough for an int and a String.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 新机票发送选座申请至对接系统
 */
public class FlightSendBookSubmitV2Response extends CtripBusinessBean implements
        Cloneable {

	public FlightSendBookSubmitV2Response() {
		realServiceCode = "10001202";
	}

	@Override
	public FlightSendBookSubmitV2Response clone() {
		FlightSendBookSubmitV2Response cloneObj = null;
		try {
			cloneObj = (FlightSendBookSubmitV2Response) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}

	/**
	 * Until it is assigned, result holds 0, which is neither of the two codes named in its format
	 * string.
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "1 = 成功;;2 = 失败;")
	public int result = 0;

	/**
	 * Both fields are marked require=true here, unlike the optional pair in
	 * FlightSendBookSubmitResponse.
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String resultMessage = "";

}
