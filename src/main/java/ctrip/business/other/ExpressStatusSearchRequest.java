/*
 * Request bean with a service version and a list of ExpressStatusQueryInformationModel queries,
 * sent under realServiceCode "95007001" like ExpressStatusSearchResponse. clone() runs
 * super.clone() and then gives the copy the list returned by BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.ExpressStatusQueryInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class ExpressStatusSearchRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(index = 0,type = SerializeType.Int4, serverType = "", require = true, length = 0
			, format = "0.0")
	public int serviceVersion = 0;
	
	/**
	 * Required, and it starts as an empty list, so a request built without adding entries holds
	 * zero queries.
	 */
	@SerializeField(format = "", index = 1,type = SerializeType.List, serverType = "ExpressStatusQueryInformation", require = true, length = 0 )
	public ArrayList<ExpressStatusQueryInformationModel> queryInfoList = new ArrayList<ExpressStatusQueryInformationModel>();
	
	public  ExpressStatusSearchRequest(){
		super();
		realServiceCode = "95007001";
	}

	@Override
    public ExpressStatusSearchRequest clone()
    {
		ExpressStatusSearchRequest cloneRequest = null;
		try {
			cloneRequest = (ExpressStatusSearchRequest)super.clone();
			cloneRequest.queryInfoList = BeanListCloner.cloneBeans(queryInfoList);
		}
		catch (Exception e) {
			// If either step throws, the exception is logged; the result is null when
			// super.clone() failed, or the copy with its list unchanged when cloneBeans failed.
			ExceptionLogger.logException("Exception", e);
		}
		    
        return cloneRequest;
    }
}
