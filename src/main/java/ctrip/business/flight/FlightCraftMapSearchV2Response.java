/*
 * Response bean for the second seat-map lookup. It holds the first response's sub-type, craft type
 * and seat-column list, with a result code and message placed ahead of them at indexes 0 and 1.
 * The result format declares 0 as success, 1 as a failure that must not be retried, and 2 as a
 * failure that may be retried. The default of 0 therefore reads as success until the serializer
 * sets it.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightSeatColumnModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 【获取座位图】
 */
public class FlightCraftMapSearchV2Response extends CtripBusinessBean implements Cloneable {

    /* 结果 */
    @SerializeField(format = "0=成功;;1=失败（不能重试）;;2=失败（可以重试）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result  = 0;

    /* 消息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String message  = "";

    /* 子机型 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code2)
    public String subClass  = "";

    /* 机型 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String craftType  = "";

    /* 座位列列表 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightSeatColumn", type = SerializeType.List)
    public ArrayList<FlightSeatColumnModel> seatColumnList  = new ArrayList<>();

    /**
     * Same service code as the second request bean.
     */
    public FlightCraftMapSearchV2Response() {
        realServiceCode = "10001102";
    }

    @Override
    public FlightCraftMapSearchV2Response clone() {
        FlightCraftMapSearchV2Response cloneObject = null;
        try {
            cloneObject = (FlightCraftMapSearchV2Response) super.clone();
            // Replaces the list reference that super.clone shared, so the copy and the original do
            // not hold one list object.
            cloneObject.seatColumnList = BeanListCloner.cloneBeans(this.seatColumnList);
        } catch (Exception e) {
            // Logs rather than throws, so a failed super.clone leaves the caller with null.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObject;
    }
}
