/*
 * Builds the order-cancel request: a service version, a required long order ID, a required
 * business type enum, an optional reason string and an operation type. Per the formats,
 * businessType 1 is domestic and 2 is international, and operateType 1 means status while 0 means
 * cancel. Its realServiceCode matches FlightOrderCancelResponse. clone() uses super.clone() alone
 * because all fields are primitives, a String or an enum constant.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FligthBusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * businessType starts as FligthBusinessTypeEnum.NULL, so it has to be set before use. operateType
 * starts at 0, so a request left at its defaults asks to cancel rather than to query status.
 */
public class FlightOrderCancelRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 服务版本号
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int serviceVersion = 0;

    /**
     * 订单ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int20, serverType = "")
    public long orderId = 0;

    /**
     * 业务类型
     */
    @SerializeField(format = "1=InlandFlight=国内机票;2=OutlandFlight=国际机票", index = 2, length = 0, require = true, type = SerializeType.Enum, serverType = "FligthBusinessType")
    public FligthBusinessTypeEnum businessType = FligthBusinessTypeEnum.NULL;

    /**
     * 取消原因
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String reason = "";

    /**
     * 操作类型
     */
    @SerializeField(format = "1=状态;0=取消", index = 4, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int operateType = 0;

    public FlightOrderCancelRequest() {
        // FlightOrderCancelResponse carries the same code.
        this.realServiceCode = "13003401";
    }

    @Override
    public FlightOrderCancelRequest clone() {
        FlightOrderCancelRequest object = null;
        try {
            // Enum constants and Strings can be shared between copies, so no field is reassigned
            // after super.clone().
            object = (FlightOrderCancelRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
