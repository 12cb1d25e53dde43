/*
 * Holds the invoice and delivery details for a hotel order: title and body type, an address with
 * separate province, city and district names, recipient, postcode, mobile number, postage method,
 * postage payment and the order id the delivery is merged into. Every field is marked required.
 * Format attributes give the codes, e.g. invoicebody 1 for room fee and 2 for accommodation fee,
 * and postPayType 10000 free, 1 charged, 2 points, 3 pay on delivery, 4 bundled. Only invoicebody
 * is a Default type with length 4 and an Int32 server type; the other ints use Int10 or Int20.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 酒店订单发票参考信息项
 * 
 *
 */
public class HotelOrderInvoiceRefModel extends CtripBusinessBean implements Cloneable {

    public HotelOrderInvoiceRefModel() {
        super();
        this.realServiceCode = "15003701";

    }

    @Override
    public HotelOrderInvoiceRefModel clone() {
        // Stays null unless super.clone() succeeds; no field needs deeper copying since they are
        // ints, a long and strings.
        HotelOrderInvoiceRefModel bean = null;
        try {
            bean = (HotelOrderInvoiceRefModel) super.clone();
        } catch (Exception e) {
            // Logged and swallowed, so the caller sees null rather than an exception.
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 发票抬头
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 1 = 代订房费;2 = 代订住宿费
     */
    @SerializeField(format = "1 = 代订房费;2 = 代订住宿费", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int invoicebody = 0;

    /**
     * 详细地址
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String address = "";

    /**
     * 省份 
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String provinceName = "";

    /**
     * 城市
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String cityName = "";

    /**
     * 地区 
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String districtName = "";

    /**
     * 收件人
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String receiver = "";

    /**
     * 邮编
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String postCode = "";

    /**
     * 手机
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String mobilephone = "";

    /**
     * 10000=平邮;1=EMS ;2=顺丰
     */
    @SerializeField(format = "10000=平邮;1=EMS ;2=顺丰", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int postType = 0;

    /**
     * 10000=免费;1=收费;2=积分;3=到付;4=捆绑
     */
    @SerializeField(format = "10000=免费;1=收费;2=积分;3=到付;4=捆绑", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int postPayType = 0;

    /**
     * 配送合并的订单号
     */
    @SerializeField(format = "配送合并的订单号", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderID = 0;

}
