/*
 * Request bean for service code 95100305, matched by OtherBusinessDataSynchronizeResponse. It
 * carries a service version, a local data version and an extra dataFor value, all Default-typed
 * Int32 fields of length 4.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class OtherBusinessDataSynchronizeRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int serviceVersion = 0; // /* 服务版本 */

	@SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int dataVersion = 0; // /* 数据当前本地版本号 */

	/**
	 * Unlike the two fields above, this one is marked require = false and has no comment; it keeps
	 * 0 unless set.
	 */
	@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
	public int dataFor = 0;

	public OtherBusinessDataSynchronizeRequest()
	{
		realServiceCode = "95100305";
	}

	@Override
	public OtherBusinessDataSynchronizeRequest clone()
	{
		// Null is returned after logging if super.clone throws.
		OtherBusinessDataSynchronizeRequest result = null;
		try
		{
			result = (OtherBusinessDataSynchronizeRequest) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
