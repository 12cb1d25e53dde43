/*
 * Represents one order remark as three required string fields, serialized in order 0 to 2: a key,
 * a remark id and a title. The constructor sets realServiceCode to 17000301. clone copies through
 * the superclass and returns null if that fails.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelOrderRemarkModel  extends  CtripBusinessBean implements Cloneable{
	/**key
	 */	
	@SerializeField(format="",index = 0, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String key = "";
	/**值ID
	 */	
	@SerializeField(format="",index = 1, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String remarkId = "";
	/**值Title
	 */	
	@SerializeField(format="",index = 2, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String title = "";
	
	@Override
	public HotelOrderRemarkModel clone(){
		HotelOrderRemarkModel model = null;
		try {
			model = (HotelOrderRemarkModel) super.clone();
		} catch (Exception e) {
			// The exception is only logged, which leaves a null result.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelOrderRemarkModel()
	{
		realServiceCode = "17000301";
	}

}
