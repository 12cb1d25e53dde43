/*
 * Request bean for obtaining an order ID, carrying the user, trip type, total amount, ticket
 * delivery city, an extension string, a flight list and a passenger list. It shares
 * realServiceCode with FlightStraightOrderIDGetResponse. clone reassigns both lists but leaves
 * totalAmount shared with the original.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightStraightInfoModel;
import ctrip.business.flight.model.FlightStraightPassengerModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * The fields give fixed lengths for the user ID (20), trip type (1) and delivery city (3), and
 * mark both lists required.
 */
public class FlightStraightOrderIDGetRequest extends CtripBusinessBean implements Cloneable {
	
	public FlightStraightOrderIDGetRequest() {
		realServiceCode = "10200201";
	}
	
	@Override
	public FlightStraightOrderIDGetRequest clone() {
		FlightStraightOrderIDGetRequest cloneObj = null;
		try
		{
			cloneObj = (FlightStraightOrderIDGetRequest)super.clone();
			// The two lists are reassigned one after the other; if the first throws, the second
			// stays pointing at the original's passenger list in the returned copy.
			cloneObj.straightFlightInfoList = BeanListCloner.cloneBeans(this.straightFlightInfoList);
			cloneObj.straightPassengerList = BeanListCloner.cloneBeans(this.straightPassengerList);
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	/**
	 * 服务版本号 
	 */
	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 4, serverType = "Int32", format = "")
	public int serviceVersion = 0;
	
	/**
	 * 用户代号
	 */
	@SerializeField(index = 1, type = SerializeType.Default, require = true, length = 20, serverType = "String", format = "")
	public String userID = "";

	/**
	 * The trip type is a String of declared length 1 and is required.
	 */
	@SerializeField(index = 2, type = SerializeType.Default, require = true, length = 1, serverType = "String", format = "")
	public String tripType = "";
	
	/**
	 * The PriceType total is not reassigned in clone, so changes to it through the copy also show
	 * in the original.
	 */
	@SerializeField(index = 3, type = SerializeType.Default, require = true, length = 8, serverType = "Double", format = "")
	public PriceType totalAmount = new PriceType();
	
	/**
	 * 送票城市
	 */
	@SerializeField(index = 4, type = SerializeType.Default, require = true, length = 3, serverType = "String", format = "")
	public String sendTicketCity = "";
	
	/**
	 * The extension string is the only optional field here besides serviceVersion, which is
	 * optional here but required in the quick-order requests.
	 */
	@SerializeField(index = 5, type = SerializeType.Dynamic, require = false, length = 0, serverType = "String", format = "")
	public String extention = "";
	
	@SerializeField(index = 6, type = SerializeType.List, require = true, length = 0, serverType = "FlightStraightInfo", format = "")
	public ArrayList<FlightStraightInfoModel> straightFlightInfoList = new ArrayList<FlightStraightInfoModel>();
	
	@SerializeField(index = 7, type = SerializeType.List, require = true, length = 0, serverType = "FlightStraightPassenger", format = "")
	public ArrayList<FlightStraightPassengerModel> straightPassengerList = new ArrayList<FlightStraightPassengerModel>();

}
