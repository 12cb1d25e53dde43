/*
 * Copies a domestic cabin-grade record into display fields, keeping the raw grade enum and
 * deriving a display text from its constant name through FlightCommUtil.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.model.FlightInlandGradeDetailInformationModel;

//舱位详情
public class FlightGradeViewModel extends ViewModel{
	public String flightNo = "";//航班号
	public String classGrade4Display = "";//舱位等级
	public String displayClass4Display = "";//舱位等级
	
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.Y;//舱位等级
	
	public String subClass = "";//子舱位
	
	//支持FlightInlandGradeDetailInformationModel向FlightGradeViewModel的转换
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel){
		// Other bean types leave the defaults in place: empty strings and grade Y.
		if (serviceModel instanceof FlightInlandGradeDetailInformationModel){
			FlightInlandGradeDetailInformationModel model = (FlightInlandGradeDetailInformationModel)serviceModel;
			flightNo = model.flightNo;
			classGrade = model.classGrade;
			// name() passes the enum's constant name, e.g. "Y", to the lookup, so model.classGrade
			// must not be null here.
			classGrade4Display = FlightCommUtil.getClassGradeFromFlightClass(model.classGrade.name());
			displayClass4Display =model.displayClass;
			subClass = model.subClass;
		}
	}
}
