/*
 * Carries the ad search result: an update time and a list of ad information beans. The constructor
 * gives an empty list, and clone() copies that list through BeanListCloner.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightADInformationsModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightADInfoSearchResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * 更新时间
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int updateTime = 0;

	/**
	 * 广告内容
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.List,
		  serverType = "FlightADInformations")
	public ArrayList<FlightADInformationsModel> aDInformationList;

	public FlightADInfoSearchResponse() {
		realServiceCode = "13003001";
		updateTime = 0;
		// The list starts empty rather than null, so a response with no ads can be iterated
		// directly.
		aDInformationList = new ArrayList<FlightADInformationsModel>();
	}

	@Override
	public FlightADInfoSearchResponse clone() {
		FlightADInfoSearchResponse cloneObject = null;
		try {
			cloneObject = (FlightADInfoSearchResponse) super.clone();
			// The ad list is rebuilt so the clone and this response can change their lists
			// independently; failures are logged and may leave a null result.
			cloneObject.aDInformationList = BeanListCloner.cloneBeans(aDInformationList);
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
