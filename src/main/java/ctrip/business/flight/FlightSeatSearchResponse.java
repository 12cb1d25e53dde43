/*
 * Holds seat search results as a required list of seat booking entries, under the same service
 * code as FlightSeatSearchRequest. clone() gives the copy its own cloned list, logs any failure
 * and returns whatever obj holds at that point.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightSeatBookInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightSeatSearchResponse extends CtripBusinessBean implements Cloneable {
	public FlightSeatSearchResponse(){
		realServiceCode = "10001001";
	}
	@SerializeField(index = 0, type = SerializeType.List, require = true, length = 0, serverType = "FlightSeatBookInformation")
	public ArrayList<FlightSeatBookInformationModel> flightSeatInfoList = new ArrayList<FlightSeatBookInformationModel>();

	@Override
	public FlightSeatSearchResponse clone() {
		FlightSeatSearchResponse obj = null;
		try {
			obj = (FlightSeatSearchResponse)super.clone();
			obj.flightSeatInfoList = BeanListCloner.
					cloneBeans(flightSeatInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
