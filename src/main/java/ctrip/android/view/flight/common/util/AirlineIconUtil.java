/*
 * Turns an airline name into a drawable resource id by looking it up by name at runtime, returning
 * 0 when nothing matches. getIconIdByName tries the lowercased name itself and falls back to
 * getAirlineIconId, which looks up "icon_airline_" plus the name.
 */
package ctrip.android.view.flight.common.util;

import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.StringUtil;

/**
 * 根据航空公司名字获取掉icon图片
 */
public class AirlineIconUtil
{
	/**
	 * 根据航空公司名字获取掉icon图片
	 */
	public static int getIconIdByName(String name)
	{
		if(StringUtil.isEmpty(name))
			return 0;
		name=name.toLowerCase();
		
		// Only the first byte is checked; name is non-empty here, so temp[0] exists.
		byte[] temp = name.getBytes();
		// Resource names cannot start with a digit '0'-'9', so such names get an "a"
		// prefix before lookup.
		String resName = name;
		if(temp[0] >= '0' && temp[0] <= '9')
			resName = "a" + name;
		int drawable = BusinessController.getApplication().getBaseContext()
				.getResources().getIdentifier(resName, "drawable", "ctrip.android.unicom");
		// getIdentifier returns 0 when no resource matches. The fallback gets the name without the
		// "a" prefix, so "9c" is tried as "a9c" and then as "icon_airline_9c".
		if (drawable == 0) {
				drawable = AirlineIconUtil.getAirlineIconId(name);
			}
		
		
		return drawable;  
	}
	
	
	/**
	 * 通过字符串id获得icon
	 */
	public static int getAirlineIconId(String strName){
		// A null name returns 0, but an empty string still does a lookup of "icon_airline_".
		if(null==strName)
			return 0;
    	strName=strName.toLowerCase();
    	return BusinessController.getApplication().getBaseContext()
		.getResources().getIdentifier("icon_airline_"+strName, "drawable", "ctrip.android.unicom");
    }
	
	
}
