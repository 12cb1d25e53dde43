/*
 * Groups one itinerary segment of a domestic flight package: its number, the list of flight
 * details, an optional segment date and grade model, the airlines involved, an optional train leg,
 * and note ID and remark strings. clone first takes super.clone(). It then reassigns both list
 * fields through BeanListCloner.cloneBeans and the two nullable nested models through their own
 * clone(), so copying a segment reaches every container it owns.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightSegmentDateInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒旅-服务-机票动态组国内航段信息和销售详细价格信息
 * */
public class FlightInlandSegmentInforModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 航段索引
	 * 非空
	 * */ 
	@SerializeField(type = SerializeType.Int4, index = 0, require = true, serverType = "", length = 0, format = "")
	public int segmentNo = 0;
	/**
	 * 航段详细信息
	 * 非空
	 * */ 
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandDetailInformation", 
			index = 1, require = true, length = 0, format = "")
	public ArrayList<FlightInlandDetailInformationModel> flightList = 
		new ArrayList<FlightInlandDetailInformationModel>();
	/**
	 * 航段日期和舱位信息
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.NullableClass, serverType = "FlightSegmentDateInformation", 
			index = 2, require = false, length = 0, format = "")
	public FlightSegmentDateInformationModel segmentInfoModel = new FlightSegmentDateInformationModel();
	/**
	 * 多个航空公司信息
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandAirlineInformation", 
			index = 3, require = false, length = 0, format = "")
	public ArrayList<FlightInlandAirlineInformationModel> airlineInfoList = 
		new ArrayList<FlightInlandAirlineInformationModel>();
	/**
	 * 火车行程信息
	 * */ 
	@SerializeField(type = SerializeType.NullableClass, serverType = "TrainItemInformation", 
			index = 4, require = false, length = 0, format = "")
	public TrainItemInformationModel trainInfoModel = new TrainItemInformationModel();
	/**
	 * 备注ID
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 5, require = false, serverType = "", length = 0, format = "")
	public String noteIDs = "";
	/**
	 * 特殊备注
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 6, require = false, serverType = "", length = 0, format = "")
	public String remark = "";
	
    public FlightInlandSegmentInforModel() {
        // This is the itinerary service code shared with the policy, price and promotion models.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandSegmentInforModel clone() {
    	FlightInlandSegmentInforModel cloneModel = null;
        try {
            // If this call throws, cloneModel stays null and the method returns null.
            cloneModel = (FlightInlandSegmentInforModel)super.clone();
            // The two list fields and two nested models are the only reassignments. segmentNo,
            // noteIDs and remark come from super.clone() unchanged.
            cloneModel.flightList = 
            	BeanListCloner.cloneBeans(flightList);
            // segmentInfoModel and trainInfoModel are both NullableClass fields, so each is cloned
            // only when present. A null one keeps what super.clone() gave it.
            if (segmentInfoModel != null) {
            	cloneModel.segmentInfoModel = 
            		segmentInfoModel.clone();
            }
            cloneModel.airlineInfoList = 
            	BeanListCloner.cloneBeans(airlineInfoList);
            // This is the same null guard as above, applied to the train leg.
            if (trainInfoModel != null) {
            	cloneModel.trainInfoModel = 
            		trainInfoModel.clone();
            }
        } catch (Exception e) {
        	// This handler is reached if any step throws, and steps already done stay applied. For
        	// example, a failure while cloning airlineInfoList returns a copy with flightList and
        	// segmentInfoModel replaced but trainInfoModel not.
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }	

}
