/*
 * Response bean carrying a single boolean result, defaulting to false, under the same
 * realServiceCode "95000101" as ActionLogAddRequest. clone() is a plain super.clone(), since the
 * only declared field is a primitive.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Action日志流水返回类
 * */
public class ActionLogAddResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0,type = SerializeType.Default, serverType = "Boolean", require = false , length = 1)
    public boolean result = false;
  
    public ActionLogAddResponse(){
        super();
        realServiceCode = "95000101";
    }
    
    @Override
    public ActionLogAddResponse clone()
    {
        ActionLogAddResponse cloneActionLogAddResponse = null;
		try {
			cloneActionLogAddResponse = (ActionLogAddResponse)super.clone();
		}
		catch (Exception e) {
			// A failed clone is logged and the method returns null.
			ExceptionLogger.logException("Exception", e);
		}    
        return cloneActionLogAddResponse;
    }
}
