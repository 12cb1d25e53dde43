/*
 * Holds a departing or arriving train group as in the item model, but with a list of list-view
 * section beans and no remark field. The constructor sets non-null defaults, and clone() copies
 * the bean and its section list.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainItemListInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 标签
	 * <br><b>数据格式</b>：
	 * <br>1=出发火车（出发第一段）
	 * <br>2=到达火车（到达后一段）
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = false,
		  format = "1=出发火车（出发第一段）;2=到达火车（到达后一段）",
		  type = SerializeType.Int4,
		  serverType = "")
	public int flag = 0;

	/**
	 * 火车信息
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.List,
		  serverType = "FlightTrainListSectionInformation")
	public ArrayList<FlightTrainListSectionInformationModel> trainSectionList;

	public TrainItemListInformationModel() {
		// realServiceCode here differs from the one set by TrainItemInformationModel, even though
		// the two beans share the same flag field and format.
		realServiceCode = "10002501";
		flag = 0;
		trainSectionList = new ArrayList<FlightTrainListSectionInformationModel>();
	}

	@Override
	public TrainItemListInformationModel clone() {
		TrainItemListInformationModel cloneObject = null;
		try {
			cloneObject = (TrainItemListInformationModel) super.clone();
			// The section list is rebuilt with BeanListCloner so the clone and this bean can
			// change their lists independently.
			cloneObject.trainSectionList = BeanListCloner.cloneBeans(trainSectionList);
		}
		catch (Exception e) {
			// A logged failure yields null when super.clone() itself fails; callers must check the
			// result.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
