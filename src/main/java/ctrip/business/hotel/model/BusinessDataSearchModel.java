/*
 * Holds two required integers for a business-data query: dataFor as Int10 and itemKey as Int4. The
 * format string of itemKey lists codes 1 to 5, so the default 0 names none of them.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*	查询根据业务获取信息
*/
@SuppressWarnings("serial")
public class BusinessDataSearchModel extends CtripBusinessBean implements Cloneable
{
    public BusinessDataSearchModel()
    {
        realServiceCode = "15100102";
    }
    
	/** 查询入口 */
	@SerializeField(format = "", length = 0, serverType = "", type = SerializeType.Int10, index = 0, require = true)
	public int dataFor = 0;

	/** 查询业务 */
	@SerializeField(format = "1 = 手机专享;;2 = 今夜特价;;3 = 特价;;4 = 学生专享                       5 = 今夜抢拍", length = 0, serverType = "", type = SerializeType.Int4, index = 1, require = true)
	public int itemKey = 0;

    /**
     * Copy made by super.clone, or null after the exception is logged.
     */
    @Override 
	public BusinessDataSearchModel clone()
	{
		try
		{
			return (BusinessDataSearchModel)super.clone();
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
			return null;
		}
	}
}
