/*
 * Describes one room sold as part of a bundle: an optional vendor code string and a required
 * integer room id, each serialized through its SerializeField metadata. The constructor sets
 * realServiceCode to 17000101, and clone yields a copy or null.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 捆绑销售的房型信息
 */
public class HotelGroupRoomBindingInformationModel  extends  CtripBusinessBean implements Cloneable{
	/**供应商代码
	 */	
	@SerializeField(format="",index = 0, require = false,length = 0, type = SerializeType.Dynamic, serverType = "")
	public String vendorCode = "";
	/**捆绑销售房型ID
	 */	
	@SerializeField(format="",index = 1, require = true,length = 0, type = SerializeType.Int10, serverType = "")
	public int bindingRoomID = 0;
	
	@Override
	public HotelGroupRoomBindingInformationModel clone(){
		HotelGroupRoomBindingInformationModel model = null;
		try {
			model = (HotelGroupRoomBindingInformationModel) super.clone();
		} catch (Exception e) {
			// The cast succeeds when the superclass clone returns an object of the runtime type.
			// If anything throws, model stays null and the failure is only logged.
			ExceptionLogger.logException("Exception", e);	
		}
		return model;
	}
	
	public HotelGroupRoomBindingInformationModel()
	{
		realServiceCode = "17000101";
	}
}
