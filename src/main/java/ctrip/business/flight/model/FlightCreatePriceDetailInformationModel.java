/*
 * Holds the face-price breakdown of one segment and passenger type for a flight order-creation
 * request. Ticket price, fuel charge and tax are separate PriceType fields, each created non-null
 * at construction and marked required in its SerializeField annotation, with indexes 0 to 4. Like
 * the other request models, it sets the inherited service code in its constructor and copies
 * itself through the inherited clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票生成订单请求票面价格信息
 */
public class FlightCreatePriceDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 航段顺序
     * 0:不分航程;1:第一程(去程);2:第二程(返程);
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "0=\u4E0D\u5206\u822A\u7A0B;1=\u7B2C\u4E00\u7A0B\uFF08\u53BB\u7A0B\uFF09;2=\u7B2C\u4E8C\u7A0B\uFF08\u8FD4\u7A0B\uFF09", require = true, length = 0, serverType = "")
    public int segmentNo = 0;

    /**
     * 旅客类型
     * 0 = Unknow = 未知
     * 1 = Adult = 成人
     * 2 = Child = 儿童
     * 3 = Baby = 婴儿
     * 4 = Old = 老人
     */
    @SerializeField(index = 1, type = SerializeType.Enum, format = "0=Unknow=\u672A\u77E5;1=Adult=\u6210\u4EBA;2=Child=\u513F\u7AE5;3=Baby=\u5A74\u513F;4=Old=\u8001\u4EBA", serverType = "BasicPassengerType", require = true, length = 0)
    public BasicPassengerTypeEnum ticketType = BasicPassengerTypeEnum.NULL;

    /**
     * 票面价格
     */
    @SerializeField(index = 2, type = SerializeType.Price, require = true, format = "", length = 0, serverType = "")
    public PriceType price = new PriceType();

    /**
     * 燃油费
     */
    @SerializeField(index = 3, type = SerializeType.Price, require = true, format = "", length = 0, serverType = "")
    public PriceType fuelCharge = new PriceType();

    /**
     * 税
     */
    @SerializeField(index = 4, type = SerializeType.Price, require = true, format = "", length = 0, serverType = "")
    public PriceType tax = new PriceType();

    /**
     * Only the inherited realServiceCode is assigned; the three PriceType fields already hold new
     * instances from their initializers.
     */
    public FlightCreatePriceDetailInformationModel() {
        realServiceCode = "10401002";
    }

    /**
     * The three PriceType fields are not replaced after the inherited clone, so their independence
     * from the original rests on that clone.
     */
    @Override
    public FlightCreatePriceDetailInformationModel clone() {
        FlightCreatePriceDetailInformationModel cloneObj = null;
        try {
            // A failure here leaves cloneObj null.
            cloneObj = (FlightCreatePriceDetailInformationModel) super.clone();
        } catch (Exception e) {
            // Logged rather than rethrown, so the caller gets null instead of an exception.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
