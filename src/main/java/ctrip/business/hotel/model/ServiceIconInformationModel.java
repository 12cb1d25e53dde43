/*
 * Describes a service icon by a display flag and an icon address, both required. A new instance
 * has the flag off and an empty address, and clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：ServiceIconInformation
 * 类注释：服务图标信息
 */
public class ServiceIconInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量：是否显示
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isNeedDisplay;

    /**
     * 成员变量：图标地址
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String iconAddress;

    /**
     * 方法：无参构造函数
     */
    public ServiceIconInformationModel() {
        super();
        // The flag starts false, so a new instance is flagged as not needing display until a
        // caller sets it.
        this.isNeedDisplay = false;
        this.iconAddress = "";
        this.realServiceCode = "15005002";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public ServiceIconInformationModel clone() {
        ServiceIconInformationModel model = null;
        try {
            // The fields are a boolean and a String, so nothing needs re-copying after
            // super.clone().
            model = (ServiceIconInformationModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and swallowed, and the method then returns null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
