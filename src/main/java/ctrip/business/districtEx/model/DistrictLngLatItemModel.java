/*
 * Holds one point's latitude and longitude as Strings that the annotations mark for Decimal
 * serialization at indexes 0 and 1, with the pattern #0.000000 and width 12, which fits a
 * longitude such as -123.456789 (11 characters). The constructor fixes realServiceCode and clone
 * returns a copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * POI经纬度信息传递实体
 *
 */

public class DistrictLngLatItemModel extends CtripBusinessBean implements Cloneable{
	
	//纬度
	@SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";
	//经度
	@SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";
	//构造方法。  传入服务码
	public DistrictLngLatItemModel(){
		super();
		realServiceCode = "22005401";
	}
	
	@Override
	public DistrictLngLatItemModel clone() {
		DistrictLngLatItemModel cloneObj = null;
		try {
			cloneObj = (DistrictLngLatItemModel) super.clone();
		} catch (Exception e) {
			// A failed copy is only logged and reported as a null return.
			ExceptionLogger.logException("Exception",e);
			cloneObj = null;
		} 
		return cloneObj;
	}
}
