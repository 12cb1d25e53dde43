/*
 * Holds three plain values about a hotel: a feature flag, a type number and a service bitmap.
 * clone copies them through super.clone alone, since none of them is an object needing its own
 * copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FeatureHotelAttributeModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0, require = true, type = SerializeType.Boolean)
	public boolean isFeatureHotel = false; //是否优选酒店
	@SerializeField(index = 1, require = true, type = SerializeType.Int4)
	public int featureHotelType = 0; //优选类型
	@SerializeField(index = 2, require = true, type = SerializeType.Int10)
	public int serviceBitmap = 0; //酒店服务项
	
	public FeatureHotelAttributeModel()
	{
		// GHILeagueInformationModel sets the same code string, so the two beans share it.
		realServiceCode =  "15100202";//酒店优选属性查询
	}
	
	@Override
	public FeatureHotelAttributeModel clone()
	{
		FeatureHotelAttributeModel newBean = null;
		try
		{
			newBean = (FeatureHotelAttributeModel) super.clone();
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}
		return newBean;
	}
}
