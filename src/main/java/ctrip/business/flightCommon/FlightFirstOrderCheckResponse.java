/*
 * Carries the first-order check result, where 0 means a first order and 1 means not a first order
 * or a failure.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightFirstOrderCheckResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * 0 = 是首单
	 * <br><b>数据格式</b>：
	 * <br>1 = 不是首单（或者失败）
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = true,
		  format = "0 = 是首单;1 = 不是首单（或者失败）",
		  type = SerializeType.Int4,
		  serverType = "")
	public int result = 0;

	public FlightFirstOrderCheckResponse() {
		realServiceCode = "13002001";
		// The default 0 reads as a first order, so a response not yet filled by the server gives
		// that answer.
		result = 0;
	}

	@Override
	public FlightFirstOrderCheckResponse clone() {
		FlightFirstOrderCheckResponse cloneObject = null;
		try {
			cloneObject = (FlightFirstOrderCheckResponse) super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
