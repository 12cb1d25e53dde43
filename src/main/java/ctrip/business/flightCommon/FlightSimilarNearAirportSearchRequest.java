/*
 * Builds a search for nearby airports or cities from a keyword. searchMode chooses whether cities
 * or airports come back, and channelType chooses domestic or international. All four fields are
 * marked required. clone is a shallow copy, which is enough for ints and a String.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 临近同级机场城市查询
 */
public class FlightSimilarNearAirportSearchRequest extends CtripBusinessBean implements Cloneable{

    public FlightSimilarNearAirportSearchRequest()
    {
        super();
        this.realServiceCode="13002501";
    }

    @Override
    public FlightSimilarNearAirportSearchRequest clone() {
        FlightSimilarNearAirportSearchRequest cloneObj = null;
        try{
            cloneObj = (FlightSimilarNearAirportSearchRequest)super.clone();
        }
        catch(Exception ex){
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    
    @SerializeField(format ="",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String keyword = "";
    
    /**
     * Per the format, 0 returns cities and 1 returns airports. The default 0 therefore asks for
     * cities.
     */
    @SerializeField(format ="临近机场匹配模式，0：返回城市，1：返回机场",index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int searchMode = 0;
    
    /**
     * Here 0 means domestic and 1 international, while sourceType in FlightOrderModifyV2Request
     * uses 1 and 2 for the same split.
     */
    @SerializeField(format ="0=国内机票;1=国际机票",index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int channelType = 0;
    
}
