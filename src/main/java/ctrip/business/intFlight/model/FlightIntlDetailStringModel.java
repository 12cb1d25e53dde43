/*
 * Holds second-level note text: a subtitle and a description, both optional Strings serialized at
 * indexes 0 and 1.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 公告二级文案信息
 *
 */
public class FlightIntlDetailStringModel extends CtripBusinessBean implements Cloneable{
    /** 公告二级标题*/
    @SerializeField (type = SerializeType.Dynamic, index = 0, require = false)
    public String noteSecondTitle = "";
    /** 公告描述*/
    @SerializeField (type = SerializeType.Dynamic, index = 1, require = false)
    public String desc = "";
    
    /**
     * Sets the inherited realServiceCode to a fixed code.
     */
    public FlightIntlDetailStringModel() {
        realServiceCode = "11000802";
    }
    
    @Override
    public FlightIntlDetailStringModel clone(){
    	FlightIntlDetailStringModel cloneBean = null;
        try {
            // Two Strings need no deeper copy. An exception is logged and leaves the method
            // returning null.
            cloneBean = (FlightIntlDetailStringModel) super.clone();
        }catch (Exception e){
            ExceptionLogger.logException("Exception", e);
        }
        
        return cloneBean;
    }
}
