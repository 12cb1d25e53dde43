/*
 * Holds one destination food listing: cover image, district and food numbers, author nickname,
 * title, a post date and a saved flag, at SerializeField indexes 0 to 6. clone returns a field
 * copy, or null after logging a failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//目的地美食列表项结构
public class FoodItemModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public FoodItemModel ( )
	{
		// Fixed code stamped on every new instance.
		this.realServiceCode = "22000701";
	}
	
	//复制函数
	@Override
	public FoodItemModel clone ( )
	{
		FoodItemModel  obj = null ;
		
		try 
		{
			// All fields are primitives or Strings, so the superclass copy is complete.
			obj = (FoodItemModel)super.clone ( );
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
	public String 				coverImg = "";     //封面图
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 1 
			)
	public int 				districtID = 0;  //区域编号
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 2 
			)
	public int 				foodId = 0;       //美食编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 3 
			)
	public String 				nickname = "";    //作者昵称
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 4 
			)
	public String 				title = "";             //美食标题
	
	/**
	 * A DateTime kept as a String; format yyyyMMdd gives eight characters, year then month then
	 * day, matching length 8.
	 */
	@SerializeField ( 
			serverType = "DateTime" , 
			type = SerializeType.Default , 
			format = "yyyyMMdd" , 
			length = 8 , 
			require = false , 
			index = 5 
			)
	public String 				wdate = "";           //该美食发布时间
	
	/**
	 * Defaults to false until set.
	 */
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 6 
			)
	public boolean 				hasCollection = false;//是否有收藏
}
