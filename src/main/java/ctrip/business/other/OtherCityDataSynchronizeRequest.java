/*
 * Request bean for service code 95001001, also used by OtherCityDataSynchronizeResponse. It has
 * the same three required fields as the canton request: service version, local data version and
 * dataFor.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class OtherCityDataSynchronizeRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int serviceVersion = 0; // /* 服务版本 */

	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int dataVersion = 0; // /* 数据当前本地版本号 */

	/**
	 * As in the canton request, this field has length 10 where the two fields before it have
	 * length 4.
	 */
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int dataFor = 0;

	public OtherCityDataSynchronizeRequest()
	{
		realServiceCode = "95001001";
	}

	@Override
	public OtherCityDataSynchronizeRequest clone()
	{
		// Null is returned if super.clone throws.
		OtherCityDataSynchronizeRequest result = null;
		try
		{
			result = (OtherCityDataSynchronizeRequest) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
