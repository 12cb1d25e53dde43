/*
 * Carries a user-summary query: service version, a search type, a product flag and an update
 * timestamp. Unlike the other fields, searchType uses SerializeType.Int4 with length 0, and flag
 * declares length 10 for an Int32. The constructor zeroes all of them and sets the realServiceCode
 * that OtherUserSummaryResponse also uses.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherUserSummaryRequest extends CtripBusinessBean implements Cloneable
{
	//服务版本号
	@SerializeField(index = 0, require = true, type = SerializeType.Default, format="", length = 4, serverType = "Int32")
	public int serviceVersion;
	//查询类型 note:支持int32(4byte),int64(8byte),decimal三种数字类型
	@SerializeField(index = 1, require = false, type = SerializeType.Int4, format="", length = 0, serverType = "Int32")
	public int searchType;
	//查询产品类型标志 19 用户实时摘要
	@SerializeField(index = 2, require = true, type = SerializeType.Default, format="", length = 10, serverType = "Int32")
	public int flag;
	//更新时间戳
	@SerializeField(index = 3, require = false, type = SerializeType.Default, format="", length = 8, serverType = "dateTime")
	public String signUpdate;

	public OtherUserSummaryRequest()
	{
		serviceVersion = 0;
		searchType = 0;
		// Per its field comment, 19 selects the real-time user summary, so callers set it after
		// construction; 0 is only the default.
		flag = 0;
		signUpdate = "";
		
		realServiceCode = "95003801";
	}

	public OtherUserSummaryRequest clone()
	{ 
		OtherUserSummaryRequest result = null;
		try 
		{
			result = (OtherUserSummaryRequest)super.clone(); 
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
