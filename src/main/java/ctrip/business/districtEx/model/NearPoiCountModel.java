/*
 * Carries counts of nearby hotels, sights, restaurants, groups and shops plus a hotel price for
 * the serializer. The counts are ints defaulting to 0; the price is a String. clone returns a
 * copy, or null after a logged failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 附近poi资源数量
 */
public class NearPoiCountModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Stores the fixed service code in the inherited realServiceCode field for each new instance.
	 */
	public NearPoiCountModel(){
		this.realServiceCode = "22013501";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int hotelCount = 0;
	
	@SerializeField(index=1, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int sightCount = 0;
	
	@SerializeField(index=2, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int restaurantCount = 0;
	
	@SerializeField(index=3, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int groupCount = 0;
	
	@SerializeField(index=4, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int shopCount = 0;
	
	/**
	 * Read as a DecimalFormat pattern, "0.##" keeps at most two fraction digits and drops trailing
	 * zeros: 128.50 becomes 128.5 and 99.00 becomes 99. The default "" means no price was set.
	 */
	@SerializeField(index=5, format = "0.##", length=12, serverType="Decimal", require=false, type=SerializeType.Decimal)
	public String hotelPrice = "";
	
	
	@Override
	public NearPoiCountModel clone(){
		NearPoiCountModel copy = null;
	 		try {
	 			copy = (NearPoiCountModel)super.clone();
	 		} catch (Exception e) {
	 			// Swallows the exception after logging it, so the method yields null instead of
	 			// throwing.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
