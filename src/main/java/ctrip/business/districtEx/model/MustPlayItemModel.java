/*
 * Holds one point of interest for the serializer: its id, name, type code, picture URL, intro
 * text, coordinates and two flags for ticket and weekend availability. All nine fields carry index
 * 0 to 8 with require=false and empty defaults, and clone yields a copy or null when super.clone()
 * fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 周末必玩
 */
public class MustPlayItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Sets the inherited realServiceCode once per instance on construction.
	 */
	public MustPlayItemModel(){
		this.realServiceCode = "22011401";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int poiId = 0;
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String poiName = "";
	
	@SerializeField(index=2, format = "", length=4, serverType="Int32", require=false, type=SerializeType.Default)
	public int poiType = 0;
	
	@SerializeField(index=3, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String picUrl = "";
	
	@SerializeField(index=4, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String intro = "";
	
	/**
	 * Coordinates travel as Decimal but are kept as Strings. Read as a java.text.DecimalFormat
	 * pattern, "#0.000000" keeps six fraction digits, so 31.2 becomes 31.200000 and 121.4737
	 * becomes 121.473700.
	 */
	@SerializeField(index=5, format = "#0.000000", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String latitude = "";
	
	@SerializeField(index=6, format = "#0.000000", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String longitude = "";
	
	/**
	 * hasTicket and hasWeekend default to false, so a missing value reads as not available.
	 */
	@SerializeField(index=7, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean hasTicket = false;
	
	@SerializeField(index=8, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean hasWeekend = false;
	
	@Override
	public MustPlayItemModel clone(){
		MustPlayItemModel copy = null;
	 		try {
	 			copy = (MustPlayItemModel)super.clone();
	 		} catch (Exception e) {
	 			// Any exception is only logged; copy remains null and the method returns null.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
