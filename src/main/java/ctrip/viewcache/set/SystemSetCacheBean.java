/*
 * Tour activity cache bean for system settings that adds no members.
 */
package ctrip.viewcache.set;

import ctrip.tourcache.TourActivityCache;

public class SystemSetCacheBean extends TourActivityCache{

}
