/*
 * Holds the cabin-grade deduction option text and its support flag, which start empty and false.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;

public class GradeDeducationViewModel extends ViewModel
{
	//按舱等扣款提示选项文本
    public String gradeDeducationOptionText = "";
    //是否支持按舱等扣款
    public boolean isSupportedGradeDeducation = false;

    public GradeDeducationViewModel()
    {
        gradeDeducationOptionText = "";
        isSupportedGradeDeducation = false;
    }
}
