/*
 * Response bean for POI suggestions, sharing its request's realServiceCode. Its single serialized
 * field is the SuggestPoiModel list, and clone() gives the copy a list built by BeanListCloner.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.SuggestPoiModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class SuggestPoiSearchResponse extends CtripBusinessBean implements Cloneable {
	
	public SuggestPoiSearchResponse() {
		realServiceCode = "30300402";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "SuggestPoi", type = SerializeType.List)
	public java.util.ArrayList<SuggestPoiModel> suggestPoisList = new java.util.ArrayList<SuggestPoiModel>();
	
	@Override
	public SuggestPoiSearchResponse clone() { 
		SuggestPoiSearchResponse object = null;
    	try {
    		object = (SuggestPoiSearchResponse)super.clone();
    		// Reached only if super.clone() succeeded. A cloneBeans failure is logged and leaves
    		// the copy's list as super.clone() set it, while a super.clone() failure returns null.
    		object.suggestPoisList = BeanListCloner.cloneBeans(suggestPoisList);
    	} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return object;
	}
}
