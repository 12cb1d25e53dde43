/*
 * Describes one delivery or pickup site: address ID and name, working start and end times, an
 * airport code, city and send-site numbers, a send rule, a delivery fee and a status bit map, all
 * optional. Every annotation here also names a scalar serverType such as Int32, String, Time or
 * Decimal. clone returns the super.clone copy, or null after logging.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicDeliverySiteModel extends CtripBusinessBean implements Cloneable
{
	public BasicDeliverySiteModel(){
		super();
		
		// No other model in this package uses this service code.
		this.realServiceCode = "99000001";

	}
	
	/**
	 * The index values run from 0 to 9 in the same order as the field declarations.
	 */
	@SerializeField(type = SerializeType.Int4, format = "", index = 0, length = 0, require = false, serverType = "Int32")
	public int addressID = 0;
	
	@SerializeField(type = SerializeType.Dynamic, format = "", index = 1, length = 0, require = false, serverType = "String")
	public String addressName = "";
	
	/**
	 * Working hours are strings with the Time wire type, and both start as empty strings.
	 */
	@SerializeField(type = SerializeType.Time, format = "", index = 2, length = 0, require = false, serverType = "Time")
	public String workStartTime = "";

	@SerializeField(type = SerializeType.Time, format = "", index = 3, length = 0, require = false, serverType = "Time")
	public String workEndTime = "";
	
	@SerializeField(type = SerializeType.Code3, format = "", index = 4, length = 0, require = false, serverType = "String")
	public String airportCode = "";
	
	@SerializeField(type = SerializeType.Int10, format = "#", index = 5, length = 0, require = false, serverType = "Int32")
	public int cantonID = 0;
	
	@SerializeField(type = SerializeType.Int10, format = "#", index = 6, length = 0, require = false, serverType = "Int32")
	public int sendSite = 0;
	
	@SerializeField(type = SerializeType.Dynamic, format = "", index = 7, length = 0, require = false, serverType = "String")
	public String sendRule = "";
	
	@SerializeField(type = SerializeType.Int10, format = "#.00", index = 8, length = 0, require = false, serverType = "Decimal")
	public int sendTicketFee = 0;//配送费
	
	/**
	 * statusBitMap is a plain int, and this class defines no bit values for it.
	 */
	@SerializeField(type = SerializeType.Int10, format = "", index = 9, length = 0, require = false, serverType = "Int32")
	public int statusBitMap = 0;


	@Override
	public BasicDeliverySiteModel clone(){
		BasicDeliverySiteModel oModel = null;
		 
	     try
	     {
	    	 // Every field is an int or a String, so there is no nested model to clone after this
	    	 // call.
	    	 oModel = (BasicDeliverySiteModel) super.clone(); 
	    }
	    catch (Exception ex)
	    {
	    	 ExceptionLogger.logException("Exception", ex);
	    }
	    return oModel;
	}
}
