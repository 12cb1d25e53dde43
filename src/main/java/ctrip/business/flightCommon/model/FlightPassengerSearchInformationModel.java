/*
 * Identifies a passenger to search for by a required inforID and carries a list of frequent-flyer
 * query entries; clone() copies the bean and rebuilds that list.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 乘机人信息搜索信息
 *
 */
public class FlightPassengerSearchInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightPassengerSearchInformationModel(){
		// Each instance starts with this service code string.
		realServiceCode = "13001301";
	}

	/**
	 * 乘机人ID
	 */
	@SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int10)
	public int inforID = 0;

	/**
	 * FFP查询信息
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="FlightFFPSearchInformation", type=SerializeType.List)
	public ArrayList<FlightFFPSearchInformationModel> fFPInfoList = new ArrayList<FlightFFPSearchInformationModel>();


	/**
	 * 克隆自己
	 */
	@Override
	public FlightPassengerSearchInformationModel clone(){
		FlightPassengerSearchInformationModel model = null;

		try{
			model = (FlightPassengerSearchInformationModel)super.clone();
			// The copy's list is the one BeanListCloner returns, so the copy does not keep the
			// field value super.clone() set; the list is not checked for null.
			model.fFPInfoList = BeanListCloner.cloneBeans(fFPInfoList);
		}catch(Exception e){
			// Failure is logged; the returned value is null, or the copy made before the failure.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
