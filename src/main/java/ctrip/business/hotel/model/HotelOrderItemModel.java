/*
 * Summarizes one hotel order in an order list: id, order and stay dates, hotel id and name with
 * masked variants, total price, status code and text, comment count, coordinates, a flag value and
 * currency. Several fields use Default types with explicit lengths, e.g. orderDate declares 14
 * while the check-in and check-out dates declare 8. clone() also replaces coordinateItemList with
 * a BeanListCloner copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelOrderItemModel extends CtripBusinessBean implements Cloneable {

    public HotelOrderItemModel() {
        super();
        this.realServiceCode = "15101301";

    }

    @Override
    public HotelOrderItemModel clone() {
        HotelOrderItemModel bean = null;
        try {
            bean = (HotelOrderItemModel) super.clone();
            // Only this list is copied; every other reference field keeps whatever super.clone()
            // produced.
            bean.coordinateItemList = BeanListCloner.cloneBeans(coordinateItemList);
        } catch (Exception e) {
            // Failure is logged; the result is null only when super.clone() itself threw.
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 订单号
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long orderId = 0;

    /**
     * 下单时间
     */
    @SerializeField(format = "", index = 1, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String orderDate = "";

    /**
     * 入住时间
     */
    @SerializeField(format = "", index = 2, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String checkInDate = "";

    /**
     * 离店时间
     */
    @SerializeField(format = "", index = 3, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String checkOutDate = "";

    /**
     * 酒店编号
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int hotelId = 0;

    /**
     * Optional masked form of hotelId, declared as Default with length 4 and an Int32 server type,
     * where hotelId uses Int10.
     */
    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int maskedHotelId = 0;

    /**
     * 酒店名称
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String hotelName = "";

    /**
     * Masked counterpart of hotelName, also optional. The orderStatus format later maps several
     * codes to the same text, e.g. 1, 32, 128, 4096 and 131072 all read as confirming, and 4,
     * 65537 and 131073 as cancelled. The flag format lists 1 for commentable, 4 for domestic and 8
     * for overseas hotels; read as bits, 9 means a commentable overseas order.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String maskedHotelName = "";

    /**
     * 订单总价
     */
    @SerializeField(format = "", index = 8, length = 16, require = false, serverType = "decimal", type = SerializeType.Default)
    public String price = "";

    /**
     * 0 = 未提交;;-1 = 数据错误;;1 = 确认中;;2 = 已成交;;4 = 已取消;;8 = 待支付;;32 = 确认中;;48 = 已确认;;128 = 确认中;;1024 = 已付款;;4096 = 确认中;;65537 = 已取消;;131073 = 已取消;;131072 =
     * 确认中
     */
    @SerializeField(format = "0 = 未提交;;-1 = 数据错误;;1 = 确认中;;2 = 已成交;;4 = 已取消;;8 = 待支付;;32 = 确认中;;48 = 已确认;;128 = 确认中;;1024 = 已付款;;4096 = 确认中;;65537 = 已取消;;131073 = 已取消;;131072 = 确认中",  index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;

    /**
     * 订单状态描述
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String orderStatusRemark = "";

    /**
     * 可点评的次数
     */
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    /**
     * 坐标列表
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "CoordinateItem", type = SerializeType.List)
    public ArrayList<CoordinateItemModel> coordinateItemList = new ArrayList<CoordinateItemModel>();

    /**
     * 标记 1 = 可点评 ;;2 = 惠选订单 ;;8 = 海外酒店 ;;4 = 国内酒店
     */
    @SerializeField(format = "1 = 可点评;;2 = 惠选订单;8 = 海外酒店;4 = 国内酒店",  index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 货币类型
     */
    @SerializeField(format = "", index = 14, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String currency = "";

}
