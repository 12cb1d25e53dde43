/*
 * Request bean for service code "21010201", asking for one caterer's detail by caterId. Each
 * SerializeField annotation gives a field's index, length, server type and required flag, and
 * caterId is the only required field. clone returns a shallow copy, which covers every field since
 * they are all ints or strings. If cloning fails, clone logs the exception and returns null.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictCaterDetailSearchRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictCaterDetailSearchRequest()
	{
		this.realServiceCode = "21010201";
	}

		@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
		public int serviceVersion = 0;
		
		@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
		public int caterId = 0;
		
		@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int flag = 0;
		
		@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		public String extension = "";
	

	@Override
	public DistrictCaterDetailSearchRequest clone()
	{
		DistrictCaterDetailSearchRequest clone = null;
		try
		{
			clone = (DistrictCaterDetailSearchRequest) super.clone();		
		} 
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return clone;
	}
	
	
}
