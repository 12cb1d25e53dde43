/*
 * Data bean for one train section in a connecting route. It holds a section number, the two
 * station names, the depart and arrival times, a change-time count, and the train type, number and
 * seat name. It carries the same nine fields at indexes 0 to 8 as
 * FlightTrainSectionInformationModel, but has no price. The constructor sets realServiceCode, and
 * clone copies the bean through the superclass.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightTrainListSectionInformationModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int indexNo = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departStationName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arrivalStationName = "";
	/**
	 * Both times are held as plain Strings, while the annotation gives them the DateTime wire
	 * type, so any parsing happens outside this class.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arrivalDate = "";
	/**
	 * Plain int with the Int4 wire type; the code gives it no unit, so treat the raw number as
	 * opaque.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int changeTime = 0;
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainTypeName = "";
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String trainNumber = "";
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String seatName = "";
	public FlightTrainListSectionInformationModel() {
		realServiceCode = "10002501";
	}
	@Override
	public FlightTrainListSectionInformationModel clone() {
		// Remains null when super.clone throws; the exception is only logged, so the null result
		// is the caller's only signal of failure.
		FlightTrainListSectionInformationModel o = null;
		try 
		{
			o = (FlightTrainListSectionInformationModel) super.clone();
		} 
		catch (Exception e) 
		{
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	
}
