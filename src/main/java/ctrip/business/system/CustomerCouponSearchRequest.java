/*
 * Request bean for searching customer coupons, paired with CustomerCouponSearchResponse by
 * realServiceCode. Unlike the address search, both serviceVersion and pageIndex are required here.
 * clone copies the bean, or returns null after logging.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerCouponSearchRequest extends CtripBusinessBean implements Cloneable {
    public CustomerCouponSearchRequest() {
        super();
        realServiceCode = "90200201";
    }

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    /**
     * An optional Int32 of length 10, the same width flag has in the other requests here.
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @Override
    public CustomerCouponSearchRequest clone() {
        CustomerCouponSearchRequest o = null;
        try {
            o = (CustomerCouponSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
