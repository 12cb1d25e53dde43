/*
 * Holds one entry of a flight's cabin-grade list: flight number, a FlightClassGradeEnum grade and
 * a display name, at serialization indexes 0 to 2. Unlike FlightGradeInformationModel it has no
 * sub-class field, marks classGrade as require=true, and its enum format string lists the code
 * before the letter.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 说明：航班舱等列表的信息
 */
public class FlightGradeListInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 航班号
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";

    /**
     * 机舱等级类型
     */
    @SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", index = 1, length = 0, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    /**
     * 舱位名
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String displayClass = "";


    public FlightGradeListInformationModel()
    {
        // Shares this realServiceCode with FlightIntlBasicFilterSettingModel.
        this.realServiceCode ="11000102";
    }

    @Override
    public FlightGradeListInformationModel clone()
    {
        // Declared without a value, so the catch must assign null for result to be definitely
        // assigned at the return.
        FlightGradeListInformationModel result;
        try
        {
            result = (FlightGradeListInformationModel) super.clone();
        }
        catch (Exception e)
        {
            result = null;
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
