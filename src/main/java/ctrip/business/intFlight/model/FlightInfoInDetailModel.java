/*
 * Groups the flights of one journey segment in a detail view: a segment id, two transit
 * description strings and a list of FlightInDetailModel, serialized at indexes 0 to 3. clone
 * copies the bean and then gives the copy a list built by BeanListCloner.cloneBeans from the
 * original's flights, returning null if any step throws.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 航程段
 */
public class FlightInfoInDetailModel extends CtripBusinessBean implements Cloneable{

    /**
     * 航程段Id
     */
    @SerializeField(format="",index=0,length=8,require=false,serverType="Int32",type = SerializeType.Default)
    public int segmentInfoNo = 0;

    /**
     * 联程/过境
     */
    @SerializeField(format="",index=1,length=0,require=false,serverType="String",type = SerializeType.Dynamic)
    public String flightTransit = "";

    /**
     * 欧亚联运/过境换乘
     */
    @SerializeField(format="",index=2,length=0,require=false,serverType="String",type = SerializeType.Dynamic)
    public String overTWTransit = "";

    /**
     * 航班信息列表
     */
    @SerializeField(format="",index=3,length=0,require=false,serverType="FlightInDetail",type = SerializeType.List)
    public ArrayList<FlightInDetailModel> flightsList = new ArrayList<>();


    public FlightInfoInDetailModel(){
        // Same realServiceCode as FlightInDetailModel, the element type of flightsList.
        this.realServiceCode ="11000801";
    }

    @Override
    public FlightInfoInDetailModel clone() {
        FlightInfoInDetailModel result  = null;
        try {
            result = (FlightInfoInDetailModel)super.clone();
            // Replaced after super.clone() so the copy holds the list returned by cloneBeans
            // rather than the original's list; the three other fields are an int and Strings.
            result.flightsList = BeanListCloner.cloneBeans(this.flightsList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
