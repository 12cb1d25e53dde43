/*
 * Carries the basic facts of one district: its id, city id, name, whether it is in China, a cover
 * image, and whether it is a country. These are tagged for serialization at indexes 0 to 5.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 基于区ID获取该区某些信息
 * 
 */
public class BaseDistrictInfoModel extends CtripBusinessBean implements Cloneable {
	public BaseDistrictInfoModel() {
		// Assigns this model's own service code string to the inherited realServiceCode.
		realServiceCode = "22013201";
	}

		/**
	 * 区ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	/**
	 * 城市ID
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0;
	/**
	 * 区名
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	/**
	 * 国内国外
	 */
	@SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;
	/**
	 * 图片
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";
	/**
	 * 是否是国家
	 */
	@SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isCountry = false;


	@Override
	public BaseDistrictInfoModel clone() {
		BaseDistrictInfoModel cloneObj = null;
		try {
			// All six fields are primitives or Strings, so the result of super.clone is returned
			// as is; any exception is logged and null is returned.
			cloneObj = (BaseDistrictInfoModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}	
	
}
