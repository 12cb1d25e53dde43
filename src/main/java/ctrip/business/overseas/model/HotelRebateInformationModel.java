/*
 * Holds the text shown for a cashback offer: a required main title and an optional subtitle, both
 * strings that default to empty. The constructor sets realServiceCode to 17000301, and clone
 * returns a copy or null if copying throws.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRebateInformationModel  extends  CtripBusinessBean implements Cloneable{
	/**现返独白题目
	 */	
	@SerializeField(format="",index = 0, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String mainTitle = "";
	/**独白
	 */	
	@SerializeField(format="",index = 1, require = false,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String subTitle = "";
	
	@Override
	public HotelRebateInformationModel clone(){
		HotelRebateInformationModel model = null;
		try {
			model = (HotelRebateInformationModel) super.clone();
		} catch (Exception e) {
			// The exception is logged, not rethrown.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelRebateInformationModel()
	{
		realServiceCode = "17000301";
	}
}
