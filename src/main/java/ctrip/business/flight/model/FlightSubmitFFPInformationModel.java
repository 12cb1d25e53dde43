/*
 * Pairs an airline code with a frequent-flyer number, both stored as strings that start empty. The
 * pair is tagged for serialization and stamped with a fixed realServiceCode.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubmitFFPInformationModel extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Code2 type with length 0, unlike the Default fields elsewhere that state their width in
	 * length.
	 */
	@SerializeField(index = 0, type = SerializeType.Code2, length = 0, serverType = "", require = false, format = "")
	public String airlineCode = "";
	@SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, serverType = "", require = false, format = "")
	public String fFPNo = "";

	public FlightSubmitFFPInformationModel() {
		super();
		realServiceCode = "10401002";
	}

	@Override
	public FlightSubmitFFPInformationModel clone() {
		FlightSubmitFFPInformationModel o = null;
		try {
			o = (FlightSubmitFFPInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
