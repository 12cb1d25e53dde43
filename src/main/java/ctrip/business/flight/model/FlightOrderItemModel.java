/*
 * Carries one flight order row: a numeric id, status and flag, order and departure times as
 * yyyyMMddHHmmss strings, the trip type, a price kept as a string, and status remarks. Every field
 * is a primitive, an enum or a String, so clone returns super.clone() with nothing reassigned.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightOrderItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderId = 0;
    /**
     * Kept as a String in yyyyMMddHHmmss form, which is 14 characters and matches length 14;
     * nothing in this class parses it.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 1, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String orderDate = "";
    @SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String departDate = "";
    @SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", index = 3, length = 0, require = false, serverType = "TripType", type = SerializeType.Enum)
    public TripTypeEnum tripType = TripTypeEnum.NULL;
    /**
     * The price is text with serverType Decimal and length 16, so it must be parsed before any
     * arithmetic.
     */
    @SerializeField(format = "", index = 4, length = 16, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String price = "";
    /**
     * The format lists 0 and the powers of two from 1 to 128. orderStatus is a plain int, so
     * nothing here rejects other values.
     */
    @SerializeField(format = "0：O(提交中,异常情况);;1：U（未提交）;;2：W（未处理）;;4：P（处理中）;;8：R（全部退票）;;16：C（已取消）;;32：T（部分退票）;;64：S（已成交）;;128：Z（未出行）", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;
    /**
     * Of all the fields in this class, only orderStatusRemark is marked require = true.
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String orderStatusRemark = "";
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderPaymentStatusRemark = "";
    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String remark = "";

    public FlightOrderItemModel() {
        super();
        this.realServiceCode = "10200701";
    }
    @Override
    public FlightOrderItemModel clone() {
        FlightOrderItemModel newObj = null;
        try {
            // No field needs a nested clone, because each is a primitive, an enum constant or an
            // immutable String.
            newObj = (FlightOrderItemModel)super.clone();

        } catch (Exception e) {
            // Any exception is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
