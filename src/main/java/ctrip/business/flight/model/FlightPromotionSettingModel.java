/*
 * Describes a promotion setting on an order: its category, ID, order promotion type, currency,
 * unit price, count and amount, at serializer indices 0 to 6. Only promotionType and amount are
 * marked require = true. The constructor sets the same realServiceCode as
 * FlightPaymentLimitInformationModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.FlightOrderPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 促销设置
 */
public class FlightPromotionSettingModel extends CtripBusinessBean implements Cloneable{
	public FlightPromotionSettingModel(){
		realServiceCode = "10401002";
	}
	/**
	 * Logs any exception from super.clone and returns null in that case.
	 */
	@Override
	public FlightPromotionSettingModel clone() {
		FlightPromotionSettingModel o = null;
		try {
			o = (FlightPromotionSettingModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	@SerializeField(format = "1=Normal=一般活动", 
			length = 0, 
			type = SerializeType.Enum, 
			require = false,
			index=0,
			serverType = "BasicPromotionCategory")
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Int10, 
			require = false,
			index=1,
			serverType="")
	public int promotionID = 0;
	
	/**
	 * One of the two required fields here. It still defaults to FlightOrderPromotionTypeEnum.NULL,
	 * so a caller has to set it before sending.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Coupon=首单立减", 
			length = 0, 
			type = SerializeType.Enum, 
			require = true,
			index=2,
			serverType = "FlightOrderPromotionType")
	public FlightOrderPromotionTypeEnum promotionType = FlightOrderPromotionTypeEnum.NULL;
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Code4, 
			require = false,
			index=3,
			serverType="")
	public String currency = "";
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Price, 
			require = false,
			index=4,
			serverType="")
	public PriceType price = new PriceType();
	
	/**
	 * An Int4 that defaults to 0 and sits between price and amount in the index order.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=5,
			serverType="")
	public int count = 0;
	
	/**
	 * The second required field. It starts as a new PriceType rather than null.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Price, 
			require = true,
			index=6,
			serverType="")
	public PriceType amount = new PriceType();

}
