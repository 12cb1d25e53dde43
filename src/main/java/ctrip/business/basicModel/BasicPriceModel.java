/*
 * Holds a price record: a currency type enum, a currency code, a standard price, a discount rate
 * kept as text and a final price, all optional. clone() relies only on super.clone(), so neither
 * PriceType field is cloned separately and both keep whatever references super.clone() leaves in
 * the copy.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicPriceModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Defaults to NULL, which is neither the RMB=1 nor the Local=2 entry in the format.
	 */
	@SerializeField(format = "RMB=1=人民币;Local=2=本币",length = 0, type = SerializeType.Enum,require=false,serverType = "BasicCurrencyType",index=0)
	public BasicCurrencyTypeEnum priceType = BasicCurrencyTypeEnum.NULL;
	@SerializeField(format = "",length = 0, type = SerializeType.Code4,require=false,serverType = "",index=1)
	public String currency = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Price,require=false,serverType = "",index=2)
	public PriceType standardPrice = new PriceType();
	/**
	 * Stored as a String although its type is Decimal2 and serverType is Decimal; the default is
	 * the empty string, not a zero value.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Decimal2,require=false,serverType = "Decimal",index=3)
	public String discoundRate = "";
	/**
	 * Only this price carries the #.00 format; standardPrice above has an empty format.
	 */
	@SerializeField(format = "#.00",length = 0, type = SerializeType.Price,require=false,serverType = "Decimal",index=4)
	public PriceType price = new PriceType();

	
	public BasicPriceModel(){
		realServiceCode = "99000001";
	}
	
	
	@Override
	public BasicPriceModel clone() {
		BasicPriceModel newModel = null;
		try {
			// A failing super.clone() is logged and null is returned.
			newModel = (BasicPriceModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
