/*
 * Holds one sight with sixteen optional fields, indexed 0 to 15: id, rank, star, title, list and
 * sale prices, cover image, level text, coordinates, distance, comment count, a ticket id and
 * three flags. Numbers that need decimals are stored as Strings, and clone returns a copy or null
 * if super.clone() fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 景点
 */
public class NewSightItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the fixed inherited realServiceCode for every instance built here.
	 */
	public NewSightItemModel(){
		this.realServiceCode = "22003401";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int sightId = 0;
	
	@SerializeField(index=1, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int rank = 0;
	
	/**
	 * star declares serverType Decimal but uses type Default with no format and length 10, unlike
	 * price and salePrice, which use type Decimal with a "0.##" format.
	 */
	@SerializeField(index=2, format = "", length=10, serverType="Decimal", require=false, type=SerializeType.Default)
	public String star = "";
	
	@SerializeField(index=3, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String title = "";
	
	/**
	 * Read as a DecimalFormat pattern, "0.##" allows up to two fraction digits with trailing zeros
	 * dropped: 60.00 becomes 60 and 45.50 becomes 45.5.
	 */
	@SerializeField(index=4, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String price = "";
	
	@SerializeField(index=5, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String salePrice = "";
	
	@SerializeField(index=6, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String coverImg = "";
	
	@SerializeField(index=7, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String sightLevel = "";
	
	/**
	 * Under the "#0.000000" pattern, read as DecimalFormat, 22.3 comes out as 22.300000.
	 */
	@SerializeField(index=8, format = "#0.000000", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String latitude = "";
	
	@SerializeField(index=9, format = "#0.000000", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String longitude = "";
	
	/**
	 * distance has serverType Double but is a String, so it needs parsing and a check for the
	 * default "".
	 */
	@SerializeField(index=10, format = "", length=12, serverType="Double", require=false, type=SerializeType.Default)
	public String distance = "";
	
	@SerializeField(index=11, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int commentCount = 0;
	
	@SerializeField(index=12, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean isSale = false;
	
	/**
	 * ticketId is an int defaulting to 0, the same as its value when the server sends none.
	 */
	@SerializeField(index=13, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int ticketId = 0;
	
	/**
	 * All three flags default to false.
	 */
	@SerializeField(index=14, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean isScenic = false;
	
	@SerializeField(index=15, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean hasCollection = false;

	
	
	@Override
	public NewSightItemModel clone(){
		 NewSightItemModel copy = null;
	 		try {
	 			copy = (NewSightItemModel)super.clone();
	 		} catch (Exception e) {
	 			// The exception is logged only; copy remains null and the method returns null.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
