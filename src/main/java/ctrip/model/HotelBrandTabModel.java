/*
 * Holds the name, type and value of one hotel-brand tab. The copy made by clone is null if the
 * superclass clone throws.
 */
package ctrip.model;

import ctrip.business.util.LogUtil;

public class HotelBrandTabModel implements Cloneable{
	public String tabName;
	public String tabType;
	public String tabValue;
	
	public HotelBrandTabModel clone(){
		HotelBrandTabModel model = null;
		try{
            model = (HotelBrandTabModel)super.clone();
        } catch (Exception e) {
        	LogUtil.d("Exception", e);
        }
        return model;
	}
}
