/*
 * Pairs a room number with an occupant's name, both required Dynamic strings. A new instance has
 * both empty, and clone returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：SimpleRoomInfo
 * 类注释：房间信息
 */
public class SimpleRoomInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量：房号
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String roomNo;

    /**
     * 成员变量：入住人姓名
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String adultsName;

    /**
     * 方法：无参构造函数
     */
    public SimpleRoomInfoModel() {
        super();
        // The room number is a String, not an int, and it starts empty.
        this.roomNo = "";
        this.adultsName = "";
        this.realServiceCode = "15003901";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public SimpleRoomInfoModel clone() {
        SimpleRoomInfoModel model = null;
        try {
            // The two String fields need no copying beyond super.clone().
            model = (SimpleRoomInfoModel) super.clone();
        } catch (Exception ex) {
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
