/*
 * Describes one media resource for the serializer: an id, a normal and a large URL, a love count
 * with the current viewer's loved flag, a client-side id, an attribute string and the media size.
 * clone returns a copy, or null if super.clone() fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 图片资源
 */
public class MediaItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The fixed service code goes into the inherited realServiceCode field on construction; the
	 * field annotations below drive the wire layout.
	 */
	public MediaItemModel(){
		this.realServiceCode = "22003901";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int id = 0;
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String url = "";
	
	@SerializeField(index=2, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String bigUrl = "";
	
	@SerializeField(index=3, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int loveCount = 0;
	
	/**
	 * A plain boolean, so an entry whose flag is never filled reads as false.
	 */
	@SerializeField(index=4, format = "", length=1, serverType="Boolean", require=false, type=SerializeType.Default)
	public boolean isLoved = false;
	
	@SerializeField(index=5, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String clientUniqueId = "";
	
	@SerializeField(index=6, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String attachAttribute = "";
	
	/**
	 * mediaHeight and mediaWidth are declared with serverType Double and length 12 but held as
	 * Strings defaulting to "". Any numeric use must parse them and handle the empty default, for
	 * which parsing as a double would throw.
	 */
	@SerializeField(index=7, format = "", length=12, serverType="Double", require=false, type=SerializeType.Default)
	public String mediaHeight= "";
	
	@SerializeField(index=8, format = "", length=12, serverType="Double", require=false, type=SerializeType.Default)
	public String mediaWidth = "";
	
	@Override
	public MediaItemModel clone(){
	 		MediaItemModel copy = null;
	 		try {
	 			copy = (MediaItemModel)super.clone();
	 		} catch (Exception e) {
	 			// Exceptions from super.clone() are logged and swallowed; copy stays null and is
	 			// returned as null. Every field is a primitive or an immutable String, so sharing
	 			// values between original and copy cannot leak changes.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
