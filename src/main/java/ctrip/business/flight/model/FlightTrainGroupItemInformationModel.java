/*
 * Pairs two lists from the flight-list query: flightGroupList, whose items each hold segments and
 * flight intervals, and flightSubClassInforList, whose items are fare policies. Each policy in
 * turn holds per-segment class entries, so cloning this model drives copies two levels deep
 * through BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 查询航班列表航班信息列表
 * 
 * 
 */
public class FlightTrainGroupItemInformationModel extends CtripBusinessBean
		implements Cloneable {
	/** 航班切分 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightTrainItemInformation", type = SerializeType.List)
	public ArrayList<FlightTrainItemInformationModel> flightGroupList = new ArrayList<FlightTrainItemInformationModel>();

	/** 政策 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightTrainGroupPolicyInformation", type = SerializeType.List)
	public ArrayList<FlightTrainGroupPolicyInformationModel> flightSubClassInforList = new ArrayList<FlightTrainGroupPolicyInformationModel>();

	/**
	 * Shares realServiceCode with the other train-group models.
	 */
	public FlightTrainGroupItemInformationModel() {
		this.realServiceCode = "10002501";
	}

	/**
	 * After super.clone, both lists are rebuilt through BeanListCloner. If the first call throws,
	 * the second list keeps what super.clone gave, and the partial copy is still returned because
	 * o is already set.
	 */
	@Override
	public FlightTrainGroupItemInformationModel clone() {
		FlightTrainGroupItemInformationModel o = null;
		try {
			o = (FlightTrainGroupItemInformationModel) super.clone();
			o.flightGroupList = BeanListCloner.cloneBeans(flightGroupList);
			o.flightSubClassInforList = BeanListCloner
					.cloneBeans(flightSubClassInforList);
		} catch (Exception E) {
			ExceptionLogger.logException("Exception", E);
		}
		return o;
	}
}
