/*
 * Describes one promotion applied to a flight: its category, ID, inland promotion type, currency,
 * price and the date windows it runs in. The fields are serialized at indices 0 to 5. The date
 * windows are FlightPromotionDateInformationModel items, and clone rebuilds that list through
 * BeanListCloner after super.clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 优惠详情
 */
public class FlightPromotionDetailInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * Uses the same realServiceCode as FlightPromotionDateInformationModel.
	 */
	public FlightPromotionDetailInformationModel(){
		realServiceCode = "10400202";
	}
	/**
	 * Returns null if super.clone throws. If only cloneBeans throws, the logged copy is still
	 * returned with promotionDateList as super.clone left it.
	 */
	@Override
	public FlightPromotionDetailInformationModel clone() {
		FlightPromotionDetailInformationModel o = null;
		try {
			o = (FlightPromotionDetailInformationModel) super.clone();
			//DEEP
			o.promotionDateList = BeanListCloner.cloneBeans(this.promotionDateList);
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
	 * Uses FlightInlandPromotionTypeEnum with eleven listed codes. FlightPromotionSettingModel
	 * instead uses FlightOrderPromotionTypeEnum with six.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Insurance=惠飞宝;7=Mobileonly=手机专享;8=BusinessFirst=商务优先;9=Coupon=首单立减;10=FlashSale=限时抢购;11=InWaiting=候补申请", 
			length = 0, 
			type = SerializeType.Enum, 
			require = false,
			index=2,
			serverType = "FlightInlandPromotionType")
	public FlightInlandPromotionTypeEnum promotionType = FlightInlandPromotionTypeEnum.NULL;
	
	/**
	 * A Code4 string that goes with price at index 4.
	 */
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
	 * The element type on the wire is "FlightPromotionDateInformation". The list starts empty.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.List, 
			require = false,
			index=5,
			serverType="FlightPromotionDateInformation")
	public ArrayList<FlightPromotionDateInformationModel> promotionDateList = new ArrayList<FlightPromotionDateInformationModel>();
	

}
