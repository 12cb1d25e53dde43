/*
 * Describes one nearby restaurant for the serializer: id, name, image URLs, grade, comment count,
 * coordinates, currency, average cost and cooking style. Ten fields take index 0 to 9, all
 * optional, and clone returns a copy or null when super.clone() fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 附近美食
 */
public class NearRestaurantItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The constructor only fills the inherited realServiceCode with a fixed code.
	 */
	public NearRestaurantItemModel(){
		this.realServiceCode = "22000401";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int itemID = 0;
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String itemName = "";
	
	@SerializeField(index=2, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String imageUrls = "";
	
	/**
	 * grade and averageCost have serverType Double but are Strings defaulting to "", so numeric
	 * use needs parsing and a guard for the empty value.
	 */
	@SerializeField(index=3, format = "", length=12, serverType="Double", require=false, type=SerializeType.Default)
	public String grade = "";
	
	@SerializeField(index=4, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int commentCount = 0;
	
	/**
	 * With "#0.000000" read as a DecimalFormat pattern, a latitude of 30.5 is rendered as
	 * 30.500000, six fraction digits.
	 */
	@SerializeField(index=5, format = "#0.000000", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String latitude = "";
	
	@SerializeField(index=6, format = "#0.000000", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String longitude = "";
	
	/**
	 * currency is the only String here with a fixed length of 8 and type Default; the other
	 * Strings are Dynamic with length 0.
	 */
	@SerializeField(index=7, format = "", length=8, serverType="String", require=false, type=SerializeType.Default)
	public String currency = "";
	
	@SerializeField(index=8, format = "", length=12, serverType="Double", require=false, type=SerializeType.Default)
	public String averageCost = "";
	
	@SerializeField(index=9, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String cookingStyle = "";
	
	
	@Override
	public NearRestaurantItemModel clone(){
	 		NearRestaurantItemModel copy = null;
	 		try {
	 			copy = (NearRestaurantItemModel)super.clone();
	 		} catch (Exception e) {
	 			// A failed super.clone() is logged and not rethrown; copy stays null and null
	 			// comes back to the caller.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
