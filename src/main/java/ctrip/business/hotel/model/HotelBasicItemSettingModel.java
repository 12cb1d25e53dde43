/*
 * Holds a generic item as four optional strings, a key, value, name and code, serialized in index
 * order 0 to 3.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelBasicItemSettingModel extends CtripBusinessBean
    implements
    Cloneable
{
	
	/**
	 * Like the other three fields, this one has require = false and defaults to the empty string
	 * when nothing is set.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false,
		serverType = "", type = SerializeType.Dynamic)
	public String itemKey = "";	
	@SerializeField(format = "", index = 1, length = 0, require = false,
		serverType = "", type = SerializeType.Dynamic)
	public String itemValue = "";	
	@SerializeField(format = "", index = 2, length = 0, require = false,
		serverType = "", type = SerializeType.Dynamic)
	public String itemName = "";	
	@SerializeField(format = "", index = 3, length = 0, require = false,
		serverType = "", type = SerializeType.Dynamic)
	public String itemCode = "";	
	public HotelBasicItemSettingModel()
    {
         // Shares this service code with HotelBookingChangeInformationModel.
         this.realServiceCode = "15003801";
    }
	
    @Override
    public HotelBasicItemSettingModel clone()
    {
        HotelBasicItemSettingModel newObject =null;
        try
        {
            // A plain copy is enough because all four fields are Strings.
            newObject =(HotelBasicItemSettingModel)super.clone();
        }
        catch(Exception e)
        {
            // Logged only; null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return newObject;
    }
}
