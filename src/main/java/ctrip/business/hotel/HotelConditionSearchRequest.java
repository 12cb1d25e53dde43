/*
 * Requests filter condition data for a city, with an optional district id and a dataFor selector.
 * It shares its realServiceCode with HotelConditionSearchResponse. clone is a field copy, which is
 * enough because every field is an int.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelConditionSearchRequest extends CtripBusinessBean implements Cloneable
{
	public HotelConditionSearchRequest() {
		realServiceCode = "15100002"; 
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int distinctID = 0;
	
	/**
	 * The format text names only the value 1, a brand query, while the field default is 0.
	 */
	@SerializeField(format = "1=品牌查询", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int dataFor = 0;

	@Override
	public HotelConditionSearchRequest clone() {
		HotelConditionSearchRequest thisClass = null;

		try
		{
			thisClass = (HotelConditionSearchRequest) super.clone();

		}
		catch(Exception ex)
		{
			// On failure the exception is logged and null is returned.
			ExceptionLogger.logException("Exception", ex);
		}

		return thisClass;
	}
}
