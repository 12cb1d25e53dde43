/*
 * Holds the reply to a flight order submission: result flag and message, order id, a nullable
 * third-party pay key, city and trip type names, and a list of order summaries. It uses the same
 * service code as FlightOrderSubmitRequest. clone() deep-copies only the pay key model and the
 * order list, the only fields that are neither primitives nor strings.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.KeyForThirdPayInfoModel;
import ctrip.business.flight.model.TinyOrderInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightOrderSubmitResponse extends CtripBusinessBean implements Cloneable{
	public FlightOrderSubmitResponse(){
		realServiceCode = "10401001";
	}

	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 1, serverType = "Boolean")
	public boolean result = false;
	/**
	 * flag is serialized as Int10, while orderId below uses Default with length 10 and server type
	 * Int32.
	 */
	@SerializeField(index = 1, type = SerializeType.Int10, require = false, length = 0, format = "")
	public int flag = 0;
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false, length = 0)
	public String resultMessage = "";
	@SerializeField(index = 3, type = SerializeType.Default, require = false, length = 1, serverType = "Boolean")
	public boolean isFlyManValid = false;
	@SerializeField(index = 4, type = SerializeType.Default, require = false, length = 10, format = "", serverType = "Int32")
	public int orderId = 0;
	@SerializeField(index = 5, type = SerializeType.NullableClass, require = false, length = 0, serverType = "KeyForThirdPayInfo")
	public KeyForThirdPayInfoModel keyForThirdPayModel = new KeyForThirdPayInfoModel();
	@SerializeField(index = 6, type = SerializeType.Dynamic, require = false, length = 0)
	public String extension = "";
	@SerializeField(index = 7, type = SerializeType.Dynamic, require = false, length = 0)
	public String departCityName = "";
	@SerializeField(index = 8, type = SerializeType.Dynamic, require = false, length = 0)
	public String arrivalCityName = "";
	@SerializeField(index = 9, type = SerializeType.Dynamic, require = false, length = 0)
	public String tripTypeName = "";
	@SerializeField(index = 10, type = SerializeType.List, require = false, length = 0, serverType = "TinyOrderInfo")
	public ArrayList<TinyOrderInfoModel> orderInfoList = new ArrayList<TinyOrderInfoModel>();

	@Override
	public FlightOrderSubmitResponse clone() {
		FlightOrderSubmitResponse obj = null;
		try {
			// Copies primitives and string references; keyForThirdPayModel and orderInfoList are
			// then replaced so the copy doesn't share them.
			obj = (FlightOrderSubmitResponse)super.clone();
			if(keyForThirdPayModel != null){
				obj.keyForThirdPayModel = keyForThirdPayModel.clone();
			}
			obj.orderInfoList = BeanListCloner.cloneBeans(orderInfoList);
		} catch (Exception e) {
			// On failure the error is logged and obj is returned as is, which is null if
			// super.clone() itself failed.
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
