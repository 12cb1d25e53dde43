/*
 * Converts a domestic promotion record into display fields, turning its remaining-time limit into
 * an absolute deadline in epoch milliseconds.
 */
package ctrip.sender.flight.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ViewModel;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.flight.model.FlightInlandPromotionDetailInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.util.EnumUtil;

//促销信息
public class FlightInlandPromotionViewModel extends ViewModel
{	
	public FlightInlandPromotionTypeEnum promotionType = FlightInlandPromotionTypeEnum.NULL;	//促销类型
	public PriceType promotionPrice = new PriceType(); //促销价格
	public String promotionDescription = "";			//促销说明文字
	public long targetMillsSeconds = 0;		//倒计时时间（毫秒）
	public String competitorName = "";			//竞品名称
	public String currency = "";				//币种
	
	public void setViewModelFromServiceModel(CtripBusinessBean serviceModel){
		if (serviceModel instanceof FlightInlandPromotionDetailInformationModel){
			FlightInlandPromotionDetailInformationModel model = (FlightInlandPromotionDetailInformationModel)serviceModel;
			// The type is resolved again by numeric value into this enum class through EnumUtil,
			// so the two enums are linked only through getValue.
			promotionType = (FlightInlandPromotionTypeEnum) EnumUtil.getEnumByValue(model.promotionType.getValue(), FlightInlandPromotionTypeEnum.class);
			// The price is assigned by reference, so this model and the record share one PriceType
			// object.
			promotionPrice = model.price;
			competitorName = model.promotionName;
			currency = model.currency;
			// Only the first date entry is used; with none, the description and deadline keep
			// their defaults.
			if (model.promotionDateList != null && model.promotionDateList.size()>0){
				// The deadline is the current time plus limitCount minutes: a limitCount of 30
				// adds 30*60*1000 = 1,800,000 ms.
				promotionDescription = model.promotionDateList.get(0).remark;
				// limitCount 为分钟数
				targetMillsSeconds = System.currentTimeMillis() + model.promotionDateList.get(0).limitCount*60*1000;
			}
		}
	}
}
