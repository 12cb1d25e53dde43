/*
 * Holds the payment response model for a train order pay page; saving view data only runs the base
 * class logic.
 */
package ctrip.viewcache.train;

import ctrip.business.train6.model.PayResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;

public class TrainOrderPayCacheBean extends TourActivityCache 
{
    /**
     * Created with the bean, so readers need no null check until something replaces it.
     */
    public PayResponseModel payResponseModel = new PayResponseModel();
    
    @Override
    public void saveViewData(String fromButtonTag, TourActivityCache tourActivityCache){
    	super.saveViewData(fromButtonTag, tourActivityCache);
    	if(StringUtil.isEmpty(fromButtonTag)){
    		
    	}
    }
}
