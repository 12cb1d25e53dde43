/*
 * Response bean with an int result, a message and an optional AppUpdateInfoModel, tagged with
 * realServiceCode "80000000" to match AppUpdateRequest. clone() copies via super.clone() and then
 * swaps in a clone of the info model when one is present.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.AppUpdateInfoModel;
import ctrip.business.privateClass.ExceptionLogger;

public class AppUpdateResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * The format text lists only 0 and 1; the message field's text pairs 0 with success and 1 with
	 * a failure description carried in resultMessage.
	 */
	@SerializeField(index = 0,type = SerializeType.Int4, serverType = "", require = true , length = 0, format = "0,1")
	public int result = 0;
	
	@SerializeField(index = 1,type = SerializeType.Dynamic, serverType = "", require = true , length = 0, format = "0=Success, 1=失败描述")
	public String resultMessage = "";
	
	@SerializeField(format = "", index = 2,type = SerializeType.NullableClass, serverType = "AppUpdateInfo", require = false, length = 0)
	public AppUpdateInfoModel appUpdateInfoModel = new AppUpdateInfoModel();
	
	public  AppUpdateResponse(){
		super();
		realServiceCode = "80000000";
	}

	@Override
    public AppUpdateResponse clone()
    {
		AppUpdateResponse cloneResponse = null;
		try {
			cloneResponse = (AppUpdateResponse)super.clone();
			
			// A null info model is left alone, so clone() does not hit a NullPointerException on
			// it.
			if(this.appUpdateInfoModel != null) {
				cloneResponse.appUpdateInfoModel = appUpdateInfoModel.clone();
			}
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		    
        return cloneResponse;
    }
}
