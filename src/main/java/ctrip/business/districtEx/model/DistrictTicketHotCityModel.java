/*
 * Holds one hot-search city, a district number and name at indexes 0 and 1. clone copies the two
 * fields, or logs and returns null if copying throws.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//区域热搜城市应答
public class DistrictTicketHotCityModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public DistrictTicketHotCityModel ( )
	{
		// Fixed code set on each instance; cloning keeps it.
		this.realServiceCode = "22007001";
	}
	
	//复制函数
	@Override
	public DistrictTicketHotCityModel clone ( )
	{
		DistrictTicketHotCityModel  obj = null ;
		
		try 
		{
			obj = (DistrictTicketHotCityModel)super.clone ( );
		}
		catch ( Exception exp )
		{
			ExceptionLogger.logException ( "Exception" , exp ) ;
			obj = null ;
		}//end of catch
		
		return obj ;
	}//end of clone
	
	/**
	 * Both fields are optional (require = false), so an unset entry keeps 0 and "".
	 */
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 0 
			)
	public int 				districtId = 0;   //区域编号
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 1 
			)
	public String 				districtName = "";  //区域名称
}
