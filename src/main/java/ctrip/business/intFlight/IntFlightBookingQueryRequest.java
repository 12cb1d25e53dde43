/*
 * Builds the request half of a booking check query as seven @SerializeField fields at indexes 0 to
 * 6. The constructor sets the inherited realServiceCode to the same code that
 * IntFlightBookingQueryResponse uses, and clone() returns the base-class copy, or null after
 * logging. serviceVersion, checkNo and checkType are required; the other four fields are optional.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightChecktypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntFlightBookingQueryRequest  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntFlightBookingQueryRequest clone()
	{
		IntFlightBookingQueryRequest newThis = null;
		try
			{
			newThis = (IntFlightBookingQueryRequest)super.clone();

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntFlightBookingQueryRequest()
	{
		realServiceCode = "11000902";
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	 * orderID is the only long field here; serviceVersion, the other numeric field, is an int.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long orderID = 0;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String productID = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String policyID = "";
	/**
	 * checkNo is required, and IntlFlightBookingCheckResponse returns a required field of the same
	 * name.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String checkNo = "";
	/**
	 * This field starts as FlightChecktypeEnum.NULL, while the format attribute of this required
	 * field lists only codes 1, 2 and 3.
	 */
	@SerializeField(format = "1=PreOrder=满仓和QTE检测（下单前）;2=AfterOrder=PNR和QTE检测（下单后）;3=PayKeepUp=未提交订单继续支付QTE检测", index = 5, length = 0, require = true, serverType = "FlightChecktype", type = SerializeType.Enum)
	public FlightChecktypeEnum checkType = FlightChecktypeEnum.NULL;
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extendInfor = "";
}
