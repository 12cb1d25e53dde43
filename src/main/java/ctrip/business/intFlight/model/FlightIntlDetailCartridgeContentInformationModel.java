/*
 * One numbered text entry: indexNo gives its position and cartridgeContent its text, serialized in
 * that order. FlightIntlDetailCartridgeInformationModel keeps a list of these entries.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 文案内容条目
 *
 */
public class FlightIntlDetailCartridgeContentInformationModel extends CtripBusinessBean implements Cloneable{
	/** indexNo */
	@SerializeField( type = SerializeType.Int4, index = 0)
	public int indexNo = 0;
	
	/** 文案内容 */
    @SerializeField(type = SerializeType.Dynamic, index = 1)
    public String cartridgeContent = "";
    
    /**
     * Sets the inherited realServiceCode to a fixed code.
     */
    public FlightIntlDetailCartridgeContentInformationModel() {
        realServiceCode = "11000802";
    }
    
    @Override
    public FlightIntlDetailCartridgeContentInformationModel clone(){
        FlightIntlDetailCartridgeContentInformationModel cloneBean = null;
        try {
            // An int and a String need no deeper copy. On an exception the error is logged and
            // null is returned.
            cloneBean = (FlightIntlDetailCartridgeContentInformationModel) super.clone();
        }catch (Exception e){
            ExceptionLogger.logException("Exception", e);
        }
        
        return cloneBean;
    }
}
