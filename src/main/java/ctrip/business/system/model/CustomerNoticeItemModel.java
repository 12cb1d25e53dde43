/*
 * Holds one system notice: ID, type, title, body, priority, rotation interval, start and end
 * times, business type, page type and position, none required. The type is a NoticeTypeEnum sent
 * as SerializeType.Enum, and its format maps Notice, Advertisement and UrgentMessage to 1, 2 and
 * 4. It starts as NoticeTypeEnum.NULL rather than any of those three. Start and end are
 * 14-character yyyyMMddHHmmss strings. The Int32 fields here declare length 4 rather than the 10
 * used in the address and document models.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.NoticeTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 系统公告对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerNoticeItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Field initializers have run, so noticeType is NoticeTypeEnum.NULL, the ints are 0 and the
	 * strings are empty before the code is set.
	 */
	public CustomerNoticeItemModel() {
		realServiceCode = "90210101";
	}
	
	
	///Int32,4,ID号
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int noticeId = 0;
	///公告类型
	@SerializeField(format = "Notice=1=普通公告;Advertisement=2=广告;UrgentMessage=4=紧急通知", index = 1, length = 0, require = false, serverType = "NoticeType", type = SerializeType.Enum)
	public NoticeTypeEnum noticeType = NoticeTypeEnum.NULL;
	///String,标题
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String noticeTitle = "";
	///String,正文
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String noticeBody = "";
	///Int32,4,优先级
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int noticePrior = 0;
	///Int32,4,轮播间隔
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int rotateInterval = 0;
	///DateTime,14,开始时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 6, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String startDate = "";
	///DateTime,14,结束时间
	@SerializeField(format = "yyyyMMddHHmmss", index = 7, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String endDate = "";
	///Int32,4,业务类型
	@SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int businessType = 0;
	///Int32,4,页面类型
	@SerializeField(format = "", index = 9, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageType = 0;
	///Int32,4,位置
	@SerializeField(format = "", index = 10, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int position = 0;
	
	
	@Override
	public CustomerNoticeItemModel clone() {
		CustomerNoticeItemModel varCopy = null;
		
		try {
			// No field is replaced after the base clone. The enum constant, ints and Strings need
			// no separate copying.
			varCopy = (CustomerNoticeItemModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the failure is only logged.
		return varCopy;
	}
}
