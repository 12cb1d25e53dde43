/*
 * Describes one parameter of a routed page: its real name, its route-table key and its default;
 * copy returns a shallow clone, or null if cloning fails.
 */
package ctrip.android.view.urihandle;

import ctrip.business.util.LogUtil;

public class UriRouteParam implements Cloneable {
	public String paramName = ""; //实际名称
	public String key = ""; //在路由表中的key名
	public String defaultValue = ""; //在路由表中的默认值
	
	protected UriRouteParam copy() {
		UriRouteParam o = null;
		try {
			o = (UriRouteParam)super.clone();
		} catch (CloneNotSupportedException ex) {
			LogUtil.d("Exception", ex);
		}
		return o;
	}
	@Override
	protected Object clone() {
		return copy();
	}
}
