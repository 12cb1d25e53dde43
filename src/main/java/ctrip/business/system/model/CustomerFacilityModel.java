/*
 * Holds one facility: name, numeric type, address, longitude, latitude, distance and phone, none
 * required. The coordinates are Strings with serverType Double and length 16. The distance is a
 * Decimal string whose format #0.000000 is a DecimalFormat-style pattern: at least one integer
 * digit and exactly six decimals, so 1.5 formats as 1.500000. The phone is limited to length 20.
 * clone copies the bean with nothing to re-clone.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 设施对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerFacilityModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Field initializers have run, so facilityType is 0 and every string is empty before the
	 * service code is set.
	 */
	public CustomerFacilityModel() {
		realServiceCode = "90210201";
	}
	
	
	///String,设施名称
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String facilityName = "";
	///Int32,10,设施类型
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int facilityType = 0;
	///String,设施地址
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String facilityAddress = "";
	///Double,16,经度
	@SerializeField(format = "", index = 3, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
	public String longitude = "";
	///Double,16,纬度
	@SerializeField(format = "", index = 4, length = 16, require = false, serverType = "Double", type = SerializeType.Default)
	public String latitude = "";
	///Decimal,12,距离
	@SerializeField(format = "#0.000000", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String distance = "";
	///String,20,电话
	@SerializeField(format = "", index = 6, length = 20, require = false, serverType = "String", type = SerializeType.Default)
	public String telephone = "";
	
	
	@Override
	public CustomerFacilityModel clone() {
		CustomerFacilityModel varCopy = null;
		
		try {
			// Fields are an int and Strings, so the base clone needs no follow-up.
			varCopy = (CustomerFacilityModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the exception is only logged.
		return varCopy;
	}
}
