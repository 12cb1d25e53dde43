/*
 * Carries a flight check-in submission: service version, order ID, authorization code and two
 * nested models, one for submit information and one for passenger information, each field
 * annotated with index, length, required flag and type. The constructor sets realServiceCode to
 * "10001801", the same value Response sets. clone() copies the bean and then clones each nested
 * model in turn, skipping a model that is null.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//机票值机;
public class Request extends CtripBusinessBean implements Cloneable {
	
	//服务版本
	//format=""; index="0"; length="0"; require="true"; serverType=""; type="Int4";
	@SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int4)
	public int serviceVersion = 0;
	
	//机票订单号
	//format=""; index="1"; length="0"; require="false"; serverType=""; type="Int20";
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Int20)
	public long orderID = 0;
	
	//值机授权码
	//format=""; index="2"; length="0"; require="false"; serverType=""; type="Dynamic";
	@SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String authCode = "";
	
	//值机提交信息
	//format=""; index="3"; length="0"; require="true"; serverType="FlightCheckInSubmitInformation"; type="NullableClass";
	@SerializeField(format="", index=3, length=0, require=true, serverType="FlightCheckInSubmitInformation", type=SerializeType.NullableClass)
	public FlightCheckInSubmitInformationModel flightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationModel();
	
	//旅客信息
	//format=""; index="4"; length="0"; require="true"; serverType="FlightCheckInSubmitPassengerInformation"; type="NullableClass";
	@SerializeField(format="", index=4, length=0, require=true, serverType="FlightCheckInSubmitPassengerInformation", type=SerializeType.NullableClass)
	public FlightCheckInSubmitPassengerInformationModel passengerInfoModel = new FlightCheckInSubmitPassengerInformationModel();
	
	//默认强制构造器
	public Request() {
		//服务号
		realServiceCode = "10001801";
	}

	@Override
	public Request clone() {
		Request clonedSelf = null;
		try {
			clonedSelf = (Request)super.clone();
			// Both nested fields are typed NullableClass and may be null; a null one stays null in
			// the copy instead of raising a NullPointerException.
			if (flightCheckInSubmitInfoModel != null) {
				clonedSelf.flightCheckInSubmitInfoModel = flightCheckInSubmitInfoModel.clone();
			}
			if (passengerInfoModel != null) {
				clonedSelf.passengerInfoModel = passengerInfoModel.clone();
			}
		} catch (Exception ex) {
			// If a nested clone throws, the partly built copy is still returned, with the later
			// model left as super.clone() gave it; if super.clone() itself throws, null is
			// returned.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
