/*
 * Data bean describing a flight a user follows, together with the operation to apply to it.
 * Fixed-width Default fields hold the flight number, the airport codes and the date, and DateTime
 * fields hold the take-off and planned arrival times. The constructor sets realServiceCode, and
 * clone returns a copy or null on failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightVarAttendItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Default type with fixed widths: 8 for the flight number, 3 for each airport code, 8 for
	 * departDate (server type DateTime). These four fields, takeOffTime and operateType are the
	 * ones marked require = true.
	 */
	@SerializeField(index = 0, length = 8, type = SerializeType.Default, serverType="String", require = true)
	public String flightNo = "";
	@SerializeField(index = 1, length = 3, type = SerializeType.Default, serverType="String", require = true)
	public String departAirportCode = "";
	@SerializeField(index = 2, length = 3, type = SerializeType.Default, serverType="String", require = true)
	public String arriveAirportCode = "";
	@SerializeField(index = 3, length = 8, type = SerializeType.Default, serverType="DateTime", require = true)
	public String departDate = "";
	@SerializeField(index = 4, length = 0, require = true, type = SerializeType.DateTime)
	public String takeOffTime = "";
	@SerializeField(index = 5, length = 0, require = false, type = SerializeType.DateTime)
	public String arrivePlanTime = "";
	@SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
	public String tileId = "";
	/**
	 * The format lists Add=1, Delete=2, Modify=4 and Check=8. The field starts as
	 * OperateTypeEnum.NULL, so a caller must pick one of these before the required field is
	 * serialized.
	 */
	@SerializeField(format="Add=1=添加;Delete=2=删除;Modify=4=修改;Check=8=检查", index=7, length = 0, require=true, type=SerializeType.Enum, serverType = "OperateType")
	public OperateTypeEnum operateType = OperateTypeEnum.NULL;

	public FlightVarAttendItemModel() {
		realServiceCode = "10400001";
	}

	@Override
	public FlightVarAttendItemModel clone(){
		// Null is returned if super.clone throws; the error is only logged.
		FlightVarAttendItemModel o = null;
		try {
			o = (FlightVarAttendItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
