/*
 * Pairs a flight number with a cabin grade enum and a display string for that class.
 * FlightInlandChangePolicyDetailInformationModel holds a list of these as gradesList.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangeGradeDetailInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangeGradeDetailInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	@SerializeField(index = 0, type = SerializeType.Code8)
	public String flightNo = "";
	/**
	 * The format maps wire numbers to grades: 0 Y economy, 1 S premium economy, 2 C business, 3 F
	 * first, and 9 CF for business plus first. Values 4 to 8 are not listed.
	 */
	@SerializeField(index = 1, type = SerializeType.Enum, serverType = "FlightClassGrade", format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱")
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
	@SerializeField(index = 2, type = SerializeType.Dynamic)
	public String displayClass = "";

	/**
	 * Returns super.clone(), or logs the exception and returns null if cloning throws.
	 */
	@Override
	public FlightInlandChangeGradeDetailInformationModel clone() {Object model=null;try{
		model=(FlightInlandChangeGradeDetailInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandChangeGradeDetailInformationModel) model;
	}
}
