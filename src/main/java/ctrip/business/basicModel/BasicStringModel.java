/*
 * Wraps one optional string, content, and copies itself through a plain super.clone().
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 基础字符串模型
 */
public class BasicStringModel  extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=false,serverType = "",index=0)
	public String content = "";
	
	
	public BasicStringModel(){
		// Each new instance gets realServiceCode 10400202.
		realServiceCode = "10400202";
	}
	
	
	@Override
	public BasicStringModel clone() {
		BasicStringModel newModel = null;
		try {
			// A failing super.clone() is logged and null is returned.
			newModel = (BasicStringModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
