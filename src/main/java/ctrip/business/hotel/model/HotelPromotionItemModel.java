/*
 * Describes one promotion applied to a hotel: its type, an optional amount and optional coupon
 * details. clone copies shallowly, then gives the copy its own additionalInfoModel via that
 * object's clone, while amount stays one PriceType object shared by original and copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店优惠活动信息
 */
public class HotelPromotionItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists 11 kinds, from 1 (limited voucher) to 11 (coupon), including gift
     * cards, cash-back, prepay discount, gifts and promotions.
     */
    @SerializeField(serverType="HotelPromotionType", type= SerializeType.Enum, index=0, length=0, require=true, format="1=L=限额抵用券;2=U=非限额抵用券;3=R=任我住礼品卡;4=T=任我游礼品卡;5=S=任我行礼品卡;6=C=消费券返现;7=D=直返;8=PrepayDiscount=预付立减;9=G=礼品;10=P=促销;11=Y=优惠券")
    public HotelPromotionTypeEnum type = HotelPromotionTypeEnum.NULL;

    @SerializeField(serverType="", type=SerializeType.Price, index=1, length=0, require=false, format="")
    public PriceType amount = new PriceType();

    /**
     * Declared NullableClass, so a null value can reach this field even though it starts with a
     * new instance.
     */
    @SerializeField(serverType="CouponAddInfo", type=SerializeType.NullableClass, index=2, length=0, require=false, format="")
    public CouponAddInfoModel additionalInfoModel = new CouponAddInfoModel();

    public HotelPromotionItemModel() {
        realServiceCode = "15020102";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelPromotionItemModel clone() {
        HotelPromotionItemModel result = null;
        try {
            result = ((HotelPromotionItemModel) super.clone());

            // Without this check a null field would throw inside the try, be logged, and the
            // shallow copy would be returned; with it the copy simply keeps null.
            if(additionalInfoModel != null)
            {
                result.additionalInfoModel = additionalInfoModel.clone();
            }

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
