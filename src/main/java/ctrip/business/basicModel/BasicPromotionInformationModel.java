/*
 * Holds one promotion's information: a category, a numeric ID, a promotion type, a currency and
 * price, and a list of BasicPromotionDateInformationModel date windows. clone() copies all fields
 * with super.clone() and then sets the copy's list to
 * BeanListCloner.cloneBeans(promotionDateList). It differs from
 * BasicPromotionDetailInformationModel in its promotion type enum, its narrower format strings and
 * its realServiceCode.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.BasicPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 优惠活动信息模型
 */
public class BasicPromotionInformationModel  extends CtripBusinessBean implements Cloneable{
	
	/**
	 * Defaults to NULL; the format, written name first as Normal=1, lists only that one category.
	 */
	@SerializeField(format = "Normal=1=一般活动",length = 0, type = SerializeType.Enum,require=false,serverType = "BasicPromotionCategory",index=0)
	public BasicPromotionCategoryEnum promotionCategory = BasicPromotionCategoryEnum.NULL;
	@SerializeField(format = "",length = 0, type = SerializeType.Int10,require=false,index=1)
	public int promotionID = 0;
	/**
	 * Uses BasicPromotionTypeEnum, and the format lists only Rebate with code 1; the default NULL
	 * is not listed.
	 */
	@SerializeField(format = "Rebate=1=返现",length = 0, type = SerializeType.Enum,require=false,serverType = "BasicPromotionType",index=2)
	public BasicPromotionTypeEnum promotionType = BasicPromotionTypeEnum.NULL;
	@SerializeField(length = 0, type = SerializeType.Code4,require=false,index=3)
	public String currency = "";
	@SerializeField(length = 0, type = SerializeType.Price,require=false,index=4)
	public PriceType price = new PriceType();
	/**
	 * Starts empty and non-null; clone() replaces it in the copy.
	 */
	@SerializeField(length = 0, type = SerializeType.List,require=false,serverType = "BasicPromotionDateInformation",index=5)
	public ArrayList<BasicPromotionDateInformationModel> promotionDateList = new ArrayList<BasicPromotionDateInformationModel>();

	
	public BasicPromotionInformationModel(){
		// Same realServiceCode as BasicPromotionDateInformationModel, the type held in
		// promotionDateList.
		realServiceCode = "11000802";
	}
	
	
	@Override
	public BasicPromotionInformationModel clone() {
		BasicPromotionInformationModel newModel = null;
		try {
			newModel = (BasicPromotionInformationModel) super.clone();
			// If this call throws, the catch logs it and the copy from super.clone() is still
			// returned with its list unchanged.
			newModel.promotionDateList = BeanListCloner.cloneBeans(promotionDateList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
