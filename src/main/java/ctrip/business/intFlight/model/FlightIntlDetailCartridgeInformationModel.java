/*
 * Pairs a text switch with its list of text entries. cartridgeType picks the text: 1 is refund and
 * change names, 2 is cabin names and 3 is travel package. cartridgeSwitch is 0 for on and 1 for
 * off, and contentlistList holds the numbered entries. clone() swaps in a list from BeanListCloner
 * so that the copy does not keep the original's list object.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 文案开关及内容信息
 *
 */
public class FlightIntlDetailCartridgeInformationModel extends CtripBusinessBean implements Cloneable{
	/** 文案类型;1=退改签名称设置;2=舱位名称设置;3=旅行套餐（3） */
	@SerializeField(type = SerializeType.Int4, index = 0 , format = "1=退改签名称设置;2=舱位名称设置;3=旅行套餐（3）")
	public int cartridgeType = 0;
	
	/** 开关 0=开、1=关;*/
	@SerializeField(type = SerializeType.Int4, index = 1, format = "0=开;1=关")
	public int cartridgeSwitch = 0;
	
	/** 文案内容 */
	 @SerializeField (serverType = "FlightIntlDetailCartridgeContentInformation", type = SerializeType.List, index = 2, require = false)
	 public ArrayList<FlightIntlDetailCartridgeContentInformationModel> contentlistList =new ArrayList<FlightIntlDetailCartridgeContentInformationModel>();
	 
    /**
     * Sets the inherited realServiceCode to a fixed code.
     */
    public FlightIntlDetailCartridgeInformationModel() {
        realServiceCode = "11000802";
    }
    
    @Override
    public FlightIntlDetailCartridgeInformationModel clone(){
    	FlightIntlDetailCartridgeInformationModel cloneBean = null;
        try {
            cloneBean = (FlightIntlDetailCartridgeInformationModel) super.clone();
            // Replaces the list reference carried over by super.clone() with the list
            // BeanListCloner builds. Without this step, editing entries through one bean would
            // reach the other's list.
            cloneBean.contentlistList = BeanListCloner.cloneBeans(contentlistList);
        }catch (Exception e){
            // A failure here is logged. If it came after super.clone(), the partly copied bean is
            // still returned; otherwise the result is null.
            ExceptionLogger.logException("Exception", e);
        }
        
        return cloneBean;
    }
}
