/*
 * Wraps a single optional passenger name string, at SerializeField index 0, in a cloneable bean.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SeatBookedPassengerInformationModel extends CtripBusinessBean implements Cloneable{
	
	public SeatBookedPassengerInformationModel(){
		super();
		// Each instance gets this fixed service code once the superclass constructor has run.
		this.realServiceCode = "10001002";
	}
	/**乘机人姓名*/
	@SerializeField(index=0,length = 0,type = SerializeType.Dynamic,require = false,serverType = "",format = "")
	public String passengerName = "";

	@Override
	public SeatBookedPassengerInformationModel clone() {
		SeatBookedPassengerInformationModel model = null;
		try
		{
		    model = (SeatBookedPassengerInformationModel)super.clone();
		}
		catch(Exception e){
			ExceptionLogger.logException("Exception", e );  	
		}
		// Returns null if super.clone() threw, since the catch only logs.
		return model;
	}
}
