/*
 * Response bean for service code 95008901 with four required fields, indexed 0 to 3: a ticket
 * string, a uID string, an Int4 return code and a Dynamic return message.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class NonMemberRegisterAndLoginResponse extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String ticket = ""; // /* ticket */

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String uID = ""; // /* uID */

	/**
	 * The only numeric field is declared with server type Int32 and serialized type Int4, and it
	 * stays 0 until set.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int returnCode = 0; // /* ReturnCode */

	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String returnMessage = ""; // /* ReturnMessage */

	public NonMemberRegisterAndLoginResponse()
	{
		realServiceCode = "95008901";
	}

	@Override
	public NonMemberRegisterAndLoginResponse clone()
	{
		// If super.clone throws, the exception is logged and clone returns null.
		NonMemberRegisterAndLoginResponse result = null;
		try
		{
			result = (NonMemberRegisterAndLoginResponse) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
