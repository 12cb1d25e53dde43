/*
 * Describes an order-cancel request: an order number, a reason, a business type, a flag and an
 * extension. Unlike the smart-trip beans, it uses SerializeType.Default with explicit lengths and
 * serverType names such as Int32 and String. Its businessType is an enum field that starts at
 * BusinessTypeEnum.NULL. clone copies it through super.clone with no deeper steps.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicOrderCancelRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * 1 订单编号
     */
    @SerializeField(index = 1, format = "", length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderId = 0;

    /**
     * 2 订单取消原因
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String reason = "";

    /**
     * 3 业务枚举类型
     */
    @SerializeField(index = 3, format = "InlandHotel=1=国内酒店;InlandFlight=3=国内机票;OutlandFlight=4=国际机票;DiscountHotel=5=惠选酒店;GroupHotel=6=团购酒店;Vacation=7=旅游;Train=8=高铁;OutlandHotel=9=国际酒店;CarRental=10=租车", length = 0, require = true, serverType = "BusinessType", type = SerializeType.Enum)
    public BusinessTypeEnum businessType = BusinessTypeEnum.NULL;

    /**
     * flag has serverType Int32 like serviceVersion, but declares length 10 as orderId does, where
     * serviceVersion declares 4.
     */
    @SerializeField(index = 4, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 5 扩展字段
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public BasicOrderCancelRequest() {
        realServiceCode = "30100101";
    }


    /**
     * Fields are primitives, Strings or an enum constant, so no field gets a deeper copy; on
     * failure the exception is logged and null is returned.
     */
    @Override
    public BasicOrderCancelRequest clone() {
        BasicOrderCancelRequest obj = null;
        try {
            obj = (BasicOrderCancelRequest) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return obj;
    }
}
