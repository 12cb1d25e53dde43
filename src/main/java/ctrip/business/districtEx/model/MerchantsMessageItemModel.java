/*
 * Holds the data for a merchant resource for the serializer: a resource id, a resource type and an
 * image id for a business permit. clone gives back a copy, or null if super.clone() fails.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 商户入驻
 */
public class MerchantsMessageItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Fixes the inherited realServiceCode for every instance created through this constructor.
	 */
	public MerchantsMessageItemModel(){
		this.realServiceCode = "22011101";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int resourceId = 0;
	
	/**
	 * resourceType is a String that defaults to "" and is marked Dynamic with length 0, while its
	 * neighbours are fixed-length ints.
	 */
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="Int32", require=false)
	public String resourceType = "";
	
	@SerializeField(index=2, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int businessPermitImgId = 0;
	
	@Override
	public MerchantsMessageItemModel clone(){
	 		MerchantsMessageItemModel copy = null;
	 		try {
	 			copy = (MerchantsMessageItemModel)super.clone();
	 		} catch (Exception e) {
	 			// The exception is logged and not rethrown, leaving copy null for the return
	 			// below.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
