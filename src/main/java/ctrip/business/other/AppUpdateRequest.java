/*
 * Request bean with an optional AppUpdateHeaderModel and a needIntegratedPKG flag, sent under
 * realServiceCode "80000000" like AppUpdateResponse. Its clone() copies through super.clone() and
 * then replaces the header with the header's own clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.AppUpdateHeaderModel;
import ctrip.business.privateClass.ExceptionLogger;

public class AppUpdateRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0,type = SerializeType.NullableClass, serverType = "AppUpdateHeader", require = false, length = 0)
	public AppUpdateHeaderModel appUpdateHeaderModel = new AppUpdateHeaderModel();
	
	/**
	 * The format text says this stays false except when merging a native differential package has
	 * failed.
	 */
	@SerializeField(index = 1,type = SerializeType.Boolean, serverType = "", require = true , length = 0, format = "常态为false，只有在native差分合包失败的情况下传True")
	public boolean needIntegratedPKG = false;
	
	public  AppUpdateRequest(){
		super();
		realServiceCode = "80000000";
	}

	@Override
    public AppUpdateRequest clone()
    {
		AppUpdateRequest cloneRequest = null;
		try {
			cloneRequest = (AppUpdateRequest)super.clone();
			
			// Skipping a null header avoids a NullPointerException that the catch below would only
			// log, leaving the copy with the field as super.clone() set it.
			if(this.appUpdateHeaderModel != null) {
				cloneRequest.appUpdateHeaderModel = appUpdateHeaderModel.clone();
			}
		}
		catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		    
        return cloneRequest;
    }
}
