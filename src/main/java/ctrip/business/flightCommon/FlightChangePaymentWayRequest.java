/*
 * Builds a request to change how an order is paid: the required service version, operateOption (1
 * to get a new ExternalNo, 2 to submit the change), the order ID, an external number and
 * sourceType (1 domestic, 2 international ticket). All fields are primitives or Strings, so
 * clone() needs only super.clone().
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightChangePaymentWayRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * 服务版本
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int serviceVersion = 0;

	/**
	 * <b>数据格式</b>：
	 * <br>1:获得新的ExternalNo;2:提交修改支付方式
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = true,
		  format = "1:获得新的ExternalNo;2:提交修改支付方式",
		  type = SerializeType.Int4,
		  serverType = "")
	public int operateOption = 0;

	/**
	 * orderID is a long serialized as Int20 and marked required; its default of 0 names no real
	 * order, so callers must set it.
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = true,
		  format = "",
		  type = SerializeType.Int20,
		  serverType = "")
	public long orderID = 0;

	/**
	 * externalNo is the only optional field here; with operateOption 1 the request asks for a new
	 * ExternalNo, so a value would be expected mainly with option 2.
	 */
	@SerializeField(index = 3,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String externalNo;

	/**
	 * <b>数据格式</b>：
	 * <br>1:国内机票;2：国际机票
	 */
	@SerializeField(index = 4,
		  length = 0,
		  require = true,
		  format = "1:国内机票;2：国际机票",
		  type = SerializeType.Int4,
		  serverType = "")
	public int sourceType = 0;

	/**
	 * operateOption and sourceType both start at 0, outside their documented values 1 and 2, so
	 * every caller must choose them.
	 */
	public FlightChangePaymentWayRequest() {
		realServiceCode = "13001701";
		serviceVersion = 0;
		operateOption = 0;
		orderID = 0;
		externalNo = "";
		sourceType = 0;
	}

	@Override
	public FlightChangePaymentWayRequest clone() {
		FlightChangePaymentWayRequest cloneObject = null;
		try {
			// No nested beans or lists are declared, so the shallow copy is complete; on failure
			// null is returned after logging.
			cloneObject = (FlightChangePaymentWayRequest) super.clone();
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
