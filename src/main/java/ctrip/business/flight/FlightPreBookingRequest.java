/*
 * Describes a pre-booking call: a business type, an order id, an snNo value and a required list of
 * auto-book flight entries, alongside version, flag and extension fields. The constructor sets the
 * service code shared with FlightPreBookingResponse. clone() copies the bean, then clones the
 * flight list so the copy has its own.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.flight.model.AutoBookFlightInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightPreBookingRequest extends CtripBusinessBean implements Cloneable{
	public FlightPreBookingRequest(){
		realServiceCode = "10400501";
	}
	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 4, format = "", serverType = "Int32")
	public int serviceVersion = 0;
	@SerializeField(index = 1, type = SerializeType.Default, require = false, length = 10, format = "", serverType = "Int32")
	public int flag = 0;
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false, length = 0, format = "" , serverType = "String")
	public String extension = "";
	/**
	 * The format string maps enum names to wire numbers and labels, for example InlandFlight=3 and
	 * OutlandFlight=4. The field is required, and its default NULL has no entry in that list.
	 */
	@SerializeField(index = 3, type = SerializeType.Enum, require = true, length = 0, format = "InlandHotel=1=国内酒店;InlandFlight=3=国内机票;OutlandFlight=4=国际机票;DiscountHotel=5=惠选酒店;GroupHotel=6=团购酒店;Vacation=7=旅游;Train=8=高铁;OutlandHotel=9=国际酒店", serverType = "BusinessType")
	public BusinessTypeEnum businessType = BusinessTypeEnum.NULL;
	@SerializeField(index = 4, type = SerializeType.Default, require = false, length = 10, format = "", serverType = "Int32")
	public int orderId = 0;
	@SerializeField(index = 5, type = SerializeType.Dynamic, require = false, length = 0, format = "", serverType = "String")
	public String snNo = "";
	/**
	 * Required like businessType, and it starts empty.
	 */
	@SerializeField(index = 6, type = SerializeType.List, require = true, length = 0, format = "", serverType = "AutoBookFlightInfo")
	public ArrayList<AutoBookFlightInfoModel> autoBookFlightInfoList = new ArrayList<AutoBookFlightInfoModel>();
	
	@Override
	public FlightPreBookingRequest clone() {
		FlightPreBookingRequest obj = null;
		try {
			obj = (FlightPreBookingRequest)super.clone();
			// Only the list needs replacing; the rest are primitives, strings and an enum
			// constant, which the copy can share.
			obj.autoBookFlightInfoList = BeanListCloner.cloneBeans(autoBookFlightInfoList);
		} catch (Exception e) {
			// Logs instead of throwing, and obj is null if super.clone() failed.
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
