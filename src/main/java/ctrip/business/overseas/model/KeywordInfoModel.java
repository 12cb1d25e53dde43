/*
 * Links a search keyword to a category id, a region and its attributes; both nested models start
 * non-null, and clone copies each one so the clone holds its own instances.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class KeywordInfoModel extends CtripBusinessBean implements Cloneable{

	public KeywordInfoModel() {
		this.realServiceCode = "17000701";
	}
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int categoryId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "RegionInfo", type = SerializeType.NullableClass)
	public RegionInfoScheduleModel keywordRegionInfoModel = new RegionInfoScheduleModel();

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "KeywordAtrributeInfo", type = SerializeType.NullableClass)
	public KeywordAtrributeInfoModel keywordAttributeModel = new KeywordAtrributeInfoModel();
	
	/**
	 * When a nested model is null, the field is left as super.clone() produced it; an exception in
	 * any step is logged and ret is returned, which is null only if super.clone() itself failed.
	 */
	@Override
	public KeywordInfoModel clone() {
		KeywordInfoModel ret = null;
		try {
			ret = (KeywordInfoModel) super.clone();
			if (keywordRegionInfoModel != null) {
				ret.keywordRegionInfoModel = keywordRegionInfoModel.clone();
			}
			// keywordAttributeModel.clone() returns null when its own copy fails, which would
			// leave this field null in the copy.
			if (keywordAttributeModel != null) {
				ret.keywordAttributeModel = keywordAttributeModel.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
