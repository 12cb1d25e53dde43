/*
 * Describes a promotion applied to an order: a category, an ID, a type, a currency, a unit price,
 * a count and an amount. promotionID, promotionType, price and count are marked require=true,
 * while category, currency and amount are optional. clone() is a plain super.clone(), so price and
 * amount are not cloned separately. Nothing in this class computes amount from price and count;
 * all three are set independently.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.FlightOrderPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 优惠活动设置模型
 */
public class BasicPromotionSettingModel  extends CtripBusinessBean implements Cloneable{
	
	/**
	 * Defaults to NULL; the format lists only Normal with code 1.
	 */
	@SerializeField(format = "1=Normal=一般活动",length = 0, type = SerializeType.Enum,require=false,serverType = "BasicPromotionCategory",index=0)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	/**
	 * Required yet defaults to 0, so a new instance carries ID 0 until one is assigned.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Int10,require=true,serverType = "",index=1)
	public int promotionID = 0;
	/**
	 * Uses FlightOrderPromotionTypeEnum; the format lists six types, codes 1 to 6, and the default
	 * NULL is none of them.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Coupon=首单立减",length = 0, type = SerializeType.Enum,require=true,serverType = "FlightOrderPromotionType",index=2)
	public FlightOrderPromotionTypeEnum promotionType = FlightOrderPromotionTypeEnum.NULL;
	@SerializeField(format = "",length = 0, type = SerializeType.Code4,require=false,serverType = "",index=3)
	public String currency = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Price,require=true,serverType = "",index=4)
	public PriceType price = new PriceType();
	/**
	 * Required with a default of 0.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Int4,require=true,serverType = "",index=5)
	public int count = 0;
	/**
	 * Optional, unlike price; it starts as a fresh PriceType and is not kept in step with price or
	 * count.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Price,require=false,serverType = "",index=6)
	public PriceType amount = new PriceType();
	
	
	public BasicPromotionSettingModel(){
		realServiceCode = "11000502";
	}
	
	
	@Override
	public BasicPromotionSettingModel clone() {
		BasicPromotionSettingModel newModel = null;
		try {
			// A failing super.clone() is logged and null is returned.
			newModel = (BasicPromotionSettingModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
