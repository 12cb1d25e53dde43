/*
 * Pairs a currency code with an integer sort position; both are marked required and default to an
 * empty string and 0 until filled. The constructor sets realServiceCode to 17000101, and clone
 * returns a copy or null.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelCurrencyCodeSortModel  extends  CtripBusinessBean implements Cloneable{
	/**排序
	 */	
	@SerializeField(format="",index = 0, require = true,length = 0, type = SerializeType.Int4, serverType = "")
	public int sort = 0;
	/**货币
	 */	
	@SerializeField(format="",index = 1, require = true,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String currencyCode = "";
	
	@Override
	public HotelCurrencyCodeSortModel clone(){
		HotelCurrencyCodeSortModel model = null;
		try {
			model = (HotelCurrencyCodeSortModel) super.clone();
		} catch (Exception e) {
			// The method returns null instead of throwing when the superclass copy fails, so the
			// error reaches only the log.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelCurrencyCodeSortModel()
	{
		realServiceCode = "17000101";
	}
}
