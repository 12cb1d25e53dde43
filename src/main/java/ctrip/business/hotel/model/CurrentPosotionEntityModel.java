/*
 * Describes a position the user picked: its name, a BasicCoordinateModel, a radius string, and the
 * keyword type, value and flag bits that go with it, serialized at indices 0 to 5. The coordinate
 * is a NullableClass field. It starts as a new object, but clone allows for it being null.
 * keywordFlagBitMap is an int read bit by bit, and its format names only the value 1.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 用户点选的位置
 */
public class CurrentPosotionEntityModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 位置名称
	 */
	@SerializeField(index = 0, type = SerializeType.Dynamic, require = true, length = 0, serverType = "", format = "")
	public String positionRemark = "";
	/**
	 * 点选位置的坐标
	 */
	@SerializeField(index = 1, type = SerializeType.NullableClass, require = true, length = 0, serverType = "BasicCoordinate", format = "")
	public BasicCoordinateModel coordinateInfoModel = new BasicCoordinateModel();
	/**
	 * 半径
	 */
	@SerializeField(index = 2, type = SerializeType.Decimal2, require = true, length = 0, serverType = "", format = "")
	public String radius = "";
	/**
	 * 关键词类型
	 */
	@SerializeField(index = 3, type = SerializeType.Int4, require = true, length = 0, serverType = "", format = "1 = 酒店名称;;2 = 品牌;;3 = 商业区;;4 = 行政区;;5 = 地标;;6 = 地铁线;;7 = 地铁站;;8 = 机场车站;;9 = 地址")
	public int keywordType = 0;
	/**
	 * 关键词Value
	 */
	@SerializeField(index = 4, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "")
	public int keywordValue = 0;
	/**
	 * 关键词标识位码
	 */
	@SerializeField(index = 5, type = SerializeType.Int10, require = true, length = 0, serverType = "", format = "1=关键字直搜完全匹配")
	public int keywordFlagBitMap = 0;

	public CurrentPosotionEntityModel() {
		this.realServiceCode = "15100102";
	}

	/**
	 * Returns a copy whose coordinate is a separate clone when the original has one. All other
	 * fields are Strings or ints and need nothing beyond super.clone.
	 */
	@Override
	public CurrentPosotionEntityModel clone() {
		CurrentPosotionEntityModel out = null;
		try {
			out = (CurrentPosotionEntityModel) super.clone();
			// A null coordinate stays null in the copy. Calling clone on it would throw, and the
			// exception would be logged.
			if (this.coordinateInfoModel != null) {
				// Replaces the reference that super.clone carried over with the coordinate's own
				// clone() result.
				out.coordinateInfoModel = this.coordinateInfoModel.clone();
			}
		} catch (Exception e) {
			// Null is returned only when super.clone itself failed; otherwise out is the copy.
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
