/*
 * Response bean for service code 10001501 that carries airline check-in policies, airport counter
 * details, a notification, the check-in rules text, a Detr token and an integer check time. Each
 * field's @SerializeField index fixes its place, from 0 through 5 in declaration order. The
 * required flag marks the policy list and the rules text as mandatory. clone() builds the copy in
 * steps, reassigning the list and the nested airport model after super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightAirlinePolicyInformationModel;
import ctrip.business.flight.model.FlightCheckInAirportResultInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightCheckInRulesSearchResponse extends CtripBusinessBean implements Cloneable{

	//航空公司值机规定列表
	@SerializeField(format = "",index = 0,length = 0,require = true,serverType = "FlightAirlinePolicyInformation",type = SerializeType.List)
	public ArrayList<FlightAirlinePolicyInformationModel> airlinePolicyList=new ArrayList<FlightAirlinePolicyInformationModel>();
	//机场值机柜台信息
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "FlightCheckInAirportResultInformation",type = SerializeType.NullableClass)
	public FlightCheckInAirportResultInformationModel checkInAirportInfoModel=new FlightCheckInAirportResultInformationModel();
	//提示信息
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String notification="";
	//值机规定
	@SerializeField(format = "",index = 3,length = 0,require = true,serverType = "",type = SerializeType.Dynamic)
	public String attention="";
	//DetrToken
	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "",type = SerializeType.Dynamic)
	public String detrToken="";
	//检查时间
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "",type = SerializeType.Int4)
	public int checkTime=0;


	public FlightCheckInRulesSearchResponse() {
		// Set in the constructor, before any field is filled, so even a default-constructed
		// response names its service.
		realServiceCode = "10001501";
	}

	@Override
	public FlightCheckInRulesSearchResponse clone(){
		FlightCheckInRulesSearchResponse clonedModel = null ;
		try {
			// Fields not reassigned below keep whatever super.clone() put there; Strings are
			// immutable, so sharing them between copies does no harm.
			clonedModel=(FlightCheckInRulesSearchResponse) super.clone();
			clonedModel.airlinePolicyList=BeanListCloner.cloneBeans(airlinePolicyList);
			// The airport model is typed NullableClass, so a null one is skipped rather than
			// dereferenced and stays as super.clone() left it.
			if(this.checkInAirportInfoModel!=null){
				clonedModel.checkInAirportInfoModel=this.checkInAirportInfoModel.clone();
			}
		} catch (Exception e) {
			// Failures are logged and swallowed: if super.clone() failed the result is null, and
			// if a later step failed the partly built copy is returned.
			ExceptionLogger.logException("Exception",e);
		}
		return clonedModel;
	}

}
