/*
 * Request bean for the second seat-map lookup. It has the first request's fields, but the order ID
 * is a long serialized as Int20, so it can hold IDs above 2147483647, which the first request's
 * int cannot. A new extendParam string takes index 4, which moves the flight and passenger models
 * to indexes 5 and 6. The constructor sets a service code that differs from the first request's.
 * The clone method gives the copy its own nested models.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightCraftOperateTypeEnum;
import ctrip.business.flight.model.FlightChInInformationModel;
import ctrip.business.flight.model.FlightPassengerCheckInInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 【获取座位图】
 */
public class FlightCraftMapSearchV2Request extends CtripBusinessBean implements Cloneable {

    /* 服务版本 */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion  = 0;

    /* 订单号 */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID  = 0L;

    /* 航班号 */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Code8)
    public String flightNo  = "";

    /* 任务类型枚举 */
    @SerializeField(format = "1=BookSeat=选座;2=CheckIn=值机", index = 3, length = 0, require = true, serverType = "FlightCraftOperateType", type = SerializeType.Enum)
    public FlightCraftOperateTypeEnum operateType  = FlightCraftOperateTypeEnum.NULL;

    /* 扩展字段 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extendParam  = "";

    /* 获取座位的所需的通用航班信息（值机所需的字段都在这） */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightChInInformation", type = SerializeType.NullableClass)
    public FlightChInInformationModel flightCheckInInfoModel  = new FlightChInInformationModel();

    /* 乘机人信息 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightPassengerCheckInInformation", type = SerializeType.NullableClass)
    public FlightPassengerCheckInInformationModel passengerInfoModel  = new FlightPassengerCheckInInformationModel();

    /**
     * Sets the inherited realServiceCode to this version's value, and the matching response bean
     * uses the same value.
     */
    public FlightCraftMapSearchV2Request() {
        realServiceCode = "10001102";
    }

    /**
     * super.clone copies every field, including the two model references. Each non-null model is
     * then replaced by its own clone, so the copy and this request never share a flight or
     * passenger model.
     */
    @Override
    public FlightCraftMapSearchV2Request clone() {
        FlightCraftMapSearchV2Request cloneObject = null;
        try {
            cloneObject = (FlightCraftMapSearchV2Request) super.clone();
            // Either optional model may be null, and the checks let it stay null in the copy
            // rather than fail the clone.
            if (this.flightCheckInInfoModel != null) {
                cloneObject.flightCheckInInfoModel = this.flightCheckInInfoModel.clone();
            }
            if (this.passengerInfoModel != null) {
                cloneObject.passengerInfoModel = this.passengerInfoModel.clone();
            }
        } catch (Exception e) {
            // Errors are logged and not rethrown, so callers must allow for a null result when
            // super.clone fails.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObject;
    }
}
