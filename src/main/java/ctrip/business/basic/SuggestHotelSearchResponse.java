/*
 * Response bean for hotel suggestions, with the same realServiceCode as its request. It holds a
 * result code, an optional message string and the list of SugHotelModel suggestions at indexes 0
 * to 2. clone() takes the super.clone() copy and gives it the list that BeanListCloner builds.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.SugHotelModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class SuggestHotelSearchResponse extends CtripBusinessBean implements Cloneable {
	
	public SuggestHotelSearchResponse() {
		realServiceCode = "30300404";
	}
	
	/**
	 * By the format text, 0 means success and 1 failure.
	 */
	@SerializeField(format = "0：成功;1：失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	
	/**
	 * The only field here marked require = false.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String resultMessages = "";
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "SugHotel", type = SerializeType.List)
	public java.util.ArrayList<SugHotelModel> suggestHotelList = new java.util.ArrayList<SugHotelModel>();
	
	@Override
	public SuggestHotelSearchResponse clone() { 
		SuggestHotelSearchResponse object = null;
    	try {
    		object = (SuggestHotelSearchResponse)super.clone();
    		// Runs after a successful super.clone(). If cloneBeans throws, the copy is still
    		// returned with its list field unchanged, while a failing super.clone() yields null.
    		object.suggestHotelList = BeanListCloner.cloneBeans(suggestHotelList);
    	} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return object;
	}
}
