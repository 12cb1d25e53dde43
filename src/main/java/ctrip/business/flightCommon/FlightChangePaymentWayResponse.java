/*
 * Carries the result of a payment-way change: a result code (0 success, 1 failure from timeout or
 * service error), a message, a result value, a flag where 1 means risk control is needed, and a
 * request identifier. The constructor gives non-null defaults, and clone() relies on super.clone()
 * alone.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightChangePaymentWayResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * 结果
	 * <br><b>数据格式</b>：
	 * <br>0：成功
	 * <br>1：失败（修改超时|调用服务失败）
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = true,
		  format = "0：成功;1：失败（修改超时|调用服务失败）",
		  type = SerializeType.Int4,
		  serverType = "")
	public int result = 0;

	/**
	 * 结果信息
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String resultMessage;

	/**
	 * 结果
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String resultValue;

	/**
	 * 标志
	 * <br><b>数据格式</b>：
	 * <br>1=需要风控
	 */
	@SerializeField(index = 3,
		  length = 0,
		  require = false,
		  format = "1=需要风控",
		  type = SerializeType.Int20,
		  serverType = "")
	public long flag = 0;

	/**
	 * 请求唯一标识
	 */
	@SerializeField(index = 4,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String gUID;

	/**
	 * result defaults to 0, which the format reads as success, so an unfilled response looks
	 * successful; check it only after the server data has been applied.
	 */
	public FlightChangePaymentWayResponse() {
		realServiceCode = "13001701";
		result = 0;
		resultMessage = "";
		resultValue = "";
		// flag is a long serialized as Int20; only the value 1 is documented, as needing risk
		// control, so 0 means none was asked for.
		flag = 0;
		gUID = "";
	}

	@Override
	public FlightChangePaymentWayResponse clone() {
		FlightChangePaymentWayResponse cloneObject = null;
		try {
			// Every field is an int, long or String, so the shallow copy is complete; null comes
			// back only if cloning throws.
			cloneObject = (FlightChangePaymentWayResponse) super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
