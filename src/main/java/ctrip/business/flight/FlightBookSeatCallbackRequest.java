/*
 * Bean for service code 10001301, answered by FlightBookSeatCallbackResponse. It carries a result
 * code and message, a domestic or international flag, a user ID and one nested seat model. clone
 * makes a shallow copy, then swaps in the seat model's own clone() when that field is non-null.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCallbackSeatInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBookSeatCallbackRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(format="0：成功 1：失败",index=0,serverType="Int32",length=0,require=false,type=SerializeType.Int4)
	public int result = 0;

	@SerializeField(format="",index=1,serverType="String",length=0,require=false,type=SerializeType.Dynamic)
	public String resultMessage = "";

	/**
	 * Per its format, 0 marks a domestic flight and 1 an international one; the field is a plain
	 * int, so nothing here rejects other values.
	 */
	@SerializeField(format="0：国内 1：国际",index=2,serverType="Int32",length=0,require=false,type=SerializeType.Int4)
	public int landFlag = 0;

	@SerializeField(format="",index=3,serverType="String",length=0,require=false,type=SerializeType.Dynamic)
	public String userID = "";	

	@SerializeField(format="",index=4,serverType="FlightCallbackSeatInformation",length=0,require=false,type=SerializeType.NullableClass)
	public FlightCallbackSeatInformationModel flightInfoModel = new FlightCallbackSeatInformationModel();
	
	public FlightBookSeatCallbackRequest() {
		super();
		realServiceCode = "10001301";
	}
	
	public FlightBookSeatCallbackRequest clone() {
		FlightBookSeatCallbackRequest cloned = null;
		try {
			cloned = (FlightBookSeatCallbackRequest) super.clone();
			if (this.flightInfoModel != null) {
				cloned.flightInfoModel = this.flightInfoModel.clone();
			}
			
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}

		return cloned;
	}
}
