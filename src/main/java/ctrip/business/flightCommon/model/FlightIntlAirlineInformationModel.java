/*
 * Data bean pairing a ticketing airline's two-character code with the list of frequent-flyer card
 * beans for that airline, both optional. clone copies the bean and then replaces the list with one
 * cloned by BeanListCloner.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightIntlAirlineInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 出票航空公司
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Code2, index = 0)
	public String ticketingAirlineCode = "";

	/**
	 * 该航空公司的所有常旅客信息
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "FlightFFPInformation", type = SerializeType.List, index = 1)
	public ArrayList<FlightFFPInformationModel> fFPInfoList = new ArrayList<FlightFFPInformationModel>();

	public FlightIntlAirlineInformationModel() {
		super();
		realServiceCode = "13001601";
	}

	@Override
	public FlightIntlAirlineInformationModel clone() {
		FlightIntlAirlineInformationModel lo_new = null;
		try {
			lo_new = (FlightIntlAirlineInformationModel) super.clone();
			// Gives the copy its own fFPInfoList; if cloneBeans throws, the copy from
			// super.clone() is still returned, sharing the original list.
			lo_new.fFPInfoList = BeanListCloner
					.cloneBeans(fFPInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
