/*
 * Data bean for one lowest-fare entry: flight number, airline code, date, price, rate and a
 * lowest-in-month flag, all as fixed-width Default fields. The constructor sets realServiceCode,
 * and clone returns a copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class LowestPriceModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String flightNo = "";
	@SerializeField(format = "", index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
	public String airLine = "";
	@SerializeField(format = "", index = 2, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String departDate = "";
	/**
	 * An int with server type Int32 and width 8, unlike the PriceType used for prices in other
	 * beans here.
	 */
	@SerializeField(format = "", index = 3, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
	public int price = 0;
	/**
	 * Server type Decimal, held as a String of width 5, so any numeric use needs parsing.
	 */
	@SerializeField(format = "", index = 4, length = 5, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String rate = "";
	/**
	 * Server type Boolean in a single-width slot.
	 */
	@SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isLowestInMonth = false;
	public LowestPriceModel() {
		realServiceCode = "10200101";
	}
	@Override
	public LowestPriceModel clone() {
		// Stays null if the superclass clone throws.
		LowestPriceModel o = null;
		try 
		{
			o = (LowestPriceModel) super.clone();
		} 
		catch (Exception e) 
		{
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
