/*
 * Builds a request to add or modify saved passengers. operateType chooses the action (per its
 * format, 1 adds and 2 modifies), and passengerInfoList holds the entries to act on. The
 * constructor sets the service code shared with FlightPassengerOperateResponse. clone reassigns
 * the list from BeanListCloner so the copy does not reuse the list reference taken by super.clone.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightPassengerOperateInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 添加/修改常用乘机人
 */
public class FlightPassengerOperateRequest extends CtripBusinessBean implements Cloneable{

    public FlightPassengerOperateRequest()
    {
        super();
        this.realServiceCode="13001401";
    }

    @Override
    public FlightPassengerOperateRequest clone() {
        FlightPassengerOperateRequest cloneObj = null;
        try{
            cloneObj = (FlightPassengerOperateRequest)super.clone();
            cloneObj.passengerInfoList = BeanListCloner.cloneBeans(this.passengerInfoList);
        }
        catch(Exception ex){
            // If super.clone throws, null is returned. If only the list copy throws, the returned
            // copy still shares the original list.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }

    @SerializeField(format ="",index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    
    @SerializeField(format ="1 = Add(I);;2 = Modify(U)",index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateType = 0;
    
    /**
     * The list starts empty rather than null and is marked required, so an empty list is what gets
     * sent when no entries are added.
     */
    @SerializeField(format ="",index = 2, length = 0, require = true, serverType = "FlightPassengerOperateInformation", type = SerializeType.List)
    public ArrayList<FlightPassengerOperateInformationModel> passengerInfoList = new ArrayList<FlightPassengerOperateInformationModel>();
}
