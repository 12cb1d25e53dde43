/*
 * Request bean for the first seat-map lookup. It carries the order, flight and operation fields
 * for the serializer, plus two nested models that describe the flight and the passenger. Callers
 * fill the public fields after construction, which sets the inherited service code. The clone
 * method gives a copy whose nested models are separate objects rather than ones shared with the
 * original.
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
 * 【获取座位图】 - 已有升级版本
 */
public class FlightCraftMapSearchRequest extends CtripBusinessBean implements Cloneable {
    /* 服务版本 */
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4)
    public int serviceVersion = 0;

    /* 订单号 */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int10)
    public int orderID = 0;

    /* 航班号 */
    @SerializeField(index = 2, length = 0, require = true, type = SerializeType.Code8)
    public String flightNo = "";

    /* 任务类型枚举：
                                             1：选座
                                             2：值机 */
    @SerializeField(format = "BookSeat=1=选座;CheckIn=2=值机", index = 3, length = 0, require = true, serverType = "FlightCraftOperateType", type = SerializeType.Enum)
    public FlightCraftOperateTypeEnum operateType = FlightCraftOperateTypeEnum.NULL;

    /* 获取座位的所需的通用航班信息（值机所需的字段都在这） */
    @SerializeField(index = 4, length = 0, require = false, serverType = "FlightChInInformation", type = SerializeType.NullableClass)
    public FlightChInInformationModel flightCheckInInfoModel = new FlightChInInformationModel();

    /* 乘客信息 */
    @SerializeField(index = 5, length = 0, require = false, serverType = "FlightPassengerCheckInInformation", type = SerializeType.NullableClass)
    public FlightPassengerCheckInInformationModel passengerInfoModel = new FlightPassengerCheckInInformationModel();

    /**
     * Sets the inherited realServiceCode, and the matching response bean sets the same value.
     */
    public FlightCraftMapSearchRequest() {
        realServiceCode = "10001101";
    }

    /**
     * Returns a copy in two steps. First, super.clone copies every field, so the two models are at
     * first shared with this request. Then each non-null model is replaced by its own clone, so
     * editing the copy's models leaves this request unchanged.
     */
    @Override
    public FlightCraftMapSearchRequest clone() {
        FlightCraftMapSearchRequest cloneObject = null;
        try {
            cloneObject = (FlightCraftMapSearchRequest) super.clone();
            // Both models default to new instances but are require=false NullableClass fields, so
            // callers may set them to null. These checks let clone still work in that case, and a
            // null model stays null in the copy.
            if (this.flightCheckInInfoModel != null) {
                cloneObject.flightCheckInInfoModel = this.flightCheckInInfoModel.clone();
            }
            if (this.passengerInfoModel != null) {
                cloneObject.passengerInfoModel = this.passengerInfoModel.clone();
            }
        } catch (Exception e) {
            // Failures are logged, not thrown, so the method returns null if super.clone itself
            // fails.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObject;
    }
}
