/*
 * Data bean wrapping one required int ID serialized as Int10, with a fixed realServiceCode set in
 * the constructor and a clone that returns a copy or, after logging a failure, null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInforIDInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 编码
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Int10, index = 0)
	public int inforID = 0;

	public FlightInforIDInformationModel() {
		super();
		realServiceCode = "13001401";
	}

	/**
	 * A single int field, so super.clone() is a complete copy.
	 */
	@Override
	public FlightInforIDInformationModel clone() {
		FlightInforIDInformationModel lo_new = null;
		try {
			lo_new = (FlightInforIDInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
