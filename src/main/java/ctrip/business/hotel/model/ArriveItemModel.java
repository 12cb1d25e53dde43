/*
 * Holds one selectable option as an ID and its display text, both marked optional for
 * serialization.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

@SuppressWarnings("serial")
public class ArriveItemModel extends CtripBusinessBean implements Cloneable
{
	public ArriveItemModel()
	{
		// Sets the inherited service code; the fields below name serverType and length directly
		// with SerializeType.Default instead of using a sized type such as Int10.
		realServiceCode = "20101101";
	}
	
	/** 选项ID */
	@SerializeField(format = "", length = 10, serverType = "Int32", type = SerializeType.Default, index = 0 , require = false)
	public int resultId = 0 ;
	
	/** 选项内容 */
	@SerializeField(format = "", length = 0, serverType = "String", type = SerializeType.Dynamic, index = 1, require = false)
	public String resultName = "" ;
    
	/**
	 * Copy made by super.clone, or null after the exception is logged.
	 */
	@Override 
	public ArriveItemModel clone()
	{
		try
		{
			return (ArriveItemModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
