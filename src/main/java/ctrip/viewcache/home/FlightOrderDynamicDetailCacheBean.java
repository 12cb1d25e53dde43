/*
 * Declares no members, so all its state comes from TourActivityCache.
 */
package ctrip.viewcache.home;

import ctrip.tourcache.TourActivityCache;

public class FlightOrderDynamicDetailCacheBean extends TourActivityCache {
}
