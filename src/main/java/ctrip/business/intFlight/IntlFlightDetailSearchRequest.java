/*
 * Request bean for the version-one detail search: three int fields, all marked required, and a
 * constructor that sets the service code shared with IntlFlightDetailSearchResponse. Its clone
 * needs no extra step because every field is a primitive.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 舱位详情查询
public class IntlFlightDetailSearchRequest extends CtripBusinessBean implements Cloneable 
{	
	/* 服务版本 */
	@SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int serviceVersion = 0;

	/* 行程结果索引 */
	@SerializeField(index = 1, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int shoppingIndex = 0;

	/* 政策索引 */
	@SerializeField(index = 2, type = SerializeType.Default, serverType = "Int32", length = 4, require = true, format = "")
	public int policyIndex = 0;

	public IntlFlightDetailSearchRequest()
	{
		realServiceCode = "11000801";
	}

	@Override
	public IntlFlightDetailSearchRequest clone() 
	{
		// Remains null if super.clone throws; the exception is only logged.
		IntlFlightDetailSearchRequest result = null;
		try 
		{
			result = (IntlFlightDetailSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
