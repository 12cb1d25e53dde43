/*
 * Departure and arrival station pair, held as two required Int32 ids of length 10 that both start
 * at 0. It sets the same realServiceCode as the contact, insurance and invoice models.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 起始站信息
 */
public class StationInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 起始站信息
	 */
	public StationInfoModel() {
		realServiceCode = "25100601";
	}

	@Override
	public StationInfoModel clone() {
		StationInfoModel newModel = null;

		try {
			// Both fields are ints, so super.clone gives a full copy; if it throws, the exception
			// is logged and null is returned.
			newModel = (StationInfoModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 出发站ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int departureStationID = 0;

	/**
	 * 到达站ID
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int arrivalStationID = 0;
};
