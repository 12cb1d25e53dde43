/*
 * Gives one kind of average price, with type 1 for room rate or 2 for tax per its format
 * attribute. It holds an amount in the stated currency alongside a CNY amount. Both amounts are
 * PriceType objects serialized as Decimal with format "#0" and length 16, and currencyCode is the
 * only optional field. The constructor sets realServiceCode to 17000101.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelRoomAvgPriceModel  extends  CtripBusinessBean implements Cloneable{
	/**价格类型
	 */	
	@SerializeField(format="1=房价;2=税费",index = 0, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int type = 0;
	/**平均价格
	 */	
	@SerializeField(format="#0",index = 1, require = true,length = 16, type = SerializeType.Decimal, serverType = "Decimal")
	public PriceType amount = new PriceType();
	/**平均人民币价格
	 */	
	@SerializeField(format="#0",index = 2, require = true,length = 16, type = SerializeType.Decimal, serverType = "Decimal")
	public PriceType cNYAmount = new PriceType();
	/**货币代码

	 */	
	@SerializeField(format="",index = 3, require = false,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String currencyCode = "";
	
	/**
	 * The two PriceType fields get no separate copy here; a copy gets whatever the superclass
	 * clone gives them. The method returns null on failure.
	 */
	@Override
	public HotelRoomAvgPriceModel clone(){
		HotelRoomAvgPriceModel model = null;
		try {
			model = (HotelRoomAvgPriceModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelRoomAvgPriceModel()
	{
		realServiceCode = "17000101";
	}

}
