/*
 * Extends TourActivityCache with a single public gradeUpRemark string that starts out empty.
 */
package ctrip.sender.commonality.httpsender.cachebean;

import ctrip.tourcache.TourActivityCache;

public class MemberGradeUpCacheBean extends TourActivityCache
{
	public String gradeUpRemark = "";

}
