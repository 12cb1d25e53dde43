/*
 * Describes one promotion attached to an international price body and is nested in
 * FlightIntlPolicyMainDetailInformationModel.promotionList. It holds a category enum (only 1
 * Normal is listed), an ID, a type enum with nine codes from 1 Rebate to 9 BusinessFirst, a Code4
 * currency, a PriceType amount and a list of FlightIntlPromotionDateInformationModel dates. Every
 * field is marked require=false. Its type codes differ from FlightIntlPromotionSettingModel's
 * after 6: here 7 is GiftPackage, while there 7 is AdditionalCoupon. A number must not be moved
 * between the two without mapping it.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.flightCommon.model.FlightIntlPromotionDateInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国际促销主体详细信息
 */
public class FlightIntlPromotionMainDetailInformationModel extends CtripBusinessBean implements Cloneable {
	public FlightIntlPromotionMainDetailInformationModel()
	{
		// The code 11000802 is the one the enclosing policy model sets.
		this.realServiceCode = "11000802";
	}
	/** 促销大类型*/
	@SerializeField(format = "1=Normal=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum)
	public BasicPromotionCategoryEnum promotionCategory=BasicPromotionCategoryEnum.NULL;
	/** 促销ID*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int promotionID=0;
	/** 促销类型*/
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐;6=Coupon=首单立减;7=GiftPackage=礼盒;8=AirlineMarketing=航司直销;9=BusinessFirst=商务优选", index = 2, length = 0, require = false, serverType = "FlightIntlPromotionDetailType", type = SerializeType.Enum)
	public FlightIntlPromotionDetailTypeEnum promotionType=FlightIntlPromotionDetailTypeEnum.NULL;
	/** 货币*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency="";
	/** 促销金额*/
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType price=new PriceType();
	/** 促销日期列表*/
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlPromotionDateInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList=new ArrayList<FlightIntlPromotionDateInformationModel>();
	@Override
	public FlightIntlPromotionMainDetailInformationModel clone() {
		FlightIntlPromotionMainDetailInformationModel varCopy = null;
		try {
			varCopy = (FlightIntlPromotionMainDetailInformationModel) super.clone();
			// Only promotionDateList is reassigned from cloneBeans. The enums, currency and
			// PriceType are left as super.clone() returns them.
			varCopy.promotionDateList = BeanListCloner.cloneBeans(promotionDateList);
		} catch (Exception e) {
			// The failure is logged, and null or the copy made before the failure is returned.
			ExceptionLogger.logException("Exception", e);
		}
		return varCopy;
	}
}
