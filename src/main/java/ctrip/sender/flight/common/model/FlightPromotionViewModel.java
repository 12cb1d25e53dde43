/*
 * Converts a domestic promotion service model into a view model holding the promotion type, ID,
 * amount, description text and an absolute deadline in milliseconds.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.flight.model.FlightInlandPromotionDetailInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.EnumUtil;
import ctrip.enumclass.FlightPromotionTypeEnum;

/**
 * 机票促销信息ViewModel
 * 
 *
 */
public class FlightPromotionViewModel extends ViewModel {

	/**
	 * 优惠类型
	 */
	public FlightPromotionTypeEnum promotionType;
	
	/**
	 * 优惠ID
	 */
	public int promotionID;
	
	/**
	 * 优惠金额
	 */
	public PriceType promotionPrice;
	
	/**
	 * 优惠语句介绍
	 */
	public String promotionDescription;

	/**
	 * 促销截止时间（毫秒）
	 */
	public long targetMillsSeconds; 
	
	public FlightPromotionViewModel() {
		promotionType = FlightPromotionTypeEnum.NULL;
		promotionID = 0;
		promotionPrice = new PriceType();
		promotionDescription = "";
		targetMillsSeconds = 0;
	}

	public void setViewModelFromServiceModel(CtripBusinessBean model) {
		if(model instanceof FlightInlandPromotionDetailInformationModel){
			FlightInlandPromotionDetailInformationModel temp = (FlightInlandPromotionDetailInformationModel)model;
			// The service enum is matched to FlightPromotionTypeEnum by its numeric value through
			// EnumUtil, not by name.
			promotionType = (FlightPromotionTypeEnum)EnumUtil.getEnumByValue(temp.promotionType.getValue(), FlightPromotionTypeEnum.class);
			promotionPrice = temp.price;
			promotionID = temp.promotionID;
			
			// Only the first date entry is used. With a null or empty list, the description and
			// deadline keep their current values (empty and 0 on a fresh instance).
			if(temp.promotionDateList != null && temp.promotionDateList.size() > 0){
				promotionDescription = temp.promotionDateList.get(0).remark;
				// limitCount is treated as minutes from now. For example, 30 gives the current
				// time plus 30*60*1000 = 1,800,000 ms.
				targetMillsSeconds = System.currentTimeMillis() + temp.promotionDateList.get(0).limitCount*60*1000;
			}
		}
	}
}
