/*
 * Describes one shopping product: ID, name, distance note, category, cash refund rate, gift flag,
 * image and H5 detail URL. Only productID, productName and hasGift are marked require = true; the
 * other five are optional. The constructor zeroes the numbers and empties the text, and clone
 * returns a copy or null.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 类名：ShoppingProductDetailModel
 * 类注释：购物商品信息
 */
public class ShoppingProductDetailModel extends CtripBusinessBean implements Cloneable {

    /**
     * 成员变量：商品ID
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int productID;

    /**
     * 成员变量：商品名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String productName;

    /**
     * 成员变量：距离说明
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String distanceRemark;

    /**
     * 成员变量：商品类别
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String sortType;

    /**
     * 成员变量：现金返利比例
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Decimal2)
    public String cashRefundRate;

    /**
     * 成员变量：是否有活动标签
     */
    @SerializeField(format = "0=无活动标签;1=有礼物", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int hasGift;

    /**
     * 成员变量：图片地址
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productImage;

    /**
     * 成员变量：H5展示URL
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String shoppingDetailURL;

    /**
     * 方法：无参构造函数
     */
    public ShoppingProductDetailModel() {
        super();
        this.productID = 0;
        this.productName = "";
        this.distanceRemark = "";
        this.sortType = "";
        // cashRefundRate is declared Decimal2 but kept as a String, and it is empty on a new
        // instance, so parsing code must allow an empty value.
        this.cashRefundRate = "";
        // By its format, 0 means no activity tag and 1 means a gift, so the default 0 reads as no
        // tag.
        this.hasGift = 0;
        this.productImage = "";
        // The two optional addresses start empty rather than null.
        this.shoppingDetailURL = "";
        // No other model shown here uses this inherited service code.
        this.realServiceCode = "15004401";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public ShoppingProductDetailModel clone() {
        ShoppingProductDetailModel model = null;
        try {
            // All fields are ints or Strings, so no further copying follows super.clone().
            model = (ShoppingProductDetailModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and swallowed, so a failed clone yields null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
