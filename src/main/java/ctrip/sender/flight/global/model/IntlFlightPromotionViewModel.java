/*
 * Holds one promotion entry of an international fare policy; IntlFlightPolicyInfoViewModel fills
 * its type, ID and price, and appends its date remarks into the description.
 */
package ctrip.sender.flight.global.model;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.handle.PriceType;

/**
 * 
 * @类说明：机票国际模块-优惠列表项数据
 *
 */
public class IntlFlightPromotionViewModel extends ViewModel {

	/**  优惠类型*/
	public FlightIntlPromotionDetailTypeEnum promotionType = FlightIntlPromotionDetailTypeEnum.NULL;
	
	/** 优惠 ID */
	public int promotionID = 0;
	/** 优惠描述*/
	public String promotionDescription = "";
	/** 优惠总价*/
	public PriceType promotionPrice = new PriceType();
	/** 特价机票结束时间*/
	public long targetMillsSeconds=0;
	
	/**
	 * The description starts empty, so the policy model can append date remarks to it with +=
	 * directly.
	 */
	public IntlFlightPromotionViewModel(){
		
	}
	
}
