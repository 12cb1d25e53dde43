/*
 * Holds one filter condition as a pair: itemType names what is filtered (1 departure time, 2
 * airport, 3 aircraft type, 4 cabin, 5 airline) and itemValue carries the encoded choices, both
 * marked required. In the annotation's format text, values such as MU|FM,MU|FM put | between
 * options and a comma between two groups.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 筛选参数 对应于国内机票结构体FlightInlandParamsinformationModel。
 */
public class FlightInlandParamsinformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 筛选参数类型 1=起飞时间筛选（0000-0600|0000-0600，0000-0600|0000-0600）；2=机场筛选（出发机场;出发机场|到达机场;到达机场，出发机场;出发机场|到达机场;到达机场）;3=机型筛选（L|M|S，L|M|S）；4=舱位筛选（0|1|2,0|1|2）；5=航空公司筛选（MU|FM,MU|FM） */
    @SerializeField(format = "1=起飞时间筛选（0000-0600|0000-0600，0000-0600|0000-0600）;2=机场筛选（出发机场;出发机场|到达机场;到达机场，出发机场;出发机场|到达机场;到达机场）;3=机型筛选（L|M|S，L|M|S）;4=舱位筛选（0|1|2,0|1|2）;5=航空公司筛选（MU|FM,MU|FM）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int itemType= 0;

    /**
     * 筛选参数值 */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String itemValue= "";

    public FlightInlandParamsinformationModel() {
        realServiceCode = "10002301";
    }

    /**
     * The fields are an int and a String, so super.clone() alone yields a full copy; on an
     * exception it logs and returns null.
     */
    public FlightInlandParamsinformationModel clone()
    {
        FlightInlandParamsinformationModel result= null;
        try
        {
            result= (FlightInlandParamsinformationModel) super.clone();

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
