/*
 * Carries the SMS verification-code security policy: whether the credential is temporary, the
 * remaining count (which may legitimately be 0) and the remaining time. All three fields are
 * optional and numbered 0 to 2.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 其他BIZ 获取验证码短信安全策略
 */
public class OtherSecurityPolictyModel extends CtripBusinessBean implements Cloneable {

	public OtherSecurityPolictyModel() {
		super();
		// Set after super() so this code replaces any value the base constructor left in
		// realServiceCode.
		this.realServiceCode = "95003001";
	}
	
	/**
	 * 凭证是否是临时凭证
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isTemporary = false;
	
	/**
	 * 剩余次数，可以为 0 
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int remainingCount = 0;
	
	/**
	 * 剩余时间
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int remainingTime = 0;
	
	/**
	 * Returns a super.clone() copy, and with only primitive fields nothing else needs copying. If
	 * super.clone() throws, the exception is logged and null is returned.
	 */
	@Override
	public OtherSecurityPolictyModel clone() {
		OtherSecurityPolictyModel cloneModel = null;
		try {
			cloneModel = (OtherSecurityPolictyModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}

		return cloneModel;
	}
}
