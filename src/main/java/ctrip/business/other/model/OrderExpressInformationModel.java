/*
 * Gathers delivery tracking for one order: the Int20 order number, the business type of the order
 * and a list of ExpressStatusInformationModel entries. The business type format text writes each
 * entry as code=Name=label, for example 3=Hotel, which reverses the Name=code=label order used in
 * GlobalBusinessInformationModel. The enum defaults to NULL.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 订单快递信息
 */
public class OrderExpressInformationModel extends CtripBusinessBean implements Cloneable{
 
	public OrderExpressInformationModel() {
 		// Uses the same service code as ExpressStatusStepModel.
 		realServiceCode="95007001";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public OrderExpressInformationModel clone() {
 		OrderExpressInformationModel out = null;
 		try {
 			out = (OrderExpressInformationModel) super.clone();
 			// Without this step both objects would refer to one ArrayList. The copy instead takes
 			// whatever BeanListCloner.cloneBeans returns for the original's list.
 			out.expressStatusList = BeanListCloner.cloneBeans(expressStatusList);
 		} catch (Exception e) {
 			// Exceptions from the shallow copy or the list clone are logged here and never
 			// rethrown.
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 订单号
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID  = 0;
	
	/**
	 * 业务类型
 	 */
	@SerializeField(format = "0=Global=全局;1=Flight=机票;3=Hotel=酒店;4=Train=火车票;5=Vacation=旅游;6=District=社区攻略;7=Ticket=门票;8=Car=租车;9=Package=自由行(机 + 酒);10=Tour=周边/当地/团队游;11=Group=团购;12=SSH=自由行(景 + 酒);13=Liner=邮轮;101=FlightInland=国内机票;102=FlightInternational=国际机票;301=HotelInland=国内酒店;302=HotelInternational=海外酒店;1001=TourLocal=周边当地游;1002=TourGroup=团队游", index = 1, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
	public BasicBusinessTypeEnum businessType  = BasicBusinessTypeEnum.NULL;
	
	/**
	 * 快递信息
 	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "ExpressStatusInformation", type = SerializeType.List)
	public ArrayList<ExpressStatusInformationModel> expressStatusList = new ArrayList<ExpressStatusInformationModel>();

}
