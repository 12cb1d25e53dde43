/*
 * Request bean holding a service version and a list of ActionLogModel entries, tagged with
 * realServiceCode "95000101", the same code ActionLogAddResponse sets. The constructor sets that
 * code. clone() makes a copy through super.clone() and then gives the copy the list returned by
 * BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.ActionLogModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * Action日志流水
 * */
public class ActionLogAddRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0,type = SerializeType.Default, serverType = "Int32", require = true , length = 4)
    public int serviceVersion = 0;
  
    @SerializeField(format = "", index = 1,type = SerializeType.List, serverType = "ActionLog", require = true, length = 0)
    public ArrayList<ActionLogModel> actionLogList = new ArrayList<ActionLogModel>();
  
    public  ActionLogAddRequest(){
        super();
        realServiceCode = "95000101";
    }
    
    @Override
    public ActionLogAddRequest clone()
    {
        ActionLogAddRequest cloneActionLogAddRequest = null;
		try {
			cloneActionLogAddRequest = (ActionLogAddRequest)super.clone();     
			// The copy's list is reassigned to whatever cloneBeans returns, instead of keeping the
			// value super.clone() left in the field.
			cloneActionLogAddRequest.actionLogList = BeanListCloner.cloneBeans(actionLogList);
		}
		catch (Exception e) {
			// Failures are only logged: if super.clone() threw, null is returned, and if
			// cloneBeans threw, the copy comes back with its list field unchanged.
			ExceptionLogger.logException("Exception", e);
		}    
        return cloneActionLogAddRequest;
    }
}
