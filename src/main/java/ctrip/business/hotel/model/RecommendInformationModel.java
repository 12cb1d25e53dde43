/*
 * Explains why hotels are recommended: a type code (1 for a price conflict, 2 for recommending
 * when there is no result) and a bitmap of search conditions that were dropped, both required and
 * serialized at index 0 and 1. The bitmap combines flags by addition, so 3 means price and star
 * were removed and 12 means brand and location.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 推荐信息实体模型
 * 
 * @Servicecode 15100102
 * 
 */
public class RecommendInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 1：价格冲突 2：无结果推荐
	 */
	@SerializeField(format = "1：价格冲突 2：无结果推荐", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int recommendType = 0;

	/**
	 * 位操作：;1 = 去除价格;   ;2 = 去除星级;                       4 = 去除品牌;   8 = 去除位置;      16 = 去除设施;        32 = 去除全部;
	 */
	@SerializeField(format = "位操作：;1 = 去除价格;   ;2 = 去除星级;                       4 = 去除品牌;                       8 = 去除位置;                        16 = 去除设施;                      32 = 去除全部;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int eliminateContidionItems = 0;

	public RecommendInformationModel() {
		this.realServiceCode = "15100102";
	}

	@Override
	public RecommendInformationModel clone() {
		RecommendInformationModel item = null;
		try {
			// A plain field copy is enough since both fields are ints; on failure the exception is
			// logged and null is returned.
			item = (RecommendInformationModel) super.clone();
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}
}
