/*
 * Builds the request for the base data sync call. It has three required Int4 fields at indexes 0
 * to 2 (service version, data version and data shard), each defaulting to 0. Every field is a
 * primitive int, so a plain super.clone() copies the whole request.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 数据同步code:95100303
 * 
 */
public class OtherSyncBaseDataSearchRequest extends CtripBusinessBean implements Cloneable
{
	/***
	 * 服务版本
	 */
	@SerializeField(length = 0, format = "", index = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;

	/***
	 * 数据版本
	 */
	@SerializeField(length = 0, format = "", index = 1, require = true, type = SerializeType.Int4)
	public int dataVersion = 0;

	/***
	 * 数据分片
	 */
	@SerializeField(length = 0, format = "", index = 2, require = true, type = SerializeType.Int4)
	public int dataFor = 0;

	public OtherSyncBaseDataSearchRequest()
	{
		// This is the same code that OtherSyncBaseDataSearchResponse sets, which pairs the request
		// with its reply.
		this.realServiceCode = "95100303";
	}

	@Override
	public OtherSyncBaseDataSearchRequest clone()
	{
		OtherSyncBaseDataSearchRequest object = null;
		try
		{
			object = (OtherSyncBaseDataSearchRequest) super.clone();
		}
		catch (Exception e)
		{
			// On failure object stays null, and that null is what the caller gets back.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
