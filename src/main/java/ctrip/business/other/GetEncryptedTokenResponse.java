/*
 * Response bean for realServiceCode "95009401" carrying a numeric result, an optional string code
 * and message, and the required encrypted token. clone() is a plain super.clone(), which suffices
 * because every field is a primitive or a String; on failure it logs and returns null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GetEncryptedTokenResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * Format text: 0 is success and 1 is failure. resultCode and resultMessage are optional and
	 * may stay empty.
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, serverType = "", require = true, length = 0, format = "0：成功;"
			+ "1：失败")
	public int result = 0;

	@SerializeField(format = "", index = 1, type = SerializeType.Dynamic, serverType = "", require = false, length = 0)
	public String resultCode = "";

	@SerializeField(format = "", index = 2, type = SerializeType.Dynamic, serverType = "", require = false, length = 0)
	public String resultMessage = "";

	@SerializeField(format = "", index = 3, type = SerializeType.Dynamic, serverType = "", require = true, length = 0)
	public String encryptedToken = "";

	public GetEncryptedTokenResponse() {
		super();
		this.realServiceCode = "95009401";
	}

	@Override
	public GetEncryptedTokenResponse clone() {
		GetEncryptedTokenResponse cloneModel = null;
		try {
			cloneModel = (GetEncryptedTokenResponse) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
