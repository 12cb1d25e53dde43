/*
 * Holds the details of a booked car as seven Strings at indices 0 to 6, of which only carrier,
 * carUsingAddress and miscInfo are required. With no nested objects, clone() relies only on
 * super.clone().
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TravelCarInformationModel extends CtripBusinessBean implements Cloneable{

	public TravelCarInformationModel(){
		super();
		this.realServiceCode = "30300601";
	}	
	
	@SerializeField(format="", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String carrier = "";
	
	@SerializeField(format="", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String carUsingAddress = "";
	
	@SerializeField(format="", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String carNumber = "";
	
	@SerializeField(format="", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String driverName = "";
	
	@SerializeField(format="", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String driverPhoneNumber = "";
	
	/**
	 * miscInfo is required although it sits between optional fields, so require flags do not
	 * follow index order.
	 */
	@SerializeField(format="", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String miscInfo = "";
	
	@SerializeField(format="", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public java.lang.String carrierLogo = "";
	
	/**
	 * Returns the super.clone() result cast to this type; all fields are immutable Strings, so the
	 * copy can share them. On an exception the error is logged and null comes back.
	 */
	@Override
	public TravelCarInformationModel clone(){
		TravelCarInformationModel obj = null;
		try{
			obj = (TravelCarInformationModel)super.clone();
		}catch(Exception ex){
			ExceptionLogger.logException("Exception", ex);
		}
		return obj;
	}
}
