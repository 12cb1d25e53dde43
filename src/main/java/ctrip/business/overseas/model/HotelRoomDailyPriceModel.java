/*
 * Holds one night's price for a room: the amount in its own currency and in CNY, the currency
 * code, the check-in date and a breakfast note. Unlike the average-price model, the amounts here
 * are plain Strings, although they are tagged Decimal with format "#0". The date is a String
 * tagged DateTime with format yyyyMMddHH and length 8. The constructor sets realServiceCode to
 * 17000101.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomDailyPriceModel  extends  CtripBusinessBean implements Cloneable{
	/**每日价格
	 */	
	@SerializeField(format="#0",index = 0, require = true,length = 16, type = SerializeType.Decimal, serverType = "Decimal")
	public String amount = "";
	/**人民币价格
	 */	
	@SerializeField(format="#0",index = 1, require = true,length = 16, type = SerializeType.Decimal, serverType = "Decimal")
	public String cNYAmount = "";
	/**货币代码
	 */	
	@SerializeField(format="",index = 2, require = false,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String currencyCode = "";
	/**日期
	 */	
	@SerializeField(format="yyyyMMddHH",index = 3, require = true,length = 8, type = SerializeType.Default, serverType = "DateTime")
	public String checkInDate = "";
	/**早餐情况
	 */	
	@SerializeField(format="",index = 4, require = false,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String breakfastRemark = "";
	
	@Override
	public HotelRoomDailyPriceModel clone(){
		HotelRoomDailyPriceModel model = null;
		try {
			model = (HotelRoomDailyPriceModel) super.clone();
		} catch (Exception e) {
			// The error is logged and null is returned, so callers must check the result.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelRoomDailyPriceModel()
	{
		realServiceCode = "17000101";
	}

}
