/*
 * Describes a promotion chosen when an order is created. It holds a category, an ID, a type from
 * FlightIntlOrderPromotionTypeEnum with ten codes (7 AdditionalCoupon moves GiftPackage to 8,
 * AirlineMarketing to 9 and BusinessFirst to 10), a currency, a unit price, a count, a total
 * amount and free-form extension text. promotionID, promotionType, price and count are marked
 * require=true, while amount is optional. Nothing here computes amount from price and count; each
 * value is carried as set.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.FlightIntlOrderPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国际促销设置信息
 */
public class FlightIntlPromotionSettingModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlPromotionSettingModel()
	{
		// The service code 11000502 is the same as FlightIntlOrderCreateInformationModel's, which
		// ties this model to the order-creation call.
		this.realServiceCode = "11000502";
	}
	/** 促销大类型*/
	@SerializeField(format = "1=Normal=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum)
	public BasicPromotionCategoryEnum promotionCategory=BasicPromotionCategoryEnum.NULL;
	/** 促销ID*/
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int promotionID=0;
	/** 促销类型*/
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Coupon=首单立减;7=AdditionalCoupon=优惠券;8=GiftPackage=礼盒;9=AirlineMarketing=航司直销;10=BusinessFirst=商务优选", index = 2, length = 0, require = true, serverType = "FlightIntlOrderPromotionType", type = SerializeType.Enum)
	public FlightIntlOrderPromotionTypeEnum promotionType=FlightIntlOrderPromotionTypeEnum.NULL;
	/** 货币*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency="";
	/** 促销单价*/
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType price=new PriceType();
	/** 购买数量*/
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int count=0;
	/** 总金额*/
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType amount=new PriceType();
	/** 扩展信息*/
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extendInformation="";
	@Override
	public FlightIntlPromotionSettingModel clone() {
		FlightIntlPromotionSettingModel varCopy = null;
		try {
			// No field is re-copied, so both PriceType fields come straight from super.clone().
			varCopy = (FlightIntlPromotionSettingModel) super.clone();
		} catch (Exception e) {
			// When super.clone() throws, the exception is logged and null is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
