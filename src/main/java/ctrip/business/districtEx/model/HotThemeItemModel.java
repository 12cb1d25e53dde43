/*
 * Describes one hot theme with a title, cover URL, theme number and a list of suggested spots.
 * clone copies the fields and gives the copy its own cloned suggestPoiList. Its service code
 * matches HotThemeSuggestPoiModel, the element type of that list.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//热门主题项结构
public class HotThemeItemModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public HotThemeItemModel ( )
	{
		// The same code appears in HotThemeSuggestPoiModel.
		this.realServiceCode = "22003201";
	}
	
	//复制函数
	@Override
	public HotThemeItemModel clone ( )
	{
		HotThemeItemModel  obj = null ;
		
		try 
		{
			obj = (HotThemeItemModel)super.clone ( );
			// Replaces the list reference that super.clone shared with the source.
			obj.suggestPoiList = BeanListCloner.cloneBeans ( 
					suggestPoiList );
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
	public String 				title = "";          //主题标题
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				coverImgUrl = "";  //主题封面URL
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 2 
			)
	public int 				themeId = 0;         //主题编号
	
	/**
	 * Elements are HotThemeSuggestPoiModel; starts as an empty list.
	 */
	@SerializeField ( 
			serverType = "HotThemeSuggestPoi" , 
			type = SerializeType.List , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 3 
			)
	public ArrayList < HotThemeSuggestPoiModel > suggestPoiList = 
			new ArrayList < HotThemeSuggestPoiModel > ( );  //推荐景点列表
}
