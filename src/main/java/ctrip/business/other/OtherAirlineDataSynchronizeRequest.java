/*
 * Request bean for service code 95001201, the code OtherAirlineDataSynchronizeResponse also uses.
 * It carries two required Int32 values: a service version and the locally held data version.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class OtherAirlineDataSynchronizeRequest extends CtripBusinessBean implements Cloneable
{
	/**
	 * Unlike the Int4 fields in the message beans, these fields use type Default with length 4 and
	 * server type Int32.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int serviceVersion = 0; // /* 服务版本 */

	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int dataVersion = 0; // /* 数据当前本地版本号 */

	public OtherAirlineDataSynchronizeRequest()
	{
		realServiceCode = "95001201";
	}

	@Override
	public OtherAirlineDataSynchronizeRequest clone()
	{
		// Returned as null if super.clone fails.
		OtherAirlineDataSynchronizeRequest result = null;
		try
		{
			result = (OtherAirlineDataSynchronizeRequest) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
