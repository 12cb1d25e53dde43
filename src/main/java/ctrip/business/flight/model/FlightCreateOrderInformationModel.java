/*
 * Holds one order entry of a flight order-creation request as public fields, each tagged with
 * SerializeField metadata giving an index from 0 to 6, a wire type and a required flag. Every
 * field starts from a non-null default: zero, false, an empty string, the NULL enum constant or a
 * fresh PriceType. The constructor sets the inherited service code, and clone builds its copy with
 * the inherited clone alone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票创建订单请求订单信息
 */
public class FlightCreateOrderInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * ID
     */
    @SerializeField(index = 0, type = SerializeType.Int20, require = true, format = "", length = 0, serverType = "")
    public long orderID = 0;

    /**
     * 航段顺序
     * 0:不分航程;1:第一程(去程);2:第二程(返程);3:空铁特惠
     */
    @SerializeField(index = 1, type = SerializeType.Int4, format = "0=\u4E0D\u5206\u822A\u7A0B;1=\u7B2C\u4E00\u7A0B\uFF08\u53BB\u7A0B\uFF09;2=\u7B2C\u4E8C\u7A0B\uFF08\u8FD4\u7A0B\uFF09;3=\u7A7A\u94C1\u7279\u60E0", require = true, length = 0, serverType = "")
    public int segmentNo = 0;

    /**
     * 旅客类型
     * 0 = Unknow = 未知
     * 1 = Adult = 成人
     * 2 = Child = 儿童
     * 3 = Baby = 婴儿
     * 4 = Old = 老人
     */
    @SerializeField(index = 2, type = SerializeType.Enum, format = "0=Unknow=\u672A\u77E5;1=Adult=\u6210\u4EBA;2=Child=\u513F\u7AE5;3=Baby=\u5A74\u513F;4=Old=\u8001\u4EBA", serverType = "BasicPassengerType", require = true, length = 0)
    public BasicPassengerTypeEnum orderType = BasicPassengerTypeEnum.NULL;

    /**
     * 机票币种
     */
    @SerializeField(index = 3, type = SerializeType.Code4, require = true, format = "", length = 0, serverType = "")
    public String currency = "";

    /**
     * 机票的价格
     */
    @SerializeField(index = 4, type = SerializeType.Price, require = true, format = "", length = 0, serverType = "")
    public PriceType price = new PriceType();

    /**
     * 是否为主订单
     */
    @SerializeField(index = 5, type = SerializeType.Boolean, require = true, format = "", length = 0, serverType = "")
    public boolean isMaster = false;

    /**
     * 出发日期
     */
    @SerializeField(index = 6, type = SerializeType.Date, format = "", length = 0, require = false, serverType = "")
    public String departDate = "";

    /**
     * Field initializers have already run when this body executes, so only the inherited
     * realServiceCode needs setting here; the same code is used by the other create-order models.
     */
    public FlightCreateOrderInformationModel() {
        realServiceCode = "10401002";
    }

    /**
     * Returns null instead of throwing when the inherited clone fails, so callers must check the
     * result before using it.
     */
    @Override
    public FlightCreateOrderInformationModel clone() {
        FlightCreateOrderInformationModel cloneObj = null;
        try {
            // Nothing replaces price after this call, so whether the copy shares the original's
            // PriceType depends entirely on the inherited clone.
            cloneObj = (FlightCreateOrderInformationModel) super.clone();
        } catch (Exception e) {
            // The exception is logged and swallowed, so cloneObj stays null and null is what the
            // method returns.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
