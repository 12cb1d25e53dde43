/*
 * Data bean grouping remark beans under one segment number: an int segmentNo and a list of
 * FlightRemarkInformationModel, both optional. clone copies the bean and then swaps in a cloned
 * remark list.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightFareRemarkInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 段号
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4, index = 0)
	public int segmentNo = 0;

	/**
	 * 产品工作备注列表
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "FlightRemarkInformation", type = SerializeType.List, index = 1)
	public ArrayList<FlightRemarkInformationModel> flightRemarkList = new ArrayList<FlightRemarkInformationModel>();

	public FlightFareRemarkInformationModel() {
		super();
		realServiceCode = "13001601";
	}

	@Override
	public FlightFareRemarkInformationModel clone() {
		FlightFareRemarkInformationModel lo_new = null;
		try {
			lo_new = (FlightFareRemarkInformationModel) super.clone();
			// Without this, the copy and the original would hold one remark list; if cloneBeans
			// throws, the logged copy is still returned with the shared list.
			lo_new.flightRemarkList = BeanListCloner
					.cloneBeans(flightRemarkList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
