/*
 * Response bean holding a list of OrderExpressInformationModel results for realServiceCode
 * "95007001". The list starts empty and is marked not required. clone() copies through
 * super.clone() and then reassigns the list from BeanListCloner.cloneBeans.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OrderExpressInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class ExpressStatusSearchResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0,type = SerializeType.List, serverType = "OrderExpressInformation", require = false, length = 0 )
	public ArrayList<OrderExpressInformationModel> expressList = new ArrayList<OrderExpressInformationModel>();
	
	public  ExpressStatusSearchResponse(){
		super();
		realServiceCode = "95007001";
	}

	@Override
    public ExpressStatusSearchResponse clone()
    {
		ExpressStatusSearchResponse cloneResponse = null;
		try {
			cloneResponse = (ExpressStatusSearchResponse)super.clone();
			cloneResponse.expressList = BeanListCloner.cloneBeans(expressList);
		}
		catch (Exception e) {
			// A failure in super.clone() yields null; a failure in cloneBeans leaves the copy with
			// its original list field.
			ExceptionLogger.logException("Exception", e);
		}
		    
        return cloneResponse;
    }
}
