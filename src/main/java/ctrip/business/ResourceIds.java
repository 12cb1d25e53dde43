/*
 * The values are fixed consecutive literals, so any code that compares against them depends on
 * exactly these numbers.
 */
package ctrip.business;

/**
 * Resource ids of the raw resources.
 */
public final class ResourceIds
{
	public static final int copy_cache_bean = 2131099650;
	public static final int ctrip_traininfo = 2131099651;
	public static final int ctrip_userinfo = 2131099652;
	public static final int ctripdb0 = 2131099653;
	public static final int ctripdb1 = 2131099654;
	public static final int ctripdb2 = 2131099655;
	public static final int ctripdestination = 2131099656;
}
