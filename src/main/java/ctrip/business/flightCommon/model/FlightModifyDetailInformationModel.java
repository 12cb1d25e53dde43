/*
 * Describes one flight-change order: the order ID, a platform sequence number, a status int (0
 * unprocessed, 1 processing, 2 succeeded, per its format), the last processing time and a list of
 * basic change records. clone() copies the bean and rebuilds that list through BeanListCloner.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 修改航班信息明细基本信息
 *
 */
public class FlightModifyDetailInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightModifyDetailInformationModel(){
		// Uses the same service code string as FlightModifyCraftInformationModel.
		realServiceCode = "13002701";
	}

	/**
	 * 航班修改基本信息订单编号
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="",type=SerializeType.Int20)
	public long changeOrderID = 0;

	/**
	 * 平台分配编号
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="",type=SerializeType.Int4)
	public int sequenceID = 0;

	/**
	 * 状态
	 */
	@SerializeField(format="0=未处理;1=处理中;2=处理成功", index=2, length=0, require=false, serverType="",type=SerializeType.Int4)
	public int status = 0;

	/**
	 * 最后处理时间
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="",type=SerializeType.DateTime)
	public String lastProcessTime = "";

	/**
	 * 航变基本信息集合
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="FlightBasicModifyInformation", type=SerializeType.List)
	public ArrayList<FlightBasicModifyInformationModel> flightBasicModifyInfoList = new ArrayList<FlightBasicModifyInformationModel>();


	/**
	 * 克隆自己
	 */
	@Override
	public FlightModifyDetailInformationModel clone(){
		FlightModifyDetailInformationModel model = null;

		try{
			model = (FlightModifyDetailInformationModel)super.clone();
			// The list is replaced after super.clone() so the copy holds the list that
			// BeanListCloner returns; no null check is made on the list before this call.
			model.flightBasicModifyInfoList = BeanListCloner.cloneBeans(flightBasicModifyInfoList);
		}catch(Exception e){
			// On failure the error is logged, and the method returns null or whatever copy was
			// made before the failure.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
