/*
 * Holds a short promotion entry: a required promotion type plus an optional currency and price.
 * clone() is a plain super.clone(), so price is not cloned separately.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 优惠活动详细模型
 */
public class BasicPromotionTinyInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * The format lists Rebate=1, Promote=2 and Gift=3; the field is required but defaults to NULL,
	 * which is none of these.
	 */
	@SerializeField(format = "1=Rebate=返现;2=Promote=促销;3=Gift=礼品",length = 0, type = SerializeType.Enum,require=true,serverType = "BasicPromotionType",index=0)
	public BasicPromotionTypeEnum promotionType = BasicPromotionTypeEnum.NULL;
	@SerializeField(format = "",length = 0, type = SerializeType.Code4,require=false,serverType = "",index=1)
	public String currency = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Price,require=false,serverType = "",index=2)
	public PriceType price = new PriceType();
	
	
	public BasicPromotionTinyInformationModel(){
		// Each new instance gets realServiceCode 11000102.
		realServiceCode = "11000102";
	}
	
	
	@Override
	public BasicPromotionTinyInformationModel clone() {
		BasicPromotionTinyInformationModel newModel = null;
		try {
			// A failing super.clone() is logged and null is returned.
			newModel = (BasicPromotionTinyInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
