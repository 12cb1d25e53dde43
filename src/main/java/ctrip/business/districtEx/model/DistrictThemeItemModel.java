/*
 * Carries one theme entry: its number, title, cover image address and a count, each with a
 * SerializeField index from 0 to 3. clone gives a field-by-field copy, or null after logging if
 * copying throws.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//章节信息结构
public class DistrictThemeItemModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public DistrictThemeItemModel ( )
	{
		// Every instance gets this fixed inherited code, and clone copies it along with the
		// fields.
		this.realServiceCode = "22009001";
	}
	
	//复制函数
	@Override
	public DistrictThemeItemModel clone ( )
	{
		// Returned as null when super.clone throws.
		DistrictThemeItemModel  obj = null ;
		
		try 
		{
			obj = (DistrictThemeItemModel)super.clone ( );
		}
		catch ( Exception exp )
		{
			ExceptionLogger.logException ( "Exception" , exp ) ;
			obj = null ;
		}//end of catch
		
		return obj ;
	}//end of clone
	
	/**
	 * The annotation makes themeId an optional Int32 of length 10 at index 0.
	 */
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 0 
			)
	public int 				themeId = 0;       //主题编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				themeTitle = "";      //主题标题
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 2 
			)
	public String 				coverImageUrl = "";  //主题封面Url
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 3 
			)
	public int 				travelCount = 0;       //攻略个数
}
