/*
 * One labelled attribute row, with a flag showing whether it has content.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

public class RoomBasicViewModel extends ViewModel{
	public boolean hasInfo = false;
	public String itemTitle = "";
	public String itemValue = "";
	public String additionalInfo = "";
}
