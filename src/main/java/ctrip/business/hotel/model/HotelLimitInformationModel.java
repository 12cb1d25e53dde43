/*
 * Holds a booking limit type and its condition text for service code 15020102, both optional in
 * their SerializeField tags. The format lists only value 1 for bookingLimit, so the default 0 is a
 * value it does not name. clone returns the super.clone() copy, or null after logging if that
 * throws.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 限訂條款信息
 * 服務編碼：15020102
 *
 */
public class HotelLimitInformationModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * 限訂類型
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int4, index=0, length=0, require=false, format="1 = SevenDay;")
	public int bookingLimit = 0;
	
	/**
	 * 限訂條款
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=1, length=0, require=false, format="")
	public String limitCondition = "";
	
	/**
	 * DefaultConstructor
	 */
	public HotelLimitInformationModel() {
		super();
		realServiceCode = "15020102";
	}
	
	@Override
	public HotelLimitInformationModel clone() {
		HotelLimitInformationModel o = null;
		try{
			// Neither field holds a mutable object, so the copy needs no further replacement.
			o = (HotelLimitInformationModel)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
