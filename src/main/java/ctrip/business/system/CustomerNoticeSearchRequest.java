/*
 * Request bean for a notice search. It sends a version, a publish date as text, and an array of
 * NoticeTypeEnum values serialized as EnumB, all three required. clone copies the bean, or returns
 * null after logging a failure.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.NoticeTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerNoticeSearchRequest extends CtripBusinessBean implements Cloneable {
    public CustomerNoticeSearchRequest() {
        super();
        realServiceCode = "90210101";
    }

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    /**
     * The String must follow yyyyMMddHHmmss. That is a four-digit year plus two digits each for
     * month, day, hour, minute and second, 4 + 2×5 = 14 characters, matching length 14.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 1, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
    public String publishDate = "";
    /**
     * The format note gives Notice as 1 (ordinary notice), Advertisement as 2 and UrgentMessage as
     * 4 (urgent notice). These are distinct powers of two, so any set of them sums to a unique
     * value, at most 7. The array starts empty.
     */
    @SerializeField(format = "Notice=1=普通公告;Advertisement=2=广告;UrgentMessage=4=紧急通知", index = 2, length = 4, require = true, serverType = "NoticeType", type = SerializeType.EnumB)
    public NoticeTypeEnum[] noticeType = new NoticeTypeEnum[]{};

    @Override
    public CustomerNoticeSearchRequest clone() {
        CustomerNoticeSearchRequest o = null;
        try {
            o = (CustomerNoticeSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
