/*
 * Builds the request for syncing train cities and stations. It has two required ints, service
 * version and data version, both defaulting to 0. Each is declared as SerializeType.Default with
 * serverType "Int32" and a fixed length of 4, not as SerializeType.Int4 like the other requests
 * here.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 同步火车城市、站点基础资料信息[其它]
 * 
 * 接口code:95001501
 * 
 */
public class OtherTrainStationDataSynchronizeRequest extends CtripBusinessBean implements Cloneable
{

	/* 服务版本号 */
	@SerializeField(require = true, type = SerializeType.Default, serverType = "Int32", length = 4, index = 0, format = "")
	public int serviceVersion = 0;

	/* 数据版本号 */
	@SerializeField(require = true, type = SerializeType.Default, serverType = "Int32", length = 4, index = 1, format = "")
	public int dataVersion = 0;

	public OtherTrainStationDataSynchronizeRequest()
	{
		// Shared with OtherTrainStationDataSynchronizeResponse.
		this.realServiceCode = "95001501";
	}

	@Override
	public OtherTrainStationDataSynchronizeRequest clone()
	{
		OtherTrainStationDataSynchronizeRequest object = null;
		try
		{
			object = (OtherTrainStationDataSynchronizeRequest) super.clone();
		}
		catch (Exception e)
		{
			// If cloning fails, the exception is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
