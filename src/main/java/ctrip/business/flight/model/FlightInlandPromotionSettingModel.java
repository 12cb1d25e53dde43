/*
 * Holds one promotion setting applied to a domestic flight order: category, ID, an order promotion
 * type, currency, a PriceType unit price, a count, a required total amount and an extension
 * string. The order promotion type uses a different enum from the promotion detail model, and the
 * numbering differs. For example, 6 means Coupon here but Insurance there, so values must not be
 * carried between the two by number. clone is a plain super.clone() copy.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 服务-机票动态组国内活动设置信息
 * */
public class FlightInlandPromotionSettingModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 活动类型
	 * 格式："1=Normal=一般活动"
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Enum, serverType = "BasicPromotionCategory", index = 0, require = false, length = 0,
			format = "1=Normal=一般活动")
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	/**
	 * 活动编号
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Int10, index = 1, require = false, serverType = "", length = 0, format = "")
	public int promotionID = 0;
	/**
	 * 活动类型
	 * 格式："1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;
	 * 6=Coupon=首单立减;7=InWaiting=候补申请;8=AdditionalCoupon=优惠券;
	 * 9=TravelVoucher=消费券;10=DIYPackage=优选套餐;11=H5Only=往返特惠（H5专用）"
	 * 必填
	 * */ 
	@SerializeField(type = SerializeType.Enum, serverType = "FlightInlandOrderPromotionType", 
			index = 2, require = true, length = 0,
			format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Coupon=首单立减;" +
					"7=InWaiting=候补申请;8=AdditionalCoupon=优惠券;9=TravelVoucher=消费券;10=DIYPackage=优选套餐;" +
					"11=H5Only=往返特惠（H5专用）")
	public FlightInlandOrderPromotionTypeEnum promotionType = FlightInlandOrderPromotionTypeEnum.NULL;
	/**
	 * 货币码
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Code4, index = 3, require = false, serverType = "", length = 0, format = "")
	public String currency = "";
	/**
	 * 活动单价
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Price, index = 4, require = false, serverType = "", length = 0, format = "")
	public PriceType price = 
		new PriceType();
	/**
	 * 活动数量 
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Int4, index = 5, require = false, serverType = "", length = 0, format = "")
	public int count = 0;
	/**
	 * 活动总金额
	 * 非空
	 * */ 
	@SerializeField(type = SerializeType.Price, index = 6, require = true, serverType = "", length = 0, format = "")
	public PriceType amount = 
		new PriceType();
	/**
	 * 扩展属性
	 * 非必填
	 * */ 
	@SerializeField(type = SerializeType.Dynamic, index = 7, require = false, serverType = "", length = 0, format = "")
	public String extendInformation = "";
	
    public FlightInlandPromotionSettingModel() {
        // This service code differs from the one set by the itinerary models in this package, so
        // this setting is tagged with a separate service.
        realServiceCode = "10401002";
    }

    @Override
    public FlightInlandPromotionSettingModel clone() {
    	FlightInlandPromotionSettingModel cloneModel = null;
        try {
            // This is only a super.clone() copy: the price and amount PriceType fields are not
            // reassigned, so the copy holds whatever references super.clone() gives them.
            cloneModel = (FlightInlandPromotionSettingModel)super.clone();
        } catch (Exception e) {
        	// A failure is logged and null is returned, so callers receive no exception.
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }	

}
