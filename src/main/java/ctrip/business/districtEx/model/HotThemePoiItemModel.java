/*
 * Holds one POI inside a hot-theme district: id, name, type, picture URL, intro and a ticket flag,
 * at SerializeField indexes 0 to 5. It is the element type of HotThemeDistrictItemModel.poiList
 * and carries that model's service code. clone returns a field copy or null on failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//热门主题区域POI数据结构
public class HotThemePoiItemModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public HotThemePoiItemModel ( )
	{
		// Same code as HotThemeDistrictItemModel.
		this.realServiceCode = "22009301";
	}
	
	//复制函数
	@Override
	public HotThemePoiItemModel clone ( )
	{
		HotThemePoiItemModel  obj = null ;
		
		try 
		{
			obj = (HotThemePoiItemModel)super.clone ( );
		}
		catch ( Exception exp )
		{
			ExceptionLogger.logException ( "Exception" , exp ) ;
			obj = null ;
		}//end of catch
		
		return obj ;
	}//end of clone
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 0 
			)
	public int 				poiId = 0;              //POIID
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				poiName = "";         //POI名称
	
	/**
	 * poiType declares length 4, where poiId declares 10.
	 */
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 4 , 
			require = false , 
			index = 2 
			)
	public int 				poiType = 0;            //POIType
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 3 
			)
	public String 				picUrl = "";         //图片URL
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 4 
			)
	public String 				intro = "";          //简介
	
	/**
	 * Booleans declare length 1 and default to false.
	 */
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 5 
			)
	public boolean 				hasTicket = false;//是否可出门票
}
