/*
 * Describes one saved point of interest: its name and id, the city name and id, the creation time
 * and a type code, all required. clone() returns a copy, or logs the exception and returns null if
 * cloning throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** <br> * 收藏列表实体*/
public class PoiFavoriteModel extends CtripBusinessBean implements Cloneable{
	public PoiFavoriteModel() {
		// Each new instance starts with this code in the inherited realServiceCode field.
		realServiceCode = "30300401";
	}

	@Override
	public PoiFavoriteModel clone() {
		PoiFavoriteModel _favoriteModel = null;
		try {
			_favoriteModel = (PoiFavoriteModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _favoriteModel;
	}
	
	/***Poi名称 返回*/
	@SerializeField(type = SerializeType.Dynamic, index = 0, serverType = "", length = 0, format = "", require = true)
	public String poiName = "";
	/***POIId 返回*/
	@SerializeField(type = SerializeType.Int20, index = 1, serverType = "", length = 0, format = "", require = true)
	public long poiID = 0L;
	/***城市名称 返回*/
	@SerializeField(type = SerializeType.Dynamic, index = 2, serverType = "", length = 0, format = "", require = true)
	public String cityName = "";
	/***城市ID 返回*/
	@SerializeField(type = SerializeType.Int20, index = 3, serverType = "", length = 0, format = "", require = true)
	public long cityID = 0L;
	/***创建时间*/
	@SerializeField(type = SerializeType.DateTime, index = 4, serverType = "", length = 0, format = "", require = true)
	public String createTime = "";
	/***POI类型*/
	@SerializeField(type = SerializeType.Int4, index = 5, serverType = "", length = 0, format = "1: 景点;2: 娱乐;3: 餐饮;4: 购物", require = true)
	public int poiType = 0;
}
