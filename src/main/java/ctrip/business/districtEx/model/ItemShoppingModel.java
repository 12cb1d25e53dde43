/*
 * Holds one themed shopping place: ids, names, rank, rating, prices, position, distance, flags and
 * counts, at SerializeField indexes 0 to 19. Decimal and Double values are kept as Strings shaped
 * by each annotation's format, while flags are booleans. clone returns a field copy, or null after
 * logging a failure. No field is a list, so the copy shares nothing that can change.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//主题购物结构
public class ItemShoppingModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public ItemShoppingModel ( )
	{
		// Fixed code stamped on every new instance.
		this.realServiceCode = "22013001";
	}
	
	//复制函数
	@Override
	public ItemShoppingModel clone ( )
	{
		ItemShoppingModel  obj = null ;
		
		try 
		{
			obj = (ItemShoppingModel)super.clone ( );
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
	public int 				shoppingId = 0;             //购物地编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				shoppingName = "";         //购物地名称
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 2 
			)
	public int 				rank = 0;                    //排名
	
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 3 
			)
	public boolean 				isTop = false;               //是否置顶
	
	/**
	 * The rating is a Decimal kept as a String; pattern #0.0 gives one decimal place, so 4 would
	 * read 4.0.
	 */
	@SerializeField ( 
			serverType = "Decimal" , 
			type = SerializeType.Decimal , 
			format = "#0.0" , 
			length = 8 , 
			require = false , 
			index = 4 
			)
	public String 				star = "";               //购物店评分
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 5 
			)
	public int 				districtId = 0;           //区域编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 6 
			)
	public String 				districtName = "";         //区域名称
	
	/**
	 * Pattern 0.## allows up to two decimals and drops trailing zeros, so 12.50 would read 12.5
	 * and 12.00 would read 12.
	 */
	@SerializeField ( 
			serverType = "Decimal" , 
			type = SerializeType.Decimal , 
			format = "0.##" , 
			length = 12 , 
			require = false , 
			index = 7 
			)
	public String 				price = "";                 //提携价格
	
	/**
	 * Uses the same 0.## pattern as price.
	 */
	@SerializeField ( 
			serverType = "Decimal" , 
			type = SerializeType.Decimal , 
			format = "0.##" , 
			length = 12 , 
			require = false , 
			index = 8 
			)
	public String 				salePrice = "";             //销售价格
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 9 
			)
	public String 				coverImg = "";              //封面图片Url
	
	/**
	 * Six decimal places under #0.000000; longitude uses the same settings at index 11.
	 */
	@SerializeField ( 
			serverType = "Decimal" , 
			type = SerializeType.Decimal , 
			format = "#0.000000" , 
			length = 12 , 
			require = false , 
			index = 10 
			)
	public String 				latitude = "";               //纬度
	
	@SerializeField ( 
			serverType = "Decimal" , 
			type = SerializeType.Decimal , 
			format = "#0.000000" , 
			length = 12 , 
			require = false , 
			index = 11 
			)
	public String 				longitude = "";             //经度
	
	/**
	 * The server type is Double with SerializeType.Default rather than Decimal, and no format is
	 * set, though the value is held as a String.
	 */
	@SerializeField ( 
			serverType = "Double" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 12 , 
			require = false , 
			index = 12 
			)
	public String 				distance = "";                 //距离(米)
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 13 
			)
	public String 				tagName = "";                 //标签
	
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 14 
			)
	public boolean 				isInChina = false;            //是否境内
	
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 15 
			)
	public boolean 				isGoodShop = false;         //是否好店
	
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 16 
			)
	public boolean 				hasPackage = false;          //是否小包裹
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 17 
			)
	public String 				returnCash = "";                //会返现，存储金额
	
	/**
	 * Booleans from index 14 on default to false until set.
	 */
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 18 
			)
	public boolean 				hasGift = false;             //是否有礼物
	
	/**
	 * The last annotated field, at index 19.
	 */
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 19 
			)
	public int 				commentCount = 0;        //评论数
}
