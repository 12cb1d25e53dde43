/*
 * Carries one on/off text switch. cartridgeType says which text it controls; its format lists 1 as
 * the airline filter option. cartridgeSwitch uses 0 for on and 1 for off, and cartridgeContent
 * holds the text. The three fields are serialized in index order 0 to 2.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 文案开关信息
 *
 */
public class FlightIntlCartridgeInformationModel extends CtripBusinessBean implements Cloneable{
	/** 筛选航司选项 */
	@SerializeField(type = SerializeType.Int4, index = 0 ,format = "1=筛选航司选项")
	public int cartridgeType = 0;
	
	/** 开关 0=开、1=关;*/
	@SerializeField(type = SerializeType.Int4, index = 1, format = "0=开;1=关")
	public int cartridgeSwitch = 0;
	
	/** 文案内容 */
    @SerializeField(type = SerializeType.Dynamic, index = 2)
    public String cartridgeContent = "";
    
    /**
     * Sets the inherited realServiceCode to a fixed code, the same one the aircraft type model
     * uses.
     */
    public FlightIntlCartridgeInformationModel() {
        realServiceCode = "11000102";
    }
    
    @Override
    public FlightIntlCartridgeInformationModel clone(){
        FlightIntlCartridgeInformationModel cloneBean = null;
        try {
            // With only two ints and a String, the copy from super.clone() needs nothing further.
            cloneBean = (FlightIntlCartridgeInformationModel) super.clone();
        }catch (Exception e){
            // If cloning throws, the error is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        
        return cloneBean;
    }
}
