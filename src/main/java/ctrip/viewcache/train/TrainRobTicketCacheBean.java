/*
 * Carries the request model for the rob-ticket flow between pages; saving view data only runs the
 * base class logic.
 */
package ctrip.viewcache.train;

import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.train.viewmodels.TrainRobTicketRequestModel;

public class TrainRobTicketCacheBean extends TourActivityCache
{
    /**
     * Created empty with the bean, so pages can fill it without a null check.
     */
    public TrainRobTicketRequestModel robTicketRequestModel = new TrainRobTicketRequestModel();

          
    @Override
	public void saveViewData(String fromButtonTag, TourActivityCache tourActivityCache){
    	super.saveViewData(fromButtonTag, tourActivityCache);
    	if(StringUtil.isEmpty(fromButtonTag)){
    		
    	}
    }
}
