/*
 * Builds display fields for a domestic cabin grade, taking the display name from a caller-supplied
 * list of names instead of from the record.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.flight.model.FlightInlandGradeDetailInformationModel;
import ctrip.foundation.util.StringUtil;

public class FlightInlandGradeViewModel{
	public String flightNo = "";
	public String classGradeForDisplay = "";
	public int classGradeIndex = 0;
	public String displayClass4Display = "";
	
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.Y;
	public String subClass = "";

	// classGrade 为以"|"分隔的舱位显示名称，按 classGradeIndex 取值
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel, String classGrade){
		if (serviceModel instanceof FlightInlandGradeDetailInformationModel){
			FlightInlandGradeDetailInformationModel model = (FlightInlandGradeDetailInformationModel)serviceModel;
			
			flightNo = model.flightNo;
			// The this. prefix is needed because the String parameter classGrade hides the enum
			// field of the same name.
			this.classGrade = model.classGrade;
			this.classGradeIndex = model.classGradeIndex;
			// Split on the pipe, the names are picked by the record's index: with "A|B|C" and
			// index 1 the display is "B". An index at or past the count leaves the previous value.
			// displayClass is copied only when the name string is non-empty.
			if (!StringUtil.isEmpty(classGrade)) {
				String[] arrayGrade = classGrade.split("\\|");
				if (arrayGrade != null && classGradeIndex < arrayGrade.length) {
					this.classGradeForDisplay = arrayGrade[classGradeIndex];
				}
				displayClass4Display = model.displayClass;
			}
		}
	}
}
