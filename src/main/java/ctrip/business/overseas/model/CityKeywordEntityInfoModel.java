/*
 * Groups the keyword entries of one keyword type for a city, under service code 17000701. The list
 * of KeywordInfoModel items is the only part clone() copies element by element, through
 * BeanListCloner. keywordType is a plain int left to super.clone().
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

// 城市关键字实体模型 
// Serverbean CityKeywordEntityInfo
public class CityKeywordEntityInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int keywordType = 0; // 关键字类型
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "KeywordInfo", type = SerializeType.List)
	public ArrayList<KeywordInfoModel> keywordInfoList = new ArrayList<KeywordInfoModel>(); // 关键字列表
	
	public CityKeywordEntityInfoModel() {
		realServiceCode = "17000701";
	}
	
	@Override
	public CityKeywordEntityInfoModel clone() {
		CityKeywordEntityInfoModel clone = null;
		try {
			clone = (CityKeywordEntityInfoModel) super.clone();
			// Giving the copy its own cloned list lets callers add, remove or edit keywords on it
			// without changing the original's list.
			clone.keywordInfoList = BeanListCloner.cloneBeans(this.keywordInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
