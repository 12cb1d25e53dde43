/*
 * Response bean for the quick-order submission, reporting success, a message, two validity flags,
 * the created order ID, a third-party payment key model and an extension string. All fields are
 * marked optional. clone is shallow except for the payment key model, which is cloned when
 * present.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.KeyForThirdPayInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 快速下单服务提交
 */
public class FlightSpeedyOrderSubmitResponse extends CtripBusinessBean implements Cloneable {

	public FlightSpeedyOrderSubmitResponse() {
		realServiceCode = "10500201";
	}

	@Override
	public FlightSpeedyOrderSubmitResponse clone() {
		FlightSpeedyOrderSubmitResponse cloneObj = null;
		try
		{
			cloneObj = (FlightSpeedyOrderSubmitResponse)super.clone();
			// The payment key model is the only mutable nested object here, so it is the only
			// field cloned separately; without this the copy would share it with the original.
			if (this.keyForThirdPayModel != null)
			{
				cloneObj.keyForThirdPayModel = this.keyForThirdPayModel.clone();
			}
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 1, serverType = "Boolean", format = "")
	public boolean result = false;
	
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false, length = 0, serverType = "String", format = "")
	public String resultMessage = "";
	
	/**
	 * The two validity flags default to false, as result does, until they are assigned.
	 */
	@SerializeField(index = 2, type = SerializeType.Default, require = false, length = 1, serverType = "Boolean", format = "")
	public boolean isFlyManValid = false;
	
	@SerializeField(index = 3, type = SerializeType.Default, require = false, length = 1, serverType = "Boolean", format = "")
	public boolean isSpeedyValid = false;
	
	/**
	 * The order ID is an int with length 10 and serverType Int32.
	 */
	@SerializeField(index = 4, type = SerializeType.Default, require = false, length = 10, serverType = "Int32", format = "")
	public int orderId = 0;
	
	/**
	 * This is the only field in these beans typed NullableClass rather than Class, which fits the
	 * null check in clone.
	 */
	@SerializeField(index = 5, type = SerializeType.NullableClass, require = false, length = 0, serverType = "KeyForThirdPayInfo", format = "")
	public KeyForThirdPayInfoModel keyForThirdPayModel = new KeyForThirdPayInfoModel();
	
	@SerializeField(index = 6, type = SerializeType.Dynamic, require = false, length = 0, serverType = "String", format = "")
	public String extension = "";

}
