/*
 * Coupon entry attached to a suspended order: passenger flag, deduction type, coupon code, type
 * ID, name and amount, serialized at indexes 0 to 5. The constructor sets the service code, and
 * clone logs and returns null if super.clone throws.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSuspendOrderCouponInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightSuspendOrderCouponInformationModel() {
        realServiceCode = "13001601";
    }

    /**
     * Passenger codes per the format text: 1 adult, 2 child, 4 infant; the default 0 matches none
     * of them.
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=成人;2=儿童;4=婴儿", length = 0, require = false, serverType = "")
    public int flag = 0;
    /**
     * 0 per order, 1 per person, 2 conditional on an amount, 3 conditional on a percentage.
     */
    @SerializeField(index = 1, type = SerializeType.Int4, format = "0=按订单;1=按人;2=按条件(金额);3=按条件(百分比)", length = 0, require = false, serverType = "")
    public int deductionType = 0;
    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String couponCode = "";
    @SerializeField(index = 3, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int couponTypeID = 0;
    @SerializeField(index = 4, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String couponName = "";
    /**
     * Amount in integer hundredths (see PriceType); starts as a fresh PriceType of 0.
     */
    @SerializeField(index = 5, type = SerializeType.Price, format = "", length = 0, require = false, serverType = "")
    public PriceType couponAmount = new PriceType();

    @Override
    public FlightSuspendOrderCouponInformationModel clone() {
        FlightSuspendOrderCouponInformationModel o = null;
        try {
            // No field is replaced after super.clone here, couponAmount included, unlike the
            // list-holding models.
            o = (FlightSuspendOrderCouponInformationModel) super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
