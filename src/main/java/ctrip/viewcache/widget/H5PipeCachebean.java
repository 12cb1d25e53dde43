/*
 * Holds a numeric result with message, head and body strings, starting at zero and empty.
 */
package ctrip.viewcache.widget;

import ctrip.tourcache.TourActivityCache;

public class H5PipeCachebean extends TourActivityCache {

	public H5PipeCachebean() {
	}

	public int result = 0;
	/** 1：乘机人不足；2：乘机人缺失***/
	public String resultMessage = "";
	public String resultHead = "";
	public String resultBody = "";
}
