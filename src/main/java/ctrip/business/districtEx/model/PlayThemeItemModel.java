/*
 * Pairs a play theme id with its name for the serializer; clone returns a copy, or null after a
 * logged failure.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 *@classDescription 玩乐主题
 */
public class PlayThemeItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Puts the fixed service code into the inherited realServiceCode field.
	 */
	public PlayThemeItemModel(){
		this.realServiceCode = "22008901";
	}
   
	@SerializeField(index=0, format = "", length=10, serverType="Int32", require=false, type=SerializeType.Default)
	public int playId = 0;
	
	@SerializeField(index=1, format = "", length=0, type=SerializeType.Dynamic, serverType="String", require=false)
	public String playName = "";
	
	
	@Override
	public PlayThemeItemModel clone(){
		PlayThemeItemModel copy = null;
	 		try {
	 			copy = (PlayThemeItemModel)super.clone();
	 		} catch (Exception e) {
	 			// The exception is not rethrown, so a failed clone gives null to the caller.
	 			ExceptionLogger.logException("Exception",e);
	 		} 
	 		return copy;
	 }	
	
}
