/*
 * Holds one flight option in the flight-list query. It carries a list of segment models, a list of
 * flight-interval models, a special-request note-id string and a remark. It is the element type of
 * FlightTrainGroupItemInformationModel.flightGroupList, and its clone copies both of its lists the
 * same way that parent copies its own.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 查询航班列表航班信息
 * 
 * 
 */
public class FlightTrainItemInformationModel extends CtripBusinessBean
		implements Cloneable {
	/** 航段信息 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightMutilSectionInformation", type = SerializeType.List)
	public ArrayList<FlightMutilSectionInformationModel> flightMutilSectionList = new ArrayList<FlightMutilSectionInformationModel>();

	/** 飞行区间 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "TrainItemListInformation", type = SerializeType.List)
	public ArrayList<TrainItemListInformationModel> trainInfoList = new ArrayList<TrainItemListInformationModel>();

	/** 特殊要求备注 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteIDs = "";

	/** 特殊备注内容 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";

	/**
	 * Same realServiceCode as the other train-group models.
	 */
	public FlightTrainItemInformationModel() {
		this.realServiceCode = "10002501";
	}

	/**
	 * Starts with super.clone, then rebuilds the two lists in order; the two Strings need no
	 * further copying. If the segment-list copy throws, trainInfoList stays as super.clone left it
	 * and the partial copy is returned. A super.clone failure returns null.
	 */
	@Override
	public FlightTrainItemInformationModel clone() {
		FlightTrainItemInformationModel o = null;
		try {
			o = (FlightTrainItemInformationModel) super.clone();
			// The segment list is rebuilt through BeanListCloner rather than kept as super.clone
			// set it.
			o.flightMutilSectionList = BeanListCloner
					.cloneBeans(flightMutilSectionList);
			o.trainInfoList = BeanListCloner.cloneBeans(trainInfoList);
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
