/*
 * Holds a delivery address: a receiver, a mobile phone, a province, city and zone, a street
 * address and a post code. Receiver, the three region names and address are marked require=true;
 * mobilephone and postCode are optional. clone() is a plain super.clone() because every field is a
 * String.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 配送信息模型
 */
public class BasicSendAddressModel  extends CtripBusinessBean implements Cloneable{

	/**
	 * Required fields still default to the empty string, so a new instance has an empty receiver
	 * until one is set.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=true,serverType = "",index=0)
	public String receiver = "";
	/**
	 * Optional, unlike the receiver and the address parts around it.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=false,serverType = "",index=1)
	public String mobilephone = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=true,serverType = "",index=2)
	public String provinceName = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=true,serverType = "",index=3)
	public String cityName = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=true,serverType = "",index=4)
	public String zoneName = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=true,serverType = "",index=5)
	public String address = "";
	/**
	 * Typed Code8, the only field here not typed Dynamic, and optional.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Code8,require=false,serverType = "",index=6)
	public String postCode = "";
	
	
	
	public BasicSendAddressModel(){
		realServiceCode = "13001502";
	}
	
	
	@Override
	public BasicSendAddressModel clone() {
		BasicSendAddressModel newModel = null;
		try {
			// A failing super.clone() is logged and null is returned.
			newModel = (BasicSendAddressModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}
}
