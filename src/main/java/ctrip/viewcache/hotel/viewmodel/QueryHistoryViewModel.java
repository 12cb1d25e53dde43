/*
 * Groups a city's identifier and name with its list of past special queries, for the query
 * history.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;

import java.util.ArrayList;

public class QueryHistoryViewModel extends ViewModel{
	public String cityId 	= "";  							//城市id
	public String cityName 	= ""; 							//城市名字
	public ArrayList<SingleQueryViewModel> specialQueryList = new ArrayList<SingleQueryViewModel>();
}
