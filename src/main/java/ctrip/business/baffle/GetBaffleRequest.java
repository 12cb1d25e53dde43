/*
 * Wraps another business request. hendleBaffleRequest fills the user name, platform code, trimmed
 * token and service code, and puts the original bean's serialized bytes into ctripBusinessBean.
 */
package ctrip.business.baffle;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetBaffleRequest extends CtripBusinessBean {
	/**
	 * The index values fix the serialized order: user_name, platform_code, token, server_code,
	 * then the payload bytes.
	 */
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String user_name;
	/**
	 * This field has no SerializeField annotation, unlike every other field in this class.
	 */
	public Integer user_id;
	
	@SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int platform_code;
	
	@SerializeField(index = 3, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String token;
	
	@SerializeField(index = 4, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String server_code;
	
	@SerializeField(index = 5, format = "", length = 0, require = true, serverType = "", type = SerializeType.ByteArray)
	public byte[] ctripBusinessBean;
}
