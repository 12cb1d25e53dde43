/*
 * Response bean paired with FlightCheckInSearchRequest under service code 10001901. It holds an
 * int flag and the list of check-in records. The flag's format string says 1 means the client may
 * jump ahead, which applies to a single passenger on a one-way trip. clone() replaces the list
 * reference with what BeanListCloner.cloneBeans returns.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCheckInInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightCheckInSearchResponse extends CtripBusinessBean implements Cloneable{

	//是否可以跳转（单人单程）
	@SerializeField(format = "1:可以跳转（单人单程）",index = 0,length = 0,require = true,serverType = "",type = SerializeType.Int4)
	public int flag=0;
	//值机信息列表
	@SerializeField(format = "",index = 1,length = 0,require = true,serverType = "FlightCheckInInformation",type = SerializeType.List)
	public ArrayList<FlightCheckInInformationModel> flightCheckInInfoList=new ArrayList<FlightCheckInInformationModel>();


	public FlightCheckInSearchResponse() {
		realServiceCode = "10001901";
	}

	@Override
	public FlightCheckInSearchResponse clone(){
		FlightCheckInSearchResponse clonedModel = null ;
		try {
			clonedModel=(FlightCheckInSearchResponse) super.clone();
			// Only the list needs this step; the flag is a primitive and needs no further
			// handling.
			clonedModel.flightCheckInInfoList=BeanListCloner.cloneBeans(flightCheckInInfoList);
		} catch (Exception e) {
			// Errors are logged, not thrown; a null return means super.clone() itself failed.
			ExceptionLogger.logException("Exception",e);
		}
		return clonedModel;
	}

}
