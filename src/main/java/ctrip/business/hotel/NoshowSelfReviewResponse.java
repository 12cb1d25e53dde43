/*
 * Response bean for the no-show self review, created with service code 15003901 like its request.
 * It reports whether the application succeeded as a boolean, false by default, together with a
 * required result message.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class NoshowSelfReviewResponse extends CtripBusinessBean implements
		Cloneable {
	
	/**
	 * 是否申请成功
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Boolean, index = 0)
	public boolean result = false;
	
	/**
	 * 处理信息
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic, index = 1)
	public String resultMessage = "";
	
	public NoshowSelfReviewResponse(){
		super();
		// Same code as NoshowSelfReviewRequest.
		this.realServiceCode = "15003901";
	}
	
	@Override
	public NoshowSelfReviewResponse clone(){
		NoshowSelfReviewResponse retBean = null;
		try {
			// A boolean and a String need nothing beyond super.clone.
			retBean = (NoshowSelfReviewResponse) super.clone();
			
		} catch (Exception e) {
			// Logged instead of thrown, and the method returns null.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}

	
}
