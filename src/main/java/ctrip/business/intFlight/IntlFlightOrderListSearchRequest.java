/*
 * Carries the inputs of an international order list query: an orderStatus code from the format
 * table, whose values 1 to 128 are each a power of two, and a pageNumber; the constructor tags it
 * with service code 11000601.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @ClassName: IntlFlightOrderListSearchRequest
 * @Description: 国际订单列表查询请求对象
 * @MAP: 11000601
 */

public class IntlFlightOrderListSearchRequest extends CtripBusinessBean implements Cloneable {

    // 订单状态
    @SerializeField(format = "1=U=未提交;2=W=未处理;4=P=处理中;" +
            "8=R=全部退票;16=C=已取消;32=T=部分退票;64=S=已成交;128=Z=未出行", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;

    // 页码
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    /**
     * Stamps 11000601 into realServiceCode, the same code the list response sets, so request and
     * reply of this query share it.
     */
    public IntlFlightOrderListSearchRequest() {
        realServiceCode = "11000601";
    }

    /**
     * Only super.clone() is needed because both fields are ints; if it throws, the exception is
     * logged and null is returned.
     */
    @Override
    public IntlFlightOrderListSearchRequest clone() {
        IntlFlightOrderListSearchRequest o = null;
        try {
            o = (IntlFlightOrderListSearchRequest) super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
