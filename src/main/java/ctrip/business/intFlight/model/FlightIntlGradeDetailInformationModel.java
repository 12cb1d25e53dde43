/*
 * Ties a cabin grade to one flight. It holds flightNo, a classGrade enum whose format lists Y, S,
 * C and F and the combined CF, and a classGradeIndex. It also holds the display cabin text and a
 * remark. Only classGradeIndex is marked required for the serializer. classGrade starts as NULL
 * until it is set.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 航班号
     */
    @SerializeField (type = SerializeType.Code8, index = 0, require = false)
    public String flightNo = "";

    /**
     * 0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱
     */
    @SerializeField (serverType = "FlightClassGrade", type = SerializeType.Enum, index = 1, require = false, format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 ")
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    /**
     * 舱等索引
     */
    @SerializeField (type = SerializeType.Int4, index = 2, require = true)
    public int classGradeIndex = 0;

    /**
     * 显示舱位
     */
    @SerializeField (type = SerializeType.Dynamic, index = 3, require = false)
    public String displayClass = "";

    /**
     * 备注
     */
    @SerializeField (type = SerializeType.Dynamic, index = 4, require = false)
    public String remark = "";

    /**
     * Sets the inherited realServiceCode to a fixed code.
     */
    public FlightIntlGradeDetailInformationModel() {
        this.realServiceCode = "11000802";
    }

    @Override
    public FlightIntlGradeDetailInformationModel clone() {
        FlightIntlGradeDetailInformationModel cloneBean = null;
        try {
            // Every field is a String, an int or an enum, so super.clone() gives the full copy. A
            // failure is logged and null is returned.
            cloneBean = (FlightIntlGradeDetailInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneBean;
    }
}
