/*
 * Card details for TTD products: an optional map image, a product image URL, and a list of POI
 * entries. The list starts empty, and clone copies it through BeanListCloner.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * TTD卡片信息Model
 */
public class TravelTtdInfoModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String mapImage;
	/**
	 * Per its format, the client falls back to this image when mapImage is absent, so both can be
	 * empty at once only if the card is to show no picture.
	 */
	@SerializeField(format = "当没有MapImage时客户端使用产品图片", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String productImageUrl;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "PoiInfo", type = SerializeType.List)
	public ArrayList<PoiInfoModel> poiList;


	public TravelTtdInfoModel() {
		realServiceCode = "30300601";
		mapImage = "";
		productImageUrl = "";
		poiList = new ArrayList<PoiInfoModel>();
	}

	@Override
	public TravelTtdInfoModel clone() {
		TravelTtdInfoModel cloneModel = null;
		try 
		{
			cloneModel = (TravelTtdInfoModel)super.clone();
			// The shallow copy shares poiList with the original, so the list is rebuilt through
			// BeanListCloner.cloneBeans. No null check is made here.
			cloneModel.poiList=BeanListCloner.cloneBeans(poiList);
			
		} 
		catch (Exception e) 
		{
			// Logged and swallowed. The result is null if super.clone failed.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}

}
