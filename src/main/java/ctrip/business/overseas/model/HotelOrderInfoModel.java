/*
 * Summarises one order: a required string order id, an int hotel id and two int payment codes
 * whose accepted values are listed in their format attributes. payType takes 0 or 1 and subPayType
 * takes 0 to 2. Both default to 0, so an unset instance reads as the first option rather than as
 * missing. The constructor sets realServiceCode to 17000501.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单信息
 */
public class HotelOrderInfoModel  extends  CtripBusinessBean implements Cloneable{
	/**订单编号
	 */	
	@SerializeField(format="",index = 0, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String orderID = "";
	/**酒店ID
	 */	
	@SerializeField(format="",index = 1, require = true,length = 10, type = SerializeType.Default, serverType = "Int32")
	public int hotelID = 0;
	/**付款类型 0 = 预付  1 = 现付
	 */	
	@SerializeField(format="0 = 预付;1 = 现付",index = 2, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int payType = 0;
	/**付款类型 0 = 预付给平台;1 = 预付给酒店  2 = 现转预
	 */	
	@SerializeField(format="0 = 预付给示例旅行;1 = 预付给酒店;2 = 现转预",index = 3, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int subPayType = 0;
	
	@Override
	public HotelOrderInfoModel clone(){
		HotelOrderInfoModel model = null;
		try {
			model = (HotelOrderInfoModel) super.clone();
		} catch (Exception e) {
			// The exception is logged and swallowed, and the method then returns null.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelOrderInfoModel()
	{
		realServiceCode = "17000501";
	}
}
