/*
 * Represents one segment in the international flight list result: a segment id and a list of
 * FlightModel entries at serialization indexes 0 and 1. clone copies the bean, then swaps in a
 * list produced by BeanListCloner.cloneBeans, and returns null if any step throws.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国际机票列表航段信息
 */
public class FlightInfoInListModel extends CtripBusinessBean implements Cloneable{
    /**
     * 航段Id	INTEGER(8)
     */
    @SerializeField(format="",index=0,length=8,require=false,serverType="Int32",type = SerializeType.Default)
    public int segmentInfoNo = 0;


    /**
     * 返回的航班列表
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="Flight",type = SerializeType.List)
    public ArrayList<FlightModel> flightList = new ArrayList<>();

    public FlightInfoInListModel(){
        // This realServiceCode differs from the 11000102 that FlightGradeListInformationModel and
        // FlightIntlBasicFilterSettingModel set.
        this.realServiceCode ="11000101";
    }

    @Override
    public FlightInfoInListModel clone() {
        FlightInfoInListModel result  = null;
        try {
            result = (FlightInfoInListModel)super.clone();
            result.flightList =  BeanListCloner.cloneBeans(this.flightList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
