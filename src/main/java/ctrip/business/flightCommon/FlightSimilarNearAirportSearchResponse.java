/*
 * Holds the nearby-airport search reply: a result code, a record count and a list of airport or
 * city entries, all marked optional. Its service code matches
 * FlightSimilarNearAirportSearchRequest. clone reassigns the list from BeanListCloner so the copy
 * does not reuse the list reference that super.clone copied.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightPublicAirportInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 临近同级机场城市查询
 */
public class FlightSimilarNearAirportSearchResponse extends CtripBusinessBean implements Cloneable{

    public FlightSimilarNearAirportSearchResponse()
    {
        super();
        this.realServiceCode="13002501";
    }

    @Override
    public FlightSimilarNearAirportSearchResponse clone() {
        FlightSimilarNearAirportSearchResponse cloneObj = null;
        try{
            cloneObj = (FlightSimilarNearAirportSearchResponse)super.clone();
            cloneObj.cityInfoList = BeanListCloner.cloneBeans(this.cityInfoList);
        }
        catch(Exception ex){
            // If super.clone throws, null is returned. If only the list copy throws, the copy
            // still shares cityInfoList.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    /**
     * Per the format, 0 means success and 1 failure, so the default 0 reads as success when the
     * field is absent.
     */
    @SerializeField(format ="0=成功;1=失败",index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    
    /**
     * This count is a separate field; nothing here ties it to cityInfoList.size(), so the two can
     * differ.
     */
    @SerializeField(format ="返回结果数",index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int recordCount = 0;
    
    @SerializeField(format ="",index = 2, length = 0, require = false, serverType = "FlightPublicAirportInformation", type = SerializeType.List)
    public ArrayList<FlightPublicAirportInformationModel> cityInfoList = new ArrayList<FlightPublicAirportInformationModel>();
}
