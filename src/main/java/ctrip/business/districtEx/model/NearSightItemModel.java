/*
 * Describes one nearby sight for the serializer: id, name, image URLs, grade, comment count, rank
 * and coordinates, indexed 0 to 7 and all optional. clone hands back a copy of the object, or null
 * if super.clone() throws.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 附近景点
 */
public class NearSightItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Each instance gets its fixed service code in the inherited realServiceCode field here and
	 * nowhere else.
	 */
	public NearSightItemModel(){
		this.realServiceCode = "22000301";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int itemID = 0;
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String itemName = "";
	
	@SerializeField(index=2, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String imageUrls = "";
	
	/**
	 * grade is declared Double for the server but kept as a String whose default "" means no
	 * value.
	 */
	@SerializeField(index=3, format = "", length=12, serverType="Double", require=false, type=SerializeType.Default)
	public String grade = "";
	
	@SerializeField(index=4, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int commentCount = 0;
	
	@SerializeField(index=5, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int rank = 0;
	
	/**
	 * If "#0.000000" is read as a DecimalFormat pattern, 39.9 is rendered as 39.900000.
	 */
	@SerializeField(index=6, format = "#0.000000", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String latitude = "";
	
	@SerializeField(index=7, format = "#0.000000", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String longitude = "";
	
	
	@Override
	public NearSightItemModel clone(){
	 		NearSightItemModel copy = null;
	 		try {
	 			copy = (NearSightItemModel)super.clone();
	 		} catch (Exception e) {
	 			// Logs the exception and keeps copy null, so callers must handle a null result.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
