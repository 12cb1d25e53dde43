/*
 * Request bean for service code 95001401, shared with OtherAirportCityDataSynchronizeResponse. It
 * sends a required service version and the local data version, each a Default-typed field of
 * length 4 with server type Int32.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class OtherAirportCityDataSynchronizeRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int serviceVersion = 0; // /* 服务版本 */

	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int dataVersion = 0; // /* 数据当前本地版本号 */

	public OtherAirportCityDataSynchronizeRequest()
	{
		realServiceCode = "95001401";
	}

	@Override
	public OtherAirportCityDataSynchronizeRequest clone()
	{
		// Stays null, and is returned that way, when super.clone throws.
		OtherAirportCityDataSynchronizeRequest result = null;
		try
		{
			result = (OtherAirportCityDataSynchronizeRequest) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
