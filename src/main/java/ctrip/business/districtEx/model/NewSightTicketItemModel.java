/*
 * Describes one sight ticket for the serializer: id, name, list, sale and restore prices, a last
 * booking time string, a mobile discount flag with its amount, and flags for cash return and
 * same-day entry. clone returns a copy or null.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 景点门票(新)
 */
public class NewSightTicketItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The constructor fills the inherited realServiceCode with a fixed code and sets nothing else.
	 */
	public NewSightTicketItemModel(){
		this.realServiceCode = "22006101";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int ticketId = 0;
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String ticketName = "";
	
	/**
	 * price, salePrice, restorePrice and mobileDiscountMoney all share the "0.##" Decimal format;
	 * read as DecimalFormat, 88.80 becomes 88.8 and 120.00 becomes 120.
	 */
	@SerializeField(index=2, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String price = "";
	
	@SerializeField(index=3, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean isReturnCash = false;
	
	@SerializeField(index=4, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String salePrice = "";
	
	@SerializeField(index=5, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String restorePrice = "";
	
	/**
	 * lastBookTime is a Dynamic String with no date format, unlike fields declared as DateTime, so
	 * its content is passed as given.
	 */
	@SerializeField(index=6, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String lastBookTime = "";
	
	@SerializeField(index=7, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean isMobileDiscount = false;
	
	/**
	 * mobileDiscountMoney sits next to the isMobileDiscount flag; both default to empty or false.
	 */
	@SerializeField(index=8, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String mobileDiscountMoney = "";
	
	@SerializeField(index=9, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean isTodayEnter = false;
	
	@Override
	public NewSightTicketItemModel clone(){
		 NewSightTicketItemModel copy = null;
	 		try {
	 			copy = (NewSightTicketItemModel)super.clone();
	 		} catch (Exception e) {
	 			// Only logs the exception; the null copy is then returned.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
