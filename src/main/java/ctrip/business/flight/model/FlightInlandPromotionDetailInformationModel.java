/*
 * Describes one promotion attached to a domestic flight segment: the segment number (1 outbound, 2
 * return), a category, an ID and type, a name, a currency, a PriceType promotion price and a list
 * of date records. The list links this model to the promotion date model. clone reassigns that
 * list through BeanListCloner.cloneBeans after super.clone(). The policy detail model holds a list
 * of these promotions and clones it through the same helper, so a policy clone reaches the date
 * lists through two levels of cloneBeans calls.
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
 * 酒旅-服务-机票动态组国内活动详细信息 
 * */
public class FlightInlandPromotionDetailInformationModel extends CtripBusinessBean 
	implements Cloneable {

	/**
	 * 航段号
	 * 格式："1=第一程（去程）;2=第二程（返程）"
	 * 非空
	 * */
	@SerializeField(type = SerializeType.Int4, index = 0, require = true, serverType = "", length = 0,
			format = "1=第一程（去程）;2=第二程（返程）")
	public int segmentNo = 0;
	/**
	 * 活动类型
	 * 格式："1=Normal=一般活动"
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Enum, serverType = "BasicPromotionCategory", index = 1, require = false, length = 0,
			format = "1=Normal=一般活动")
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	/**
	 * 促销号
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Int10, index = 2, require = false, serverType = "", length = 0, format = "")
	public int promotionID = 0;
	/**
	 * 活动类型
	 * 格式："1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;
	 * 6=Insurance=惠飞宝;7=Mobileonly=手机专享;8=BusinessFirst=商务优先;9=Coupon=首单立减;
	 * 10=FlashSale=限时抢购;11=InWaiting=候补申请;12=TravelVoucher=消费券;13=DIYPackage=优选套餐;
	 * 14=GiftPackage=礼盒;15=Competitor=比价功能;16=AirlineMarketing=航司直销;
	 * 17=OnlyStudent=学生特惠（学生版）;18=KApply=K位申请"
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Enum, serverType = "FlightInlandPromotionType", index = 3, require = false, length = 0,
			format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮;5=Package=旅行套餐;6=Insurance=惠飞宝;" +
					"7=Mobileonly=手机专享;8=BusinessFirst=商务优先;9=Coupon=首单立减;10=FlashSale=限时抢购;" +
					"11=InWaiting=候补申请;12=TravelVoucher=消费券;13=DIYPackage=优选套餐;14=GiftPackage=礼盒;" +
					"15=Competitor=比价功能;16=AirlineMarketing=航司直销;17=OnlyStudent=学生特惠（学生版）;18=KApply=K位申请")
	public FlightInlandPromotionTypeEnum promotionType = FlightInlandPromotionTypeEnum.NULL;
	/**
	 * 活动名称
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Dynamic, index = 4, require = false, serverType = "", length = 0, format = "")
	public String promotionName = "";
	/**
	 * 货币码
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Code4, index = 5, require = false, serverType = "", length = 0, format = "")
	public String currency = "";
	/**
	 * 价格（活动价格）
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Price, index = 6, require = false, serverType = "", length = 0, format = "")
	public PriceType price = 
		new PriceType();
	/**
	 * 活动日期详情列表
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.List, serverType = "FlightInlandPromotionDateInformation", 
			index = 7, require = false, length = 0, format = "")
	public ArrayList<FlightInlandPromotionDateInformationModel> promotionDateList = 
		new ArrayList<FlightInlandPromotionDateInformationModel>();
	
    public FlightInlandPromotionDetailInformationModel() {
        // Every instance is tagged with the itinerary service code shared with the policy and date
        // models.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPromotionDetailInformationModel clone() {
        // The variable stays null if super.clone() throws, and that null is what the caller
        // receives.
        FlightInlandPromotionDetailInformationModel cloneModel = null;
        try {
            // promotionDateList is the only field reassigned after this call. price and the enum
            // fields stay as super.clone() produced them.
            cloneModel = (FlightInlandPromotionDetailInformationModel)super.clone();
            cloneModel.promotionDateList = 
         		BeanListCloner.cloneBeans(promotionDateList);
        } catch (Exception e) {
        	// If cloneBeans fails after super.clone() succeeded, the copy is still returned with
        	// the date list it had before the failed step. Only a failure in super.clone() yields
        	// null.
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }	

}
