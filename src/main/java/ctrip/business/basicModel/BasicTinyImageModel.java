/*
 * Holds an image URL and an image title, both optional Strings, and copies itself through a plain
 * super.clone().
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 基础图片模型
 */
public class BasicTinyImageModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * serverType is String here, where most other Dynamic fields in these models leave serverType
	 * empty.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=false,serverType = "String",index=0)
	public String imageUrl = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=false,serverType = "String",index=1)
	public String imageTitle = "";
	
	public BasicTinyImageModel(){
		// Same realServiceCode, 99000001, as BasicPassengerSettingModel and BasicPriceModel.
		realServiceCode = "99000001";
	}
	
	
	@Override
	public BasicTinyImageModel clone() {
		BasicTinyImageModel newModel = null;
		try {
			// On failure the exception is logged and null is returned.
			newModel = (BasicTinyImageModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
