/*
 * Wraps a list of SuggestInfoItemModel entries as one serializable List field, and gives it a
 * clone() that does not reuse this object's list reference.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class SuggestInformationModel extends CtripBusinessBean implements Cloneable{

	public SuggestInformationModel(){
		super();
		this.realServiceCode = "30300601";
	}
	
	@SerializeField(format="", index = 0, length = 0, require = false, serverType = "SuggestInfoItem", type = SerializeType.List)
	public java.util.ArrayList<SuggestInfoItemModel> suggestInfoList = new java.util.ArrayList<SuggestInfoItemModel>();
	
	@Override
	public SuggestInformationModel clone(){
		SuggestInformationModel obj = null;
		try{
			obj = (SuggestInformationModel)super.clone();
			// Overwrites the list reference copied by super.clone() with the result of
			// BeanListCloner.cloneBeans; if that throws, the logged copy is still returned,
			// holding the original list.
			obj.suggestInfoList = BeanListCloner.cloneBeans(this.suggestInfoList);
		}catch(Exception ex){
			ExceptionLogger.logException("Exception", ex);
		}
		return obj;
	}
}
