/*
 * Builds a duplicate-order check request from a service version, a list of flight entries and a
 * list of passenger entries; both lists are marked required. Its service code matches
 * FlightRepeatOrderCheckResponse. clone takes a field-by-field copy and then reassigns each list
 * in turn from BeanListCloner, so the copy does not reuse the original list references.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightPublicRepeatCheckInformationModel;
import ctrip.business.flightCommon.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 重复订单检验
 */
public class FlightRepeatOrderCheckRequest extends CtripBusinessBean implements Cloneable{

    public FlightRepeatOrderCheckRequest()
    {
        super();
        this.realServiceCode="13001201";
    }

    @Override
    public FlightRepeatOrderCheckRequest clone() {
        FlightRepeatOrderCheckRequest cloneObj = null;
        try{
            cloneObj = (FlightRepeatOrderCheckRequest)super.clone();
            cloneObj.flightInfoList = BeanListCloner.cloneBeans(this.flightInfoList);
            // The passenger list is reassigned after the flight list. If this call throws, the
            // returned copy has its own flight list but still shares the passenger list.
            cloneObj.passengerInfoList = BeanListCloner.cloneBeans(this.passengerInfoList);
        }
        catch(Exception ex){
            // If super.clone throws, cloneObj stays null and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;//服务版本
    
    /**
     * Both lists start empty, so a request built without adding entries sends empty lists, not
     * nulls.
     */
    @SerializeField(format ="",index = 1, length = 0, require = true, serverType = "FlightPublicRepeatCheckInformation", type = SerializeType.List)
    public ArrayList<FlightPublicRepeatCheckInformationModel> flightInfoList = new ArrayList<FlightPublicRepeatCheckInformationModel>();//航班信息
    
    @SerializeField(format ="",index = 2, length = 0, require = true, serverType = "FlightRepeatCheckPassengerInformation", type = SerializeType.List)
    public ArrayList<FlightRepeatCheckPassengerInformationModel> passengerInfoList = new ArrayList<FlightRepeatCheckPassengerInformationModel>();//乘客信息
	
}
