/*
 * Holds one train leg group attached to a flight: a flag telling the departing train (1) from the
 * arriving train (2), a list of train sections and a ticket remark, each tagged with an index for
 * field-ordered serialization. The constructor fills every field with a non-null default, and
 * clone() copies the bean and gives the copy its own section list through BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainItemInformationModel extends CtripBusinessBean implements Cloneable {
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
		  serverType = "FlightTrainSectionInformation")
	public ArrayList<FlightTrainSectionInformationModel> trainSectionList;

	/**
	 * 火车票提示
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String trainTicketRemark;

	/**
	 * A new bean gets an empty list and an empty remark instead of nulls, so sections can be added
	 * at once; flag is reset to 0, which matches neither documented value until a caller sets it.
	 */
	public TrainItemInformationModel() {
		realServiceCode = "10400202";
		flag = 0;
		trainSectionList = new ArrayList<FlightTrainSectionInformationModel>();
		trainTicketRemark = "";
	}

	@Override
	public TrainItemInformationModel clone() {
		TrainItemInformationModel cloneObject = null;
		try {
			cloneObject = (TrainItemInformationModel) super.clone();
			// Copying the list means adding or removing sections on the clone leaves this bean's
			// list untouched; trainTicketRemark needs no copy because String is immutable.
			cloneObject.trainSectionList = BeanListCloner.cloneBeans(trainSectionList);
		}
		catch (Exception e) {
			// If super.clone() throws, cloneObject stays null and null is returned; if the list
			// copy throws, the shallow copy is returned still holding this bean's list.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
