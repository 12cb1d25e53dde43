/*
 * Request bean for service code 95500301 holding six required fields, indexed 0 to 5, that mix
 * Int4 numbers with Dynamic strings. Its clone copies the object through super.clone. If that call
 * throws, clone logs the exception and returns null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;

public class MessagePushingRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int serviceVersion = 0; // /* 服务版本 */

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String deviceToken = ""; // /* 设备号 */

	/**
	 * The format string pairs each accepted value with a business kind; the listed values are
	 * powers of two from 1 to 2048.
	 */
	@SerializeField(format = "1 = 紧急通知(取消);2 = 首页动态(取消);4 = 航班动态;8 = 低价关注;16 = 酒店点评;32 = 选座推送;64 = 机票返礼品卡;128 = 酒店返礼品卡;256 = 航班值机;512 = 全局营销-广告;1024 = NPS;2048 = 旅行日程", index = 2, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int businessType = 0; // /* 业务类型 */

	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String message = ""; // /* 消息 */

	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int unreadCount = 0; // /* 角标数量 */

	/**
	 * The field name is spelled addtionalData, and code that reads or sets it must use that
	 * spelling.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String addtionalData = ""; // /* 附加数据 */

	public MessagePushingRequest()
	{
		realServiceCode = "95500301";
	}

	@Override
	public MessagePushingRequest clone()
	{
		// Null stays the result when super.clone throws, since the catch only logs.
		MessagePushingRequest result = null;
		try
		{
			result = (MessagePushingRequest) super.clone();
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
