/*
 * Holds a landmark name and its list of BasicCoordinateModel points, both required, at indices 0
 * and 1. clone gives the copy the coordinate list that BeanListCloner returns.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 地标信息
 */
public class EventLandMarkModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 地标名称
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String landMarkName = "";
	/**
	 * 坐标信息
	 */
	@SerializeField(index = 1, type = SerializeType.List, require = true, length = 0, serverType = "BasicCoordinate", format = "")
	public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();

	/**
	 * Sets the fixed realServiceCode for every landmark instance.
	 */
	public EventLandMarkModel() {
		this.realServiceCode = "15003101";
	}

	@Override
	public EventLandMarkModel clone() {
		EventLandMarkModel out = null;
		try {
			out = (EventLandMarkModel) super.clone();
			// Replaces the list reference taken over by super.clone, so the copy holds the list
			// that cloneBeans returns.
			out.coordinateItemList = BeanListCloner.cloneBeans(coordinateItemList);
		} catch (Exception e) {
			// Null comes back only when super.clone threw. If cloneBeans threw, the copy still
			// holds the original's list reference.
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
