/*
 * Wraps a HotelModel with a data category and a per-hotel favourite count, and clone gives the
 * copy its own HotelModel when one is present.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FavorHotelModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(index = 0, require = false, serverType = "Hotel", type = SerializeType.Class)
	public HotelModel hotelModel = new HotelModel();//酒店列表信息
	/**
	 * Unlike the Int10 fields in the other models, these integers use the Default type with
	 * serverType Int32 and an explicit length of 10.
	 */
	@SerializeField(index = 1, require = false, type = SerializeType.Default, serverType = "Int32", length = 10)
	public int dataCategory = 0;//数据类别
	@SerializeField(index = 2, require = false, type = SerializeType.Default, serverType = "Int32", length = 10)
	public int favorCount = 0;//该酒店用户收藏数量
	
	public FavorHotelModel()
	{
		realServiceCode =  "15100401";//酒店收藏检查
	}
	
	@Override
	public FavorHotelModel clone()
	{
		FavorHotelModel newBean = null;
		try
		{
			newBean = (FavorHotelModel) super.clone();
			if(this.hotelModel != null)
			{
				newBean.hotelModel =  this.hotelModel.clone();
			}
		}
		catch (Exception ex)
		{
			// On failure the error is logged and either null or a partial copy is returned.
			ExceptionLogger.logException("Exception", ex);
		}
		return newBean;
	}
}
