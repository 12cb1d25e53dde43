/*
 * Describes an aircraft type for a flight subscription. It holds two strings for code and name,
 * two enums for body width and size class, and two ints for the seat range. Enum fields start at
 * their NULL constants rather than null, and the other fields start empty or at 0. The constructor
 * shares its realServiceCode with the other FlightSubscribe models.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubscribeCraftTypeInformationModel extends
		 CtripBusinessBean implements Cloneable {
	@SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String craftType = "";
	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String craftName = "";
	/**
	 * The format maps 0, 1 and 2 to unknown, narrow and wide. The default here is the enum's NULL
	 * constant, not the 0 entry.
	 */
	@SerializeField(index = 2, type = SerializeType.Enum, length = 0, serverType = "FlightCraftWidthLevelType", require = false, format = "0=Unknow=未知;1=N=窄;2=W=宽")
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
	/**
	 * Lists 0 through 3 for unknown, large, medium and small aircraft, and also starts at the NULL
	 * constant.
	 */
	@SerializeField(index = 3, type = SerializeType.Enum, length = 0, serverType = "FlightCraftKindType", require = false, format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机")
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;
	/**
	 * minSeat and maxSeat are independent Int4 values starting at 0; no code here relates one to
	 * the other.
	 */
	@SerializeField(index = 4, type = SerializeType.Int4, length = 0, serverType = "", require = false, format = "")
	public int minSeat = 0;
	@SerializeField(index = 5, type = SerializeType.Int4, length = 0, serverType = "", require = false, format = "")
	public int maxSeat = 0;

	public FlightSubscribeCraftTypeInformationModel() {
		super();
		realServiceCode = "10399702";
	}

	@Override
	public FlightSubscribeCraftTypeInformationModel clone() {
		FlightSubscribeCraftTypeInformationModel o = null;
		try {
			o = (FlightSubscribeCraftTypeInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
