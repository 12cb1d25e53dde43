/*
 * Request bean sending a service version, a channel type, a business type and an auth token under
 * realServiceCode "95009401", the code GetEncryptedTokenResponse also sets. Every field is an int
 * or a String, so clone() is a shallow super.clone() that logs and returns null on failure.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GetEncryptedTokenRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, type = SerializeType.Int4, serverType = "", require = true, length = 0)
	public int serviceVersion = 0;

	/**
	 * The format text lists MAIN, YOUTHS, WEB, H5 and OTHER as channel values; the field is
	 * optional and starts empty.
	 */
	@SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "", require = false, length = 0, format = "MAIN: 携程主APP；"
			+ ";"
			+ "YOUTHS: 青春版APP；"
			+ ";"
			+ "WEB: Online；"
			+ ";"
			+ "H5： H5；"
			+ ";"
			+ "OTHER: 其他")
	public String channelType = "";

	/**
	 * Required; the only value the format text lists is Other.
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "", require = true, length = 0, format = "Other：其他")
	public String bizType = "";

	@SerializeField(format = "", index = 3, type = SerializeType.Dynamic, serverType = "", require = true, length = 0)
	public String authToken = "";

	public GetEncryptedTokenRequest() {
		super();
		this.realServiceCode = "95009401";
	}

	@Override
	public GetEncryptedTokenRequest clone() {
		GetEncryptedTokenRequest cloneModel = null;
		try {
			cloneModel = (GetEncryptedTokenRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
