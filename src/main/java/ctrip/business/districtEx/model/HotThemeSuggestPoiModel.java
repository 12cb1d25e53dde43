/*
 * Holds a suggested spot under a hot theme: a destination name and a spot name. It is the element
 * type of HotThemeItemModel.suggestPoiList and shares that model's service code.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//热门主题下区域推荐景点数据结构
public class HotThemeSuggestPoiModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public HotThemeSuggestPoiModel ( )
	{
		// Same code as HotThemeItemModel.
		this.realServiceCode = "22003201";
	}
	
	//复制函数
	@Override
	public HotThemeSuggestPoiModel clone ( )
	{
		HotThemeSuggestPoiModel  obj = null ;
		
		try 
		{
			obj = (HotThemeSuggestPoiModel)super.clone ( );
		}
		catch ( Exception exp )
		{
			ExceptionLogger.logException ( "Exception" , exp ) ;
			obj = null ;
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
	public String 				districtName = "";            //目的地名称
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				poiName = "";                      //推荐景点名称
}
