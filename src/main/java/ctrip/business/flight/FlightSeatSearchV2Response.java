/*
 * Response bean for the seat-selection information query, holding a single list of seat booking
 * information models. The constructor fixes realServiceCode, and clone returns a copy whose list
 * field is reassigned rather than left pointing at the original's list.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightSeatBookInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 新机票选座信息查询
 */
public class FlightSeatSearchV2Response extends CtripBusinessBean implements
        Cloneable {

	public FlightSeatSearchV2Response() {
		realServiceCode = "10001002";
	}

	@Override
	public FlightSeatSearchV2Response clone() {
		FlightSeatSearchV2Response cloneObj = null;
		try {
			cloneObj = (FlightSeatSearchV2Response) super.clone();
			// super.clone() copies the list reference, so without this line both objects would
			// share one ArrayList. If any step throws, the exception is logged and cloneObj is
			// returned as it stands: null, or a copy built only partly.
			cloneObj.flightSeatInfoList = BeanListCloner
					.cloneBeans(this.flightSeatInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}

	@SerializeField(index = 0, type = SerializeType.List, require = true, length = 0, serverType = "FlightSeatBookInformation", format = "")
	public ArrayList<FlightSeatBookInformationModel> flightSeatInfoList = new ArrayList<FlightSeatBookInformationModel>();

}
