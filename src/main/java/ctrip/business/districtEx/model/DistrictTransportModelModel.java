/*
 * Describes one way of arriving at a destination: an id, a type number, a name and a cover image,
 * at SerializeField indexes 0 to 3. clone copies these fields or, on an exception, logs it and
 * returns null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//目的到达交通信息
public class DistrictTransportModelModel extends CtripBusinessBean implements Cloneable 
{
	//构造函数
	public DistrictTransportModelModel ( )
	{
		// Inherited code set once per instance and copied by clone.
		this.realServiceCode = "22013501";
	}
	
	//复制函数
	@Override
	public DistrictTransportModelModel clone ( )
	{
		DistrictTransportModelModel  obj = null ;
		
		try 
		{
			// A shallow copy is enough because the fields are ints and Strings.
			obj = (DistrictTransportModelModel)super.clone ( );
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
	public int 				transportId = 0;      //到达交通ID标识
	
	/**
	 * transportType is a plain Int32; the code gives no list of allowed values.
	 */
	@SerializeField ( 
			serverType = "Int32" , 
			type = SerializeType.Default , 
			format = "" , 
			length = 10 , 
			require = false , 
			index = 1 
			)
	public int 				transportType = 0;  //到达交通类型
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 2 
			)
	public String 				transportName = "";   //到达交通名
	
	@SerializeField ( 
			serverType = "String" , 
			type = SerializeType.Dynamic , 
			format = "" , 
			length = 0 , 
			require = false , 
			index = 3 
			)
	public String 				coverImg = "";          //交通封面图
}
