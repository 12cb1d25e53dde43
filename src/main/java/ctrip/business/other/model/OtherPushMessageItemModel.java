/*
 * One push message entry: a numeric key, a business type enum, text content, two date strings and
 * a read flag, at SerializeField indexes 0 to 5. Dates are kept as formatted Strings, not date
 * objects, so callers parse them using the pattern in each annotation.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PushMessageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherPushMessageItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int messageKey = 0;
    /**
     * The format pairs each PushMessageTypeEnum name with a code from 1 to 16, each a distinct
     * power of two. The field starts as the NULL constant rather than a Java null.
     */
    @SerializeField(format = "EmergencyNotice=1=紧急通知;HomeFlighVari=2=首页动态;FlightVari=4=航班看板;LowestPrice=8=低价关注;HotelComment=16=酒店点评", index = 1, length = 0, require = false, serverType = "PushMessageType", type = SerializeType.Enum)
    public PushMessageTypeEnum businessType = PushMessageTypeEnum.NULL;
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "String", length = 0, require = false, format = "")
    public String messageContent = "";
    /**
     * The pattern yyyyMMddHHmmss fills the 14-character width with year, month, day, hour, minute
     * and second digits.
     */
    @SerializeField(index = 3, type = SerializeType.Default, serverType = "DateTime", length = 14, require = false, format = "yyyyMMddHHmmss")
    public String pushDate = "";
    @SerializeField(index = 4, type = SerializeType.Default, serverType = "DateTime", length = 14, require = false, format = "yyyyMMddHHmm")
    public String focusDate = "";
    /**
     * isRead is the only required field in this model, and it defaults to false.
     */
    @SerializeField(index = 5, type = SerializeType.Boolean, serverType = "", length = 0, require = true, format = "")
    public boolean isRead = false;

    public OtherPushMessageItemModel() {
        this.realServiceCode = "95002101";
    }

    @Override // java.lang.Object
    public OtherPushMessageItemModel clone() {
        try {
            // The copy refers to the same enum constant and the same immutable Strings. Any
            // exception is logged and null is returned.
            return (OtherPushMessageItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            return null;
        }
    }
}
