/*
 * Request bean for service code "21000101", asking for a district's detail by districtId.
 * serviceVersion and districtId are marked required. Screen height, screen width, device name,
 * flag and extension are optional. clone returns a shallow copy, which covers every field since
 * they are all ints or strings. If cloning fails, clone logs the exception and returns null.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictDetailSearchRequest extends CtripBusinessBean implements Cloneable
{
	public DistrictDetailSearchRequest()
	{
		this.realServiceCode = "21000101";
	}

		@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
		public int serviceVersion = 0;
		
		@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
		public int districtId = 0;
		
		/**
		 * Screen height and width allow length 4 each, while districtId allows 10.
		 */
		@SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
		public int screenHeight = 0;
		
		@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
		public int screenWidth = 0;
		
		/**
		 * deviceName and extension are Dynamic strings with length 0, unlike the fixed-length
		 * Int32 fields.
		 */
		@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		public String deviceName = "";
		
		@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
		public int flag = 0;
		
		@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		public String extension = "";
	

	@Override
	public DistrictDetailSearchRequest clone()
	{
		DistrictDetailSearchRequest clone = null;
		try
		{
			clone = (DistrictDetailSearchRequest) super.clone();		
		} 
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return clone;
	}
	
	
}
