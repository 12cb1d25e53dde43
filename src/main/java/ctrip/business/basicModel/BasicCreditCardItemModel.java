/*
 * Pairs a numeric card type with its display name, both required. clone returns the super.clone
 * copy, or null if that call throws.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicCreditCardItemModel extends CtripBusinessBean implements Cloneable
{
    public BasicCreditCardItemModel()
    {
        super();

        this.realServiceCode = "15100202";
    }

    /**
     * cardType uses the Int4 wire type, while most other int IDs in this package use Int10.
     */
    @SerializeField(type = SerializeType.Int4, format = "", serverType = "", index = 0, require = true, length = 0)
    public int cardType = 0;

    @SerializeField(type = SerializeType.Dynamic, format = "", serverType = "", index = 1, require = true, length = 0)
    public String cardName = "";

    @Override
    public BasicCreditCardItemModel clone()
    {
    	BasicCreditCardItemModel oModel = null;

    	try {
    		oModel = (BasicCreditCardItemModel) super.clone();
    	}
    	catch (Exception ex)
    	{
    		// A failure is logged and not rethrown, so the method returns null.
    		ExceptionLogger.logException("Exception", ex);
    	}

    	return oModel;
    }

}
