/*
 * Holds the result of the international order list query: totalCount, the overall number of
 * orders, and orderList of OrderModel entries. The constructor sets the service code 11000601
 * shared with the list request, and clone() replaces the list with a copy so the two objects can
 * be changed separately.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.OrderModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @ClassName: IntlFlightOrderListSearchResponse
 * @Description: 国际订单列表查询返回对象
 * @MAP: 11000601
 */

public class IntlFlightOrderListSearchResponse extends CtripBusinessBean implements Cloneable {

    // 订单总数
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    // 订单列表
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Order", type = SerializeType.List)
    public ArrayList<OrderModel> orderList = new ArrayList<OrderModel>();

    /**
     * Same service code as the list request.
     */
    public IntlFlightOrderListSearchResponse() {
        realServiceCode = "11000601";
    }

    @Override
    public IntlFlightOrderListSearchResponse clone() {
        IntlFlightOrderListSearchResponse o = null;
        try {
            o = (IntlFlightOrderListSearchResponse) super.clone();
            // orderList is the only field that needs copying; totalCount is an int.
            o.orderList = BeanListCloner.cloneBeans(this.orderList);
        } catch (Exception e) {
            // Logged, not rethrown: null comes back if super.clone() failed, and a copy whose
            // orderList holds what super.clone() gave it if only the list copy failed.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
