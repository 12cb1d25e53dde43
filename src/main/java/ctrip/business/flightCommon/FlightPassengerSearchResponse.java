/*
 * Holds the saved-passenger lookup reply as a single required list of passenger entries. Its
 * service code matches FlightPassengerSearchRequest. clone reassigns the list from BeanListCloner
 * so the copy does not reuse the list reference that super.clone copied.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightPassengerSearchInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 常用乘机人查询
 */
public class FlightPassengerSearchResponse extends CtripBusinessBean implements Cloneable{

    public FlightPassengerSearchResponse()
    {
        super();
        this.realServiceCode="13001301";
    }

    @Override
    public FlightPassengerSearchResponse clone() {
        FlightPassengerSearchResponse cloneObj = null;
        try{
            cloneObj = (FlightPassengerSearchResponse)super.clone();
            cloneObj.passengerInfoList = BeanListCloner.cloneBeans(this.passengerInfoList);
        }
        catch(Exception ex){
            // If super.clone throws, null is returned. If only the list copy throws, the copy
            // keeps sharing the original list.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    /**
     * The list starts empty, so callers can iterate it without a null check.
     */
    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "FlightPassengerSearchInformation", type = SerializeType.List)
    public ArrayList<FlightPassengerSearchInformationModel> passengerInfoList = new ArrayList<FlightPassengerSearchInformationModel>();
}
