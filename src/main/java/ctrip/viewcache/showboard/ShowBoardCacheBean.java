/*
 * Tour activity cache bean for the show board that adds no members.
 */
package ctrip.viewcache.showboard;

import ctrip.tourcache.TourActivityCache;

public class ShowBoardCacheBean extends TourActivityCache{
	
}
