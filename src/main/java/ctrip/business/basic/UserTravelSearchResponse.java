/*
 * Response bean for the user travel search, paired with its request by realServiceCode. It holds a
 * result code and a required TravelOrderInformationModel list at indexes 0 and 1. clone() gives
 * the copy a list built by BeanListCloner.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class UserTravelSearchResponse extends CtripBusinessBean implements Cloneable {

	public UserTravelSearchResponse() {
		realServiceCode = "30300101";
	}
	
	/**
	 * By the format text, 0 means success and 1 failure.
	 */
	@SerializeField(format
			="0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	
	@SerializeField(
			format="", index = 1, length = 0, require = true, serverType = "TravelOrderInformation", type = SerializeType.List)
	public java.util.ArrayList<TravelOrderInformationModel> userActionList = new java.util.ArrayList<TravelOrderInformationModel>();
	
	
    @Override
    public UserTravelSearchResponse clone(){
    	UserTravelSearchResponse object = null;
		try {
			object = (UserTravelSearchResponse) super.clone();
			// Only runs if super.clone() succeeded. If cloneBeans throws, the copy is returned
			// with its list unchanged, and a super.clone() failure returns null.
			object.userActionList = BeanListCloner.cloneBeans(userActionList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}

		return object;
    }
}
