/*
 * Groups one destination under a hot theme with its country and a list of POI entries. clone
 * copies the fields and then replaces poiList with a cloned list, so the copy owns its own list.
 * Its service code matches the one in HotThemePoiItemModel, the element type of poiList.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//热门主题区域项数据结构
public class HotThemeDistrictItemModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public HotThemeDistrictItemModel ( )
	{
		// This value is also set by HotThemePoiItemModel.
		this.realServiceCode = "22009301";
	}
	
	//复制函数
	@Override
	public HotThemeDistrictItemModel clone ( )
	{
		HotThemeDistrictItemModel  obj = null ;
		
		try 
		{
			obj = (HotThemeDistrictItemModel)super.clone ( );
			// Without this step the clone and the source would share one poiList.
			obj.poiList = BeanListCloner.cloneBeans ( 
					poiList );
		}
		catch ( Exception exp )
		{
			ExceptionLogger.logException ( "Exception" , exp ) ;
		}//end of catch
		
		return obj ;
	}//end of clone
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 0 
			)
	public String 				districtName = "";          //目的地名称
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 1 
			)
	public int 				districtId = 0;               //目的地ID
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 2 
			)
	public int 				countryId = 0;               //国家ID
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 3 
			)
	public String 				countryName = "";             //国家名称
	
	/**
	 * Elements are HotThemePoiItemModel; the list starts empty, not null.
	 */
	@SerializeField ( 
			serverType = "HotThemePoiItem" , 
			type = SerializeType.List , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 4 
			)
	public ArrayList < HotThemePoiItemModel > poiList = 
			new ArrayList < HotThemePoiItemModel > ( );  //POI列表
}
