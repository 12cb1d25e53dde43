/*
 * Wraps one required telephone number as a Dynamic string. clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：TelephoneInformationEntity
 * 类注释：电话信息
 */
public class TelephoneInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量：电话号码
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String telephoneNo;

    /**
     * 方法：无参构造函数
     */
    public TelephoneInformationModel() {
        super();
        // The number is held as text, not as a numeric type, and it starts empty.
        this.telephoneNo = "";
        // RoomInfoNewEntityModel and RoomTicketGiftInfoModel set this same service code.
        this.realServiceCode = "15100202";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public TelephoneInformationModel clone() {
        TelephoneInformationModel model = null;
        try {
            model = (TelephoneInformationModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and swallowed, and the method then returns null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
