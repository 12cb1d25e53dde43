/*
 * Pairs a description with a status code for a room or order, both required. The status format
 * lists 1 as not started, 2 as in progress and 3 as completed. The constructor empties and zeroes
 * both fields, and clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：StatusItem
 * 类注释：状态项
 */
public class StatusItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量：描述
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String description;

    /**
     * 成员变量：客房、订单状态码
     */
    @SerializeField(format = "1=未开始；;2=进行中；;3=已完成；", index = 1, length = 0, require = true, serverType = "Int4", type = SerializeType.Int4)
    public int status;

    /**
     * 方法：无参构造函数
     */
    public StatusItemModel() {
        super();
        this.description = "";
        // 0 is outside the listed codes 1 to 3, so a fresh instance has no listed status until one
        // is set.
        this.status = 0;
        this.realServiceCode = "15101401";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public StatusItemModel clone() {
        StatusItemModel model = null;
        try {
            // Neither field is re-copied after super.clone().
            model = (StatusItemModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and swallowed, and the method returns null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
