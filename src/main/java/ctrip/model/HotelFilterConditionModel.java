/*
 * Pairs a filter-condition string with its filter data model. clone copies both references and
 * returns null, after logging, if the superclass clone throws.
 */
package ctrip.model;

import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.FilterSimpleDataModel;

public class HotelFilterConditionModel implements Cloneable {
	public String filterCondition;
	public FilterSimpleDataModel dataModel;
	
	public HotelFilterConditionModel clone(){
		HotelFilterConditionModel model = null;
		try{
            model = (HotelFilterConditionModel)super.clone();
        } catch (Exception e) {
        	LogUtil.d("Exception", e);
        }
        return model;
	}
}
