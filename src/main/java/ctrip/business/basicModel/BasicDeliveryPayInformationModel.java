/*
 * One payment option for a delivery: a required pay type, an optional int amount and an optional
 * remark. BasicDeliveryInformationExtendModel keeps a list of these in payList. clone returns the
 * super.clone copy, or null after logging.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicDeliveryPayInformationModel extends CtripBusinessBean implements Cloneable
{
    public BasicDeliveryPayInformationModel()
    {
        super();

        this.realServiceCode = "13001601";
    }

    @SerializeField(type = SerializeType.Int4, format = "", serverType = "", index = 0, require = true, length = 0)
    public int payType = 0;
    
    /**
     * payAmount is an int, so amounts carry no fractional part.
     */
    @SerializeField(type = SerializeType.Int10, format = "", serverType = "", index = 1, require = false, length = 0)
    public int payAmount = 0;
    
    @SerializeField(type = SerializeType.Dynamic, format = "", serverType = "", index = 2, require = false, length = 0)
    public String payRemark = "";
    
    @Override
    public BasicDeliveryPayInformationModel clone()
    {
    	BasicDeliveryPayInformationModel oModel = null;
    	
    	try {
    		oModel = (BasicDeliveryPayInformationModel) super.clone();
		} catch (Exception ex) {
			// On failure oModel stays null and the method returns null.
			ExceptionLogger.logException("Exception", ex);
		}

    	return oModel;
    }

}
