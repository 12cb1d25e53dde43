/*
 * Holds one promotion's details: a category, a numeric ID, a promotion type, a currency and price,
 * and a list of BasicPromotionDateInformationModel date windows. clone() first copies every field
 * with super.clone() and then replaces the list with the result of BeanListCloner.cloneBeans on
 * the original list. price is not touched after super.clone(), so it stays as super.clone() left
 * it. The field set matches BasicPromotionInformationModel except that promotionType uses
 * FlightIntlPromotionTypeEnum.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.FlightIntlPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/*
 * 优惠活动信息模型
 */
public class BasicPromotionDetailInformationModel  extends CtripBusinessBean implements Cloneable{

	/**
	 * Defaults to NULL; the format lists only Normal with code 1.
	 */
	@SerializeField(format = "1=Normal=一般活动",length = 0, type = SerializeType.Enum,require=false,serverType = "BasicPromotionCategory",index=0)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	@SerializeField(format = "",length = 0, type = SerializeType.Int10,require=false,serverType = "",index=1)
	public int promotionID = 0;
	/**
	 * The format lists six types with codes 1 to 6 and marks Meal (4) and Package (5) as unused
	 * for international; the default NULL is none of them.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品;4=Meal=餐饮（国际不用）;5=Package=旅行套餐（国际不用）;6=Coupon=首单立减",length = 0, type = SerializeType.Enum,require=false,serverType = "FlightIntlPromotionType",index=2)
	public FlightIntlPromotionTypeEnum promotionType = FlightIntlPromotionTypeEnum.NULL;
	@SerializeField(format = "",length = 0, type = SerializeType.Code4,require=false,serverType = "",index=3)
	public String currency = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Price,require=false,serverType = "",index=4)
	public PriceType price = new PriceType();
	/**
	 * Starts as an empty, non-null list, so a new model has zero date windows.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.List,require=false,serverType = "BasicPromotionDateInformation",index=5)
	public ArrayList<BasicPromotionDateInformationModel> promotionDateList = new ArrayList<BasicPromotionDateInformationModel>();

	public BasicPromotionDetailInformationModel(){
		realServiceCode = "13001601";
	}
	
	
	@Override
	public BasicPromotionDetailInformationModel clone() {
		BasicPromotionDetailInformationModel newModel = null;
		try {
			newModel = (BasicPromotionDetailInformationModel) super.clone();
			
			// Runs only after super.clone() has succeeded; if it throws, the catch logs the
			// exception and the already created copy is returned with the promotionDateList that
			// super.clone() gave it.
			newModel.promotionDateList = BeanListCloner.cloneBeans(promotionDateList);
		} catch (Exception e) {
			// newModel is null here only when super.clone() itself failed.
			ExceptionLogger.logException("Exception", e);
		} 
		return newModel;
	}

}
