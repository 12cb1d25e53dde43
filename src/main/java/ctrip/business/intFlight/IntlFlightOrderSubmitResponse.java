/*
 * Holds the reply to an international order submission: a result flag, the new orderID,
 * resultMessage, an int flag labelled as issued messages, an extension string and a
 * temporary-order list of TinyOrderInfoModel entries. The constructor sets service code 11000501
 * to match the submit request, and clone() copies the list.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.TinyOrderInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @ClassName: IntlFlightOrderSubmitResponse
 * @Description: 国际订单提交返回对象
 * @Map: 11000501
 */
public class IntlFlightOrderSubmitResponse extends CtripBusinessBean implements Cloneable {

    // 提交结果
    @SerializeField(index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    // 订单号
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderID = 0;

    // 结果信息
    @SerializeField(index = 2, length = 64, require = false, serverType = "String", type = SerializeType.Default)
    public String resultMessage = "";

    // 下发消息
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    // 扩展字段
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic)
    public String extension = "";

    /************************************临时单详情 ****************************/
    @SerializeField(index = 5, length = 0, require = false, serverType = "TinyOrderInfo", type = SerializeType.List)
    public ArrayList<TinyOrderInfoModel> orderInfoList = new ArrayList<TinyOrderInfoModel>();

    /**
     * Uses the submit request's code 11000501 in realServiceCode.
     */
    public IntlFlightOrderSubmitResponse() {
        realServiceCode = "11000501";
    }

    /**
     * Only orderInfoList needs a copy; the other five fields are primitives or strings.
     */
    @Override
    public IntlFlightOrderSubmitResponse clone() {
        IntlFlightOrderSubmitResponse o = null;
        try {
            o = (IntlFlightOrderSubmitResponse) super.clone();
            o.orderInfoList = BeanListCloner.cloneBeans(this.orderInfoList);
        } catch (Exception e) {
            // Logs and swallows the exception, so callers can get null back when super.clone()
            // fails.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }

}
