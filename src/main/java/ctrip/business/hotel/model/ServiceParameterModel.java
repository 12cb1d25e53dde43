/*
 * Holds one parameter as three required Dynamic strings: an ID, a name and a value. The ID is
 * text, not a number. All three start empty, and clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：ServiceParameter
 * 类注释：服务参数
 */
public class ServiceParameterModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量：参数Id
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paraID;

    /**
     * 成员变量：参数名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paraName;

    /**
     * 成员变量：参数值
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paraValue;

    /**
     * 方法：无参构造函数
     */
    public ServiceParameterModel() {
        super();
        // paraID is a String, so any comparison with a numeric ID must convert one side first.
        this.paraID = "";
        this.paraName = "";
        this.paraValue = "";
        // ServiceExtendInformationModel sets this same service code.
        this.realServiceCode = "15005003";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public ServiceParameterModel clone() {
        ServiceParameterModel model = null;
        try {
            // Every field is a String, so super.clone() alone is used, with no per-field copying.
            model = (ServiceParameterModel) super.clone();
        } catch (Exception ex) {
            // Any exception is logged, and model stays null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
