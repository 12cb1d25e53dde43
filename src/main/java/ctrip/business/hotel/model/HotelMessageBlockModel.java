/*
 * Holds a title and content pair of prompt text for service code 15101401, both required Dynamic
 * strings at positions 0 and 1. clone returns the super.clone() copy with nothing replaced,
 * because both fields are immutable Strings. If that call throws, the exception is logged and null
 * comes back.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 提示信息
 * 服務編碼：15101401
 *
 */
public class HotelMessageBlockModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * 提示标题
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=0, length=0, require=true, format="")
	public String messageTitle = "";
	
	/**
	 * 提示内容
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=1, length=0, require=true, format="")
	public String messageContent = "";
	
	/**
	 * DefaultConstructor
	 */
	public HotelMessageBlockModel() {
		super();
		realServiceCode = "15101401";
	}
	
	@Override
	public HotelMessageBlockModel clone() {
		HotelMessageBlockModel o = null;
		try{
			o = (HotelMessageBlockModel)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
