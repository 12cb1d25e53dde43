/*
 * Response bean for the smart-trip update, using the same realServiceCode as its request. It
 * carries a result code, optional error message and code strings, and an optional
 * TravelOrderInformationModel list as fields 0 to 3. clone() gives the copy a list built by
 * BeanListCloner.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

public class UpdateSmartTripResponse extends CtripBusinessBean implements Cloneable {

	public UpdateSmartTripResponse() {
		realServiceCode = "30300601";
	}
	
	/**
	 * By the format text, 0 means success and 1 failure.
	 */
	@SerializeField(format
			="0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	
	/**
	 * errorMessage and errorCode are both optional and default to empty strings.
	 */
	@SerializeField(format = "",
		index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String errorMessage = "";
	
	
	@SerializeField(format = "",
		index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String errorCode = "";
	
	/**
	 * Optional here, though the same element type is required in UserTravelSearchResponse.
	 */
	@SerializeField(format = "",
			index = 3, length = 0, require = false, serverType = "TravelOrderInformation", type = SerializeType.List)
	public java.util.ArrayList<TravelOrderInformationModel> userActionList = new java.util.ArrayList<TravelOrderInformationModel>();

	
    /**
	 * @Description: to implement cloneable interface
	 * @return UpdateSmartTripResponse
	 */
    @Override
    public UpdateSmartTripResponse clone(){
    	UpdateSmartTripResponse object = null;
		try {
			object = (UpdateSmartTripResponse) super.clone();
			// Runs only after super.clone() succeeds. A cloneBeans exception is logged, and the
			// copy keeps the list super.clone() gave it. Null comes back only if super.clone()
			// fails.
			object.userActionList = BeanListCloner.cloneBeans(userActionList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}

		return object;
    }
}
