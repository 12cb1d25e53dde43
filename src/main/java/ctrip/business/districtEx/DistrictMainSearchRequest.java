/*
 * Carries the search parameters as public fields: a district id, coordinates, an in-China flag,
 * device and screen details, a page code, and the shared flag and extension fields. Each field has
 * a SerializeField annotation that gives its index, length, server type and serialization kind.
 * The constructor fixes realServiceCode, and clone copies the bean through super.clone() with no
 * further steps.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictMainSearchRequest extends CtripBusinessBean implements Cloneable 
{
	public DistrictMainSearchRequest()
	{
		// DistrictMainSearchResponse sets the same value in its own constructor. Nothing else in
		// this class changes it.
		realServiceCode = "22003201";
	}
	
    /**
     * Indexes in this class run from 0 to 10 with no gaps or repeats. Int32 fields get length 10,
     * which is the digit count of the largest Int32, 2147483647.
     */
    @SerializeField(
            index = 0,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int flag = 0;
    
    /**
     * Text fields of kind Dynamic carry length 0, while the fixed-kind fields state a length.
     * Every field here is marked not required and defaults to 0, false or the empty string.
     */
    @SerializeField(
            index = 1,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String extension = "";
	
    //城市ID
    @SerializeField(
            index = 2,
            length = 10,
            format = "",
            require = false,
            serverType = "Int32",
            type = SerializeType.Default)
	public int districtId = 0;
	
    //纬度
    @SerializeField(
            index = 3,
            length = 12,
            format = "#0.000000",
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal)
	public String latitude = "";
	
    //经度
    @SerializeField(
            index = 4,
            length = 12,
            format = "#0.000000",
            require = false,
            serverType = "Decimal",
            type = SerializeType.Decimal)
	public String longitude = "";
	
    //是否在中国
    @SerializeField(
            index = 5,
            length = 0,
            format = "",
            require = false,
            serverType = "Boolean",
            type = SerializeType.Boolean)
	public boolean inChina = false;
	
    @SerializeField(
            index = 6,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String osVersion = "";
	
    /**
     * Screen height, width and density are declared as strings of kind Dynamic, not as Int32
     * values, so callers assign text here.
     */
    @SerializeField(
            index = 7,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String screenHeight = "";
	
    @SerializeField(
            index = 8,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String screenWidth = "";
	
    @SerializeField(
            index = 9,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String screenPxDensity = "";
	
    //页面标识码
    @SerializeField(
            index = 10,
            length = 0,
            format = "",
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic)
	public String pageCode = "";

	/**
	 * No field needs a separate copy step: the fields are ints, a boolean and Strings, and Strings
	 * are immutable.
	 */
	@Override
	public DistrictMainSearchRequest clone()
	{
		DistrictMainSearchRequest o = null;
		try
		{
			// super.clone() declares the checked CloneNotSupportedException, which is why the call
			// sits in a try block.
			o = (DistrictMainSearchRequest) super.clone();
		}
		catch(Exception e)
		{
			// On failure the exception is logged and o stays null, so callers of clone must handle
			// a null result.
			ExceptionLogger.logException("Exception", e);
		}
		
		return o;
	}
}
