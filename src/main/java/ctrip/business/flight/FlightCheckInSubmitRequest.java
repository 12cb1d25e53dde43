/*
 * Request bean for service code 10001401 that submits a check-in. It carries the interface
 * version, an optional order ID, and two nested models for the check-in details and the passenger.
 * Both nested models are marked required yet typed NullableClass, and both start as fresh empty
 * instances. FlightCheckInSubmitResponse uses the same code for the reply.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightCheckInSubmitRequest extends CtripBusinessBean implements Cloneable{

	//接口版本
	@SerializeField(format = "",index = 0,length = 0,require = true,serverType = "",type = SerializeType.Int4)
	public int serviceVersion=0;
	//订单号
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "",type = SerializeType.Int20)
	public long orderID=0L;
	//值机信息
	@SerializeField(format = "",index = 2,length = 0,require = true,serverType = "FlightCheckInSubmitInformation",type = SerializeType.NullableClass)
	public FlightCheckInSubmitInformationModel flightCheckInSubmitInfoModel=new FlightCheckInSubmitInformationModel();
	//乘客信息
	@SerializeField(format = "",index = 3,length = 0,require = true,serverType = "FlightCheckInSubmitPassengerInformation",type = SerializeType.NullableClass)
	public FlightCheckInSubmitPassengerInformationModel passengerInfoModel=new FlightCheckInSubmitPassengerInformationModel();


	public FlightCheckInSubmitRequest() {
		realServiceCode = "10001401";
	}

	@Override
	public FlightCheckInSubmitRequest clone(){
		FlightCheckInSubmitRequest clonedModel = null ;
		try {
			clonedModel=(FlightCheckInSubmitRequest) super.clone();
			// Each nested model is cloned separately and only when non-null, so a request with
			// either model set to null can still be copied.
			if(this.flightCheckInSubmitInfoModel!=null){
				clonedModel.flightCheckInSubmitInfoModel=this.flightCheckInSubmitInfoModel.clone();
			}
			if(this.passengerInfoModel!=null){
				clonedModel.passengerInfoModel=this.passengerInfoModel.clone();
			}
		} catch (Exception e) {
			// If the first nested clone throws, the second is never attempted; the failure is
			// logged and the partly built copy is returned, or null if super.clone() failed.
			ExceptionLogger.logException("Exception",e);
		}
		return clonedModel;
	}

}
