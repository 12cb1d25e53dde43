/*
 * Carries the result of creating an international flight order: a result code and message, a
 * reminder, a GUID, a flag, an external number, a payment expiry value, rebate information, the
 * created orders and payment limit information. The constructor sets the same service code as
 * IntlFlightOrderCreateRequest. clone copies the two nested models and the order list, so the copy
 * does not share them with the original.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCreateOrderInformationModel;
import ctrip.business.flight.model.FlightCreateRebateInformationModel;
import ctrip.business.flight.model.FlightPaymentLimitInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntlFlightOrderCreateResponse extends CtripBusinessBean implements
Cloneable{

	public IntlFlightOrderCreateResponse()
	{
		super();
		realServiceCode = "11000502";
	}
	
	/**
	 * Per the format string, 0 means success, 1 a general failure, 2 a time-limit failure decided
	 * by server logic and 3 a booking failure; the default 0 therefore reads as success until a
	 * value is set.
	 */
	@SerializeField(format = "0=成功;1=一般失败;2=时间限制失败（服务端逻辑）;3=订位失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String reminder = "";
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String gUID = "";
	/**
	 * A long sent as Int20; the format string defines only the value 1, which means risk control
	 * is needed.
	 */
	@SerializeField(format = "1=需要风控", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long flag = 0;
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String externalNo = "";
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int payExpired = 0;
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightCreateRebateInformation", type = SerializeType.NullableClass)
    public FlightCreateRebateInformationModel rebateInfoModel = new FlightCreateRebateInformationModel();
 
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "FlightCreateOrderInformation", type = SerializeType.List)
    public ArrayList<FlightCreateOrderInformationModel> orderList = new ArrayList<FlightCreateOrderInformationModel>();
 
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightPaymentLimitInformation", type = SerializeType.NullableClass)
    public FlightPaymentLimitInformationModel paymentInfoModel = new FlightPaymentLimitInformationModel();
	
	@Override
    public IntlFlightOrderCreateResponse clone(){
    	IntlFlightOrderCreateResponse intlFlightOrderCreateResponse = null;
		try {
			intlFlightOrderCreateResponse = (IntlFlightOrderCreateResponse) super.clone();
			if (rebateInfoModel != null) {
				intlFlightOrderCreateResponse.rebateInfoModel = rebateInfoModel.clone();
			}
			intlFlightOrderCreateResponse.orderList = BeanListCloner.cloneBeans(orderList);
			if (paymentInfoModel != null) {
				intlFlightOrderCreateResponse.paymentInfoModel = paymentInfoModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return intlFlightOrderCreateResponse;
    }

}
