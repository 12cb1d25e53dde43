/*
 * Describes one listed attraction with 31 annotated fields at indexes 0 to 30: identity and
 * district, rank and star score, several price amounts, coordinates and distance, descriptive text
 * and a run of boolean flags. Amounts, score and coordinates are Strings whose annotations name a
 * Decimal server type and a format pattern, while distance is a String declared as Double. The
 * constructor sets the inherited service code and clone copies through the superclass, logging and
 * returning null on failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DisportingItemModel extends CtripBusinessBean implements Cloneable
{
	public DisportingItemModel()
	{
		realServiceCode = "22006001";
	}
	@Override
	public DisportingItemModel clone()
	{
		DisportingItemModel theClone = null;
		try
		{
			// Every field is a primitive or an immutable String, so no field needs its own copy
			// after this call.
			theClone = (DisportingItemModel)super.clone();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception",e);
		}	
		return theClone;
	}
	
	@SerializeField(type=SerializeType.Default, format="", index=0, length=10, require=false, serverType="Int32")
	public int disportingId = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=1, length=0, require=false, serverType="String")
	public String disportingName = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=2, length=10, require=false, serverType="Int32")
	public int rank = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=3, length=1, require=false, serverType="Boolean")
	public boolean isTop = false;
	
	/**
	 * The star score uses the pattern "#0.0", one decimal place, with length 8 rather than the 12
	 * given to the price fields.
	 */
	@SerializeField(type=SerializeType.Decimal, format="#0.0", index=4, length=8, require=false, serverType="Decimal")
	public String star = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=5, length=10, require=false, serverType="Int32")
	public int districtId = 0;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=6, length=0, require=false, serverType="String")
	public String districtName = "";
	
	/**
	 * price, salePrice, mobileDiscountMoney and referencePrice all share the "0.##" pattern and
	 * length 12.
	 */
	@SerializeField(type=SerializeType.Decimal, format="0.##", index=7, length=12, require=false, serverType="Decimal")
	public String price = "";
	
	@SerializeField(type=SerializeType.Decimal, format="0.##", index=8, length=12, require=false, serverType="Decimal")
	public String salePrice = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=9, length=0, require=false, serverType="String")
	public String coverImg = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=10, length=10, require=false, serverType="Int32")
	public int ticketId = 0;
	
	/**
	 * Latitude and longitude both use "#0.000000", six decimal places, within length 12.
	 */
	@SerializeField(type=SerializeType.Decimal, format="#0.000000", index=11, length=12, require=false, serverType="Decimal")
	public String latitude = "";
	
	@SerializeField(type=SerializeType.Decimal, format="#0.000000", index=12, length=12, require=false, serverType="Decimal")
	public String longitude = "";
	
	/**
	 * Declared with a Double server type but held as a String, the same way as distance in
	 * CityItemModel.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=13, length=12, require=false, serverType="Double")
	public String distance = "";
	
	/**
	 * Each Boolean field here, like this one, takes length 1 and starts false.
	 */
	@SerializeField(type=SerializeType.Default, format="", index=14, length=1, require=false, serverType="Boolean")
	public boolean isMobileDiscount = false;
	
	@SerializeField(type=SerializeType.Decimal, format="0.##", index=15, length=12, require=false, serverType="Decimal")
	public String mobileDiscountMoney = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=16, length=1, require=false, serverType="Boolean")
	public boolean isTodayEnter = false;
	
	@SerializeField(type=SerializeType.Default, format="", index=17, length=1, require=false, serverType="Boolean")
	public boolean isReturnCash = false;
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=18, length=0, require=false, serverType="String")
	public String tagName = "";
	
	@SerializeField(type=SerializeType.Decimal, format="0.##", index=19, length=12, require=false, serverType="Decimal")
	public String referencePrice = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=20, length=1, require=false, serverType="Boolean")
	public boolean isInChina = false;
	
	@SerializeField(type=SerializeType.Default, format="", index=21, length=1, require=false, serverType="Boolean")
	public boolean isGoodDisporting = false;
	
	@SerializeField(type=SerializeType.Default, format="", index=22, length=1, require=false, serverType="Boolean")
	public boolean hasPackage = false;
	
	/**
	 * returnCash is free text, kept apart from the isReturnCash flag at index 17; nothing here
	 * ties the two together.
	 */
	@SerializeField(type=SerializeType.Dynamic, format="", index=23, length=0, require=false, serverType="String")
	public String returnCash = "";
	
	@SerializeField(type=SerializeType.Default, format="", index=24, length=1, require=false, serverType="Boolean")
	public boolean hasGroup = false;
	
	@SerializeField(type=SerializeType.Default, format="", index=25, length=1, require=false, serverType="Boolean")
	public boolean hasGift = false;
	
	@SerializeField(type=SerializeType.Default, format="", index=26, length=1, require=false, serverType="Boolean")
	public boolean hasSightHotel = false;
	
	@SerializeField(type=SerializeType.Default, format="", index=27, length=10, require=false, serverType="Int32")
	public int commentCount = 0;
	
	@SerializeField(type=SerializeType.Default, format="", index=28, length=1, require=false, serverType="Boolean")
	public boolean isHot = false;
	
	/**
	 * The two trailing String fields, at indexes 29 and 30, are Dynamic and start empty like every
	 * other String in this class.
	 */
	@SerializeField(type=SerializeType.Dynamic, format="", index=29, length=0, require=false, serverType="String")
	public String ttdTicketDesc = "";
	
	@SerializeField(type=SerializeType.Dynamic, format="", index=30, length=0, require=false, serverType="String")
	public String ticketPriceDes = "";
	

}
