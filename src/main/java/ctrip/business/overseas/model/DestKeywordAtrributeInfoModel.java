/*
 * Holds a destination keyword's attributes: its name in Chinese and in English, a list of
 * coordinates and its ID, under service code 17000703. DestKeywordInfoModel nests it as
 * keywordAttributeModel and calls this clone() when copying. Here clone() replaces the coordinate
 * list with a list of cloned BasicCoordinateModel items, so a copy's coordinates can be edited
 * apart from the original's.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

// 关键字属性信息 
// Serverbean DestKeywordAtrributeInfo
public class DestKeywordAtrributeInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String keyword = ""; // 关键字
	
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String keywordEn = ""; // 关键字(英文)
	
	/**
	 * coordinateItemList is a list of coordinate beans, so one keyword may carry several
	 * coordinate entries or none.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.List)
	public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>(); // 经纬度信息
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int keywordID = 0; // 关键字ID
	
	public DestKeywordAtrributeInfoModel() {
		realServiceCode = "17000703";
	}
	
	@Override
	public DestKeywordAtrributeInfoModel clone() {
		DestKeywordAtrributeInfoModel clone = null;
		try {
			clone = (DestKeywordAtrributeInfoModel) super.clone();
			// If this throws, the error is logged and the copy is returned with the list
			// super.clone() left in it.
			clone.coordinateItemList = BeanListCloner.cloneBeans(this.coordinateItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
