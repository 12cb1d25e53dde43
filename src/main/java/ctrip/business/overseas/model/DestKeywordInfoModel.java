/*
 * Describes one destination keyword result under service code 17000703: its type, its category,
 * and nested region and attribute models. clone() first copies this bean, then replaces each
 * non-null nested model with that model's own clone. For the attribute model, that also clones the
 * coordinate list, so the copy's nested models are separate objects from the original's.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 关键字信息 
// Serverbean DestKeywordInfo
public class DestKeywordInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int keywordType = 0; // 关键字分类
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int categoryId = 0; // 分类ID
	
	/**
	 * Both nested models start as empty instances but are NullableClass fields and can become
	 * null, which is why clone() tests each one before copying it.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "DestRegionInfo", type = SerializeType.NullableClass)
	public DestRegionInfoModel keywordRegionInfoModel = new DestRegionInfoModel(); // 关键字区域信息
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DestKeywordAtrributeInfo", type = SerializeType.NullableClass)
	public DestKeywordAtrributeInfoModel keywordAttributeModel = new DestKeywordAtrributeInfoModel(); // 关键字属性信息
	
	public DestKeywordInfoModel() {
		realServiceCode = "17000703";
	}
	
	@Override
	public DestKeywordInfoModel clone() {
		DestKeywordInfoModel clone = null;
		try {
			clone = (DestKeywordInfoModel) super.clone();
			// The two null checks are independent: a null region model stays as super.clone() left
			// it while a non-null attribute model is still cloned, and the reverse.
			if(this.keywordRegionInfoModel != null)
				clone.keywordRegionInfoModel = this.keywordRegionInfoModel.clone();
			if(this.keywordAttributeModel != null)
				clone.keywordAttributeModel = this.keywordAttributeModel.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
