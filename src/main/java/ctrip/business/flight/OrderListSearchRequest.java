/*
 * Asks for one page of orders filtered by a status code, with a service version and a flag. All
 * four fields are required ints, so clone() needs only super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OrderListSearchRequest extends CtripBusinessBean implements Cloneable {

    public OrderListSearchRequest() {
        this.realServiceCode = "10200701";
    }

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * The format text lists the status codes: 1 not submitted, 2 unprocessed, 4 processing, 8
     * fully refunded, 16 cancelled, 32 partly refunded, 64 completed, 128 not yet travelled. Each
     * is a distinct power of two, e.g. 32 is binary 100000. The default 0 matches none of them.
     */
    @SerializeField(format = "1:未提交；;2:未处理；;4:处理中；;8:全部退票；;16:已取消；;32:部分退票；;64:已成交；;128:未出行；", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;

    /**
     * Required, and defaults to 0 unless a caller sets a page.
     */
    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    @Override
    public OrderListSearchRequest clone() {
        OrderListSearchRequest request = null;

        try {
            request = (OrderListSearchRequest)super.clone();
        } catch (Exception e) {
            // Logged; null is returned if cloning fails.
            ExceptionLogger.logException("Exception", e);
        }

        return request;
    }
}
