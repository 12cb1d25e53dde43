/*
 * Pairs a business type with a page code. Both are enums, serialized under their declared server
 * types, and both default to the NULL constant until set. The annotation format strings list each
 * accepted name with its numeric code and a label, in Name=code=label order, for example Hotel=3,
 * HotelInland=301 and Payment=6. Cloning is a plain field copy.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicPageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 全局业务信息
 */
public class GlobalBusinessInformationModel extends CtripBusinessBean implements Cloneable{
 
	public GlobalBusinessInformationModel() {
 		// Uses the same service code as GlobalADInformationModel, which embeds this model.
 		realServiceCode="95006101";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public GlobalBusinessInformationModel clone() {
 		GlobalBusinessInformationModel out = null;
 		try {
 			// A field copy is enough here because both fields hold enum constants, which are
 			// shared rather than duplicated. On failure the error is logged and null is returned.
 			out = (GlobalBusinessInformationModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * 业务类型;详见BasicBusinessType
 	 */
	@SerializeField(format = "Global=0=全局;Train=4=火车票;Package=9=自由行(机 + 酒);Flight=1=机票;Hotel=3=酒店;Ticket=7=门票;Car=8=租车;Tour=10=周边/当地/团队游;Group=11=团购;Vacation=5=旅游;District=6=社区攻略;SSH=12=自由行(景 + 酒);Liner=13=邮轮;FlightInland=101=国内机票;FlightInternational=102=国际机票;HotelInland=301=国内酒店;HotelInternational=302=海外酒店;TourLocal=1001=周边当地游;TourGroup=1002=团队游", index = 0, length = 0, require = true, serverType = "BasicBusinessType", type = SerializeType.Enum)
	public BasicBusinessTypeEnum businessType  = BasicBusinessTypeEnum.NULL;
	
	/**
	 * 页面编号;详见BasicPageType
 	 */
	@SerializeField(format = "Home=1=主页;Search=2=查询首页;List=3=列表页;Detail=4=详情页;Booking=5=订单填写页;Payment=6=支付页面;Complete=7=支付完成页", index = 1, length = 0, require = true, serverType = "BasicPageType", type = SerializeType.Enum)
	public BasicPageTypeEnum pageCode  = BasicPageTypeEnum.NULL;

}
