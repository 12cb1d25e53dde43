/*
 * Response to FlightCheckInSegmentSearchRequest under service code 10001601, holding an optional
 * Detr result and the list of segments found. clone() first clones the Detr model when it is
 * present, then reassigns the list from BeanListCloner.cloneBeans, in that order.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightDetrInformationModel;
import ctrip.business.flight.model.FlightSegmentInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightCheckInSegmentSearchResponse extends CtripBusinessBean implements Cloneable{

	//DETR结果信息
	@SerializeField(format = "",index = 0,length = 0,require = false,serverType = "FlightDetrInformation",type = SerializeType.NullableClass)
	public FlightDetrInformationModel detrInforModel=new FlightDetrInformationModel();
	//行程信息列表
	@SerializeField(format = "",index = 1,length = 0,require = true,serverType = "FlightSegmentInformation",type = SerializeType.List)
	public ArrayList<FlightSegmentInformationModel> flightSegmentList=new ArrayList<FlightSegmentInformationModel>();


	public FlightCheckInSegmentSearchResponse() {
		realServiceCode = "10001601";
	}

	@Override
	public FlightCheckInSegmentSearchResponse clone(){
		FlightCheckInSegmentSearchResponse clonedModel = null ;
		try {
			clonedModel=(FlightCheckInSegmentSearchResponse) super.clone();
			// The Detr model is optional per its annotation, so a null one is skipped instead of
			// raising a NullPointerException.
			if(this.detrInforModel!=null){
				clonedModel.detrInforModel=this.detrInforModel.clone();
			}
			// Runs after the Detr step, so if cloning the Detr model throws, this line never runs
			// and the returned copy keeps the list super.clone() gave it.
			clonedModel.flightSegmentList=BeanListCloner.cloneBeans(flightSegmentList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return clonedModel;
	}

}
