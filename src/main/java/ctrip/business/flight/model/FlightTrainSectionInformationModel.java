/*
 * Data bean for one priced train section. It has the same nine fields at indexes 0 to 8 as
 * FlightTrainListSectionInformationModel, plus a PriceType price at index 9. Each instance starts
 * with its own PriceType, and the constructor sets realServiceCode. clone returns the superclass
 * copy or null, and it does not reassign price.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightTrainSectionInformationModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int indexNo = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departStationName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arrivalStationName = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arrivalDate = "";
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int changeTime = 0;
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainTypeName = "";
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainNumber = "";
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String seatName = "";
	/**
	 * Unlike the String and int fields, this one is an object built at construction and serialized
	 * with the Price wire type. A new field would take index 10.
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();
	public FlightTrainSectionInformationModel() {
		realServiceCode = "10400202";
	}
	@Override
	public FlightTrainSectionInformationModel clone() {
		// The copy keeps whatever super.clone produced for price, because this method does not
		// clone the PriceType the way FlightVarDetailItemModel clones its nested models.
		FlightTrainSectionInformationModel o = null;
		try 
		{
			o = (FlightTrainSectionInformationModel) super.clone();
		} 
		catch (Exception e) 
		{
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
