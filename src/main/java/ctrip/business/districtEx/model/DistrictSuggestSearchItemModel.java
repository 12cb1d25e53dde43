/*
 * Holds one district search suggestion as a bean of public fields, each tagged by SerializeField
 * with a server type, a length and an index from 0 to 18 in declaration order. The constructor
 * stamps the bean with its service code, and clone returns a field-by-field copy or null. Every
 * field is a primitive or a String, so a clone shares no mutable state with its source. Strings
 * start as "" and numbers as 0 or false, so an unfilled bean reads as empty rather than null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//区域信息搜索联想子结果应答
public class DistrictSuggestSearchItemModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public DistrictSuggestSearchItemModel ( )
	{
		// realServiceCode is inherited from CtripBusinessBean; every instance built here gets this
		// same code, and a clone carries it over with the other fields.
		this.realServiceCode = "22000201";
	}
	
	//复制函数
	@Override
	public DistrictSuggestSearchItemModel clone ( )
	{
		// Stays null if the copy fails, so callers of clone must be ready for a null result.
		DistrictSuggestSearchItemModel  obj = null ;
		
		try 
		{
			// Copying is left to the superclass clone; since the fields are only ints, booleans
			// and immutable Strings, no extra deep copy is needed here.
			obj = (DistrictSuggestSearchItemModel)super.clone ( );
		}
		catch ( Exception exp )
		{
			// Any exception is logged under the tag "Exception" and then swallowed, not rethrown.
			ExceptionLogger.logException ( "Exception" , exp ) ;
			obj = null ;
		}//end of catch
		
		return obj ;
	}//end of clone
	
	/**
	 * Int32 fields here declare length 10, except resourceType and commentType, which declare 4;
	 * none are required.
	 */
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 0 
			)
	public int 				districtId = 0;            //区域编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				districtName = "";        //区域显示中文名称
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 2 
			)
	public String 				name = "";          //区域原始中文名称
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 3 
			)
	public int 				resourceId = 0;       //POI编号
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 4 , 
			require = false , 
			index = 4 
			)
	public int 				resourceType = 0;       //POI类型
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 5 
			)
	public int 				flag = 0;               //扩展属性
	
	/**
	 * Like every String field in this class, extension uses SerializeType.Dynamic with length 0,
	 * so no fixed size is declared for it.
	 */
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 6 
			)
	public String 				extension = "";          //扩展CSV
	
	/**
	 * Boolean fields declare length 1.
	 */
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 7 
			)
	public boolean 				isInChina = false;      //是否国内
	
	@SerializeField ( 
			serverType = "Boolean" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 1 , 
			require = false , 
			index = 8 
			)
	public boolean 				isCountry = false;        //是否国家
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 9 
			)
	public int 				countryId = 0;       //国家编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 10 
			)
	public String 				countryName = "";      //国家名
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 11 
			)
	public String 				coverImg = "";          //HTTP封面图
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 12 
			)
	public String 				address = "";         //地址或目的地名称(引号分隔)
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 13 
			)
	public String 				commentDesc = "";         //点评描述
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 4 , 
			require = false , 
			index = 14 
			)
	public int 				commentType = 0;            //点评标签
	
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 15 
			)
	public int 				resourceCount = 0;           //资源数量
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 16 
			)
	public String 				commentDescColor = "";            //标签颜色（配置化信息）
	
	/**
	 * The Decimal value is held as a String; the pattern #0.000000 asks for six decimal places and
	 * at least one integer digit, so 31.2 would read 31.200000.
	 */
	@SerializeField ( 
			serverType = "Decimal" , 
			type = SerializeType.Decimal , 
			format = "#0.000000" , 
			length = 12 , 
			require = false , 
			index = 17 
			)
	public String 				latitude = "";              //纬度标准值火星坐标
	
	/**
	 * Uses the same Decimal settings as latitude at the next index; the field is spelled
	 * lontitude, and code that reads it must use that name.
	 */
	@SerializeField ( 
			serverType = "Decimal" , 
			type = SerializeType.Decimal , 
			format = "#0.000000" , 
			length = 12 , 
			require = false , 
			index = 18 
			)
	public String 				lontitude = "";           //经度标准值火星坐标
}
