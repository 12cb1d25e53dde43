/*
 * Describes one themed food entry with its district, a top flag, a cover image URL, the food
 * number, its name and a summary, at SerializeField indexes 0 to 6. clone copies every field
 * through the superclass and returns null after logging if that throws.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//主题美食结构
public class ItemFoodModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public ItemFoodModel ( )
	{
		// Fixed code given to every instance.
		this.realServiceCode = "22006401";
	}
	
	//复制函数
	@Override
	public ItemFoodModel clone ( )
	{
		ItemFoodModel  obj = null ;
		
		try 
		{
			// No list fields here, so no extra copying follows.
			obj = (ItemFoodModel)super.clone ( );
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
	public int 				districtId = 0;                  //区域编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				districtName = "";                //区域名称
	
	/**
	 * A pin-to-top flag; false by default.
	 */
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 2 
			)
	public boolean 				isTop = false;        //是否置顶
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 3 
			)
	public String 				imageCoverUrl = "";        //美食封面图片url
	
	/**
	 * Optional Int32 of length 10 at index 4, so an unset entry keeps 0.
	 */
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 4 
			)
	public int 				foodId = 0;               //美食编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 5 
			)
	public String 				foodName = "";           //美食名称
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 6 
			)
	public String 				foodSummary = "";      //美食简介
}
