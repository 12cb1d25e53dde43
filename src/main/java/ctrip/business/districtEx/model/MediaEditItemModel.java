/*
 * Carries a media type code, an id and an attribute string as annotated fields for the serializer,
 * and copies itself through clone.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 编辑图片、视频功能
 */
public class MediaEditItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The service code is set only here, in the inherited realServiceCode field, so every instance
	 * built with new carries the same fixed value.
	 */
	public MediaEditItemModel(){
		this.realServiceCode = "22004801";
	}
   
	@SerializeField(index=0, format = "", length=4, serverType="Int32", require=false, type=SerializeType.Default)
	public int mediaType = 0;
	
	@SerializeField(index=1, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int id = 0;
	
	@SerializeField(index=2, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String attachAttribute = "";
	
	@Override
	public MediaEditItemModel clone(){
	 		MediaEditItemModel copy = null;
	 		try {
	 			copy = (MediaEditItemModel)super.clone();
	 		} catch (Exception e) {
	 			// A failure in super.clone() is only logged; copy then stays null and null is
	 			// returned, so callers must check the result before use.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
