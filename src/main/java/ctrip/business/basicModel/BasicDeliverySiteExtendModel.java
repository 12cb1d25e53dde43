/*
 * Extra data for a delivery site: an optional int sale-site ID and an optional fee held as a
 * PriceType. clone returns the super.clone copy, or null after logging if it throws.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicDeliverySiteExtendModel extends CtripBusinessBean implements Cloneable
{
    public BasicDeliverySiteExtendModel()
    {
        super();

        // The same code is used by BasicContactInformationModel and the delivery pay and extend
        // models.
        this.realServiceCode = "13001601";
    }

    @SerializeField(type = SerializeType.Int10, format = "", serverType = "", index = 0, require = false, length = 0)
    public int saleSiteID = 0;

    @SerializeField(type = SerializeType.Price, format = "", serverType = "", index = 1, require = false, length = 0)
    public PriceType sendFee = new PriceType();

    @Override
    public BasicDeliverySiteExtendModel clone()
    {
    	BasicDeliverySiteExtendModel oModel = null;
    	
    	try {
    		oModel = (BasicDeliverySiteExtendModel) super.clone();
    	}
    	catch (Exception ex)
    	{
    		// A failure leaves oModel null, so the method returns null.
    		ExceptionLogger.logException("Exception", ex);
    	}

    	return oModel;
    }
}
