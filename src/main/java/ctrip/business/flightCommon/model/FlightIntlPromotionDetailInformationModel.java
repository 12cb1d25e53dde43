/*
 * Describes one promotion attached to a flight policy: its category, numeric ID, type, currency,
 * price and a list of date windows. The type format lists codes 1 to 6 and marks codes 4 and 5 as
 * not used for international flights. clone makes a shallow copy and then replaces only
 * promotionDateList, the one list field.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.FlightIntlPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 航班政策活动明细信息
 * 
 */
public class FlightIntlPromotionDetailInformationModel  extends CtripBusinessBean implements Cloneable {
	/**
	 * As in every model shown here, the constructor sets the inherited realServiceCode to the
	 * shared fixed code.
	 */
	public FlightIntlPromotionDetailInformationModel() {
		realServiceCode="13001601";
	}

	/**
	 * 活动类别
	 */
	@SerializeField(format = "1=Normal=一般活动", index = 0, length = 0, require = false, serverType = "BasicPromotionCategory", type = SerializeType.Enum)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;

	/**
	 * 活动ID
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int promotionID = 0;

	/**
	 * [活动类型]
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐（国际不用）;6=Coupon=首单立减", index = 2, length = 0, require = false, serverType = "FlightIntlPromotionType", type = SerializeType.Enum)
	public FlightIntlPromotionTypeEnum promotionType = FlightIntlPromotionTypeEnum.NULL;

	/**
	 * 币种
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency = "";

	/**
	 * 价格信息
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();

	/**
	 * [活动日期信息列表]
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlPromotionDateInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPromotionDateInformationModel> promotionDateList = new ArrayList<FlightIntlPromotionDateInformationModel>();

	/**
	 * The price field is a PriceType object that is not replaced here, so a copy shares it with
	 * the original; the enums, the int and the Strings need no copy.
	 */
	@Override
	public FlightIntlPromotionDetailInformationModel clone() {
		FlightIntlPromotionDetailInformationModel result = null;
		try {
			result = (FlightIntlPromotionDetailInformationModel) super
					.clone();
			// Without this line the copy would hold the original's ArrayList of date windows, so
			// adding a window to one would add it to both.
			result.promotionDateList = BeanListCloner.cloneBeans(promotionDateList);
		} catch (Exception ex) {
			// The exception is logged and swallowed: the result is null if super.clone failed,
			// otherwise the shallow copy with its list not yet replaced.
			ExceptionLogger.logException("Exception", ex);
		}
		return result;

	}
}
