/*
 * Carries a single required count, hotelNum, serialized as Int10. The constructor zeroes it, and
 * clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：ServiceExtendInformation
 * 类注释：服务扩展信息
 */
public class ServiceExtendInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量：所属类型酒店数量
     */
    @SerializeField(format = "所属类型酒店数量", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int hotelNum;

    /**
     * 方法：无参构造函数
     */
    public ServiceExtendInformationModel() {
        super();
        this.hotelNum = 0;
        // ServiceParameterModel sets this same service code.
        this.realServiceCode = "15005003";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public ServiceExtendInformationModel clone() {
        ServiceExtendInformationModel model = null;
        try {
            // No field is re-copied, because the only field is an int.
            model = (ServiceExtendInformationModel) super.clone();
        } catch (Exception ex) {
            // On failure the exception is logged, and null is returned instead of the exception
            // being thrown.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
