/*
 * Describes one flight's cabin grade as a bean with SerializeField metadata: flight number, a
 * FlightClassGradeEnum grade, sub-class code and display name, at indexes 0 to 3. The grade
 * defaults to FlightClassGradeEnum.NULL and the strings to empty, and clone copies through
 * super.clone() and yields null on failure.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 说明：航班的等级信息
 */
public class FlightGradeInformationModel extends CtripBusinessBean implements Cloneable{
    /**
     *航班号	CHARACTER(8)
     */
    @SerializeField(index=0,length=0,require=false,type = SerializeType.Code8)
    public String flightNo = "";

    /**
     *机舱等级类型
     */
    @SerializeField(format="Y=0=经济舱;S=1=超级经济舱;C=2=超级经济舱;F=3=头等舱;CF=9=公务舱 + 头等舱",index=1,length=0,require=false,serverType="FlightClassGrade",type = SerializeType.Enum)
    public FlightClassGradeEnum classGrade= FlightClassGradeEnum.NULL;

    /**
     *子舱位	CHARACTER(2)
     */
    @SerializeField(index=2,length=0,require=false,type = SerializeType.Code2)
    public String subClass = "";

    /**
     *舱位名	DYNAMIC
     */
    @SerializeField(index=3,length=0,require=false,type = SerializeType.Dynamic)
    public String displayClass = "";


    public FlightGradeInformationModel(){
        // Uses the same fixed realServiceCode as FlightDateTimeInformationModel.
        this.realServiceCode ="11000802";
    }

    @Override
    public FlightGradeInformationModel clone() {
        FlightGradeInformationModel result  = null;
        try {
            // No field needs further copying after super.clone(): they are Strings and an enum
            // constant, none of which can be changed in place.
            result = (FlightGradeInformationModel)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
