/*
 * Carries a contact name, which is optional, and a contact phone, which is required, for the
 * serializer. clone returns the super.clone copy, or null after logging a failure.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicContactInformationModel extends CtripBusinessBean implements Cloneable
{
    public BasicContactInformationModel()
    {
        super();

        // BasicDeliveryInformationExtendModel, BasicDeliveryPayInformationModel and
        // BasicDeliverySiteExtendModel in this package use this same service code.
        this.realServiceCode = "13001601";
    }

    @SerializeField(type = SerializeType.Dynamic, format = "", serverType = "", index = 0, require = false, length = 0)
    public String contactName = "";

    @SerializeField(type = SerializeType.Dynamic, format = "", serverType = "", index = 1, require = true, length = 0)
    public String contactPhone = "";

    @Override
    public BasicContactInformationModel clone()
    {
    	BasicContactInformationModel oModel = null;
    	
    	try {
    		oModel = (BasicContactInformationModel) super.clone();
    	}
    	catch (Exception ex)
    	{
    		ExceptionLogger.logException("Exception", ex);
    	}

    	return oModel;
    }
}
