/*
 * Describes one point of interest for display. It holds ids, a type code and its display name, the
 * name, a nested coordinate model, distance, rating, ranking points, a cover image URL, a related
 * business id and a comment. Every field except the cover image URL is marked required. clone()
 * copies the bean and gives the copy its own coordinate model when one is present, or logs the
 * exception and returns null if super.clone() throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** <br> * Poi信息*/
public class DiscoveryPoiModel extends CtripBusinessBean implements Cloneable{
	public DiscoveryPoiModel() {
		realServiceCode = "30300501";
	}

	@Override
	public DiscoveryPoiModel clone() {
		DiscoveryPoiModel _poiInfoModel = null;
		try {
			_poiInfoModel = (DiscoveryPoiModel)super.clone();
			// The coordinate model is the only nested object, so it is the only field cloned
			// separately. When it is null, the copy's field is left as super.clone() set it.
			if (locationInfoModel != null)
				_poiInfoModel.locationInfoModel = locationInfoModel.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _poiInfoModel;
	}
	
	/***PoiId接口*/
	@SerializeField(type = SerializeType.Int20, index = 0, serverType = "", length = 0, format = "", require = true)
	public long poiID = 0L;
	/***Poi类型。接口*/
	@SerializeField(type = SerializeType.Int4, index = 1, serverType = "", length = 0, format = "1: 景点  ;2: 娱乐;3: 餐饮 ;4: 购物", require = true)
	public int poiType = 0;
	/***Poi显示类型 接口*/
	@SerializeField(type = SerializeType.Dynamic, index = 2, serverType = "", length = 0, format = "", require = true)
	public String poiTypeDisplayName = "";
	/***Poi名称 接口*/
	@SerializeField(type = SerializeType.Dynamic, index = 3, serverType = "", length = 0, format = "", require = true)
	public String poiName = "";
	/***Poi位置信息 接口*/
	@SerializeField(type = SerializeType.NullableClass, index = 4, serverType = "BasicCoordinate", length = 0, format = "", require = true)
	public BasicCoordinateModel locationInfoModel = new BasicCoordinateModel();
	/***距离 接口*/
	@SerializeField(type = SerializeType.Decimal6, index = 5, serverType = "", length = 0, format = "下发-1表示不显示", require = true)
	public String distance = "";
	/***评级 接口*/
	@SerializeField(type = SerializeType.Decimal6, index = 6, serverType = "", length = 0, format = "", require = true)
	public String rating = "";
	/***排名点(非星级) 接口*/
	@SerializeField(type = SerializeType.Decimal6, index = 7, serverType = "", length = 0, format = "", require = true)
	public String rankingPoints = "";
	/***封面图URL*/
	@SerializeField(type = SerializeType.Dynamic, index = 8, serverType = "", length = 0, format = "", require = false)
	public String coverImageUrl = "";
	/***关联ID(景点/娱乐/购物/餐饮)接口*/
	@SerializeField(type = SerializeType.Int20, index = 9, serverType = "", length = 0, format = "景点ID 或 娱乐ID;或 餐饮ID 或 购物ID", require = true)
	public long businessID = 0L;
	/***点评 接口*/
	@SerializeField(type = SerializeType.Dynamic, index = 10, serverType = "", length = 0, format = "", require = true)
	public String comment = "";
}
