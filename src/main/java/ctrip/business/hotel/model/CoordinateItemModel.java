/*
 * Holds one coordinate: a CoordinateTypeEnum naming the map system, plus latitude and longitude
 * kept as decimal strings. Both use the pattern #0.000000. In DecimalFormat syntax that means at
 * least one integer digit and exactly six decimals, so 31.2 is written as 31.200000, well within
 * the 16-character length.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.CoordinateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 坐标信息
 */
public class CoordinateItemModel extends CtripBusinessBean implements Cloneable{
		
	/**
	 * 坐标类型
	 */
	@SerializeField(index = 0, type = SerializeType.Enum, require = false, length = 0, serverType = "CoordinateType", format = "1 = MP = Mapbar;2 = GG = Google;3 = GD = 高德")
	public CoordinateTypeEnum coordinateType = CoordinateTypeEnum.NULL;
	/**
	 * 纬度
	 */
	@SerializeField(index = 1, type = SerializeType.Decimal, length = 16, require = false, serverType = "decimal", format = "#0.000000")
	public String latitude = "";
	/**
	 * 经度
	 */
	@SerializeField(index = 2, type = SerializeType.Decimal, length = 16, require = false, serverType = "decimal", format = "#0.000000")
	public String longitude = "";

	/**
	 * New instances start with the NULL enum constant, not a Java null, and with empty coordinate
	 * strings.
	 */
	public CoordinateItemModel() {
		this.realServiceCode = "15101301";
	}

	/**
	 * coordinateType is an enum constant and the coordinates are Strings, so the copy from
	 * super.clone is enough for them. A failure is logged and yields null.
	 */
	@Override
	public CoordinateItemModel clone() {
		CoordinateItemModel out = null;
		try {
			out = (CoordinateItemModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
