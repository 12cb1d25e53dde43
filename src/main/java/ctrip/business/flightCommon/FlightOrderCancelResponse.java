/*
 * Receives the order-cancel result: a result code (0 success, 1 failure), a cancelStatus and a
 * server message. Per its format, cancelStatus 1 means ticketed, 2 means not yet ticketed and
 * direct cancellation cannot be judged, and 3 means continue cancelling. Its default 0 is none of
 * these, so a value the server never set can be told apart from the three. clone() relies on
 * super.clone() alone.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightOrderCancelResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0 = 成功;1 = 失败
     */
    @SerializeField(format = "0 = 成功;1 = 失败", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int result = 0;

    /**
     * 1=已出票;2=未出票（无法判断是否可直接取消）;3=继续取消
     */
    @SerializeField(format = "1=已出票;2=未出票（无法判断是否可直接取消）;3=继续取消", index = 1, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int cancelStatus = 0;

    /**
     * 服务返回提示信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "")
    public String resultMessage = "";

    public FlightOrderCancelResponse() {
        // Matches the code set in FlightOrderCancelRequest.
        this.realServiceCode = "13003401";
    }

    @Override
    public FlightOrderCancelResponse clone() {
        FlightOrderCancelResponse object = null;
        try {
            // All three fields are primitives or a String, so the copy from super.clone() needs no
            // further changes.
            object = (FlightOrderCancelResponse) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
