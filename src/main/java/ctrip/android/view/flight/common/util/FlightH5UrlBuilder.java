/*
 * Builds the URLs that native flight pages use to open H5 pages. getH5Url maps a flag to one of
 * two fixed addresses. buildH5Url starts from a fixed base and adds a route fragment picked by the
 * flag, plus city and date parameters from the list cache bean for flags 1 and 2. It then adds the
 * client id as dtoken, device type 2 and the URL-encoded user name.
 */
package ctrip.android.view.flight.common.util;

import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.sender.flight.inland.bean.FlightListBaseCacheBean;

import java.net.URLEncoder;

/**
 * 统一定义机票跳转H5 URL
 */
public class FlightH5UrlBuilder
{
	
	/**
	 * @return 返回要调h5的url
	 */
	public static String getH5Url(int fromFlag){
		// Any flag other than 1 or 2 returns an empty string.
		String url = "";
		if(1 == fromFlag){
			url = "http://m.travel.example/webapp/fpage/content/chgproc.html";
		}
		else if(2 == fromFlag){
			url = "http://m.travel.example/webapp/flighttrain/#flighttrainlist?";
		}
		return url;
	}
	
	
	/**
	 * @return 返回要调h5的url
	 */
	public static String buildH5Url(int fromFlag, FlightListBaseCacheBean listBaseCacheBean){
		StringBuilder sb = new StringBuilder("https://m.travel.example/webapp/flighttrain/index.html");
		// Flags 1 and 2 with a bean give, for example,
		// "#lowpricerss?from_native_page=1&fromtype=1&depcode=…". Only the city names are encoded;
		// codes and dates go in as they are. With a null bean nothing is added here, and the URL
		// goes straight on to "&dtoken=".
		if(1 == fromFlag || 2 == fromFlag){
			if(null != listBaseCacheBean){
				sb.append("#lowpricerss").append("?from_native_page=1").append("&fromtype=").append(fromFlag)
				.append("&depcode=").append(listBaseCacheBean.departCity.cityCode)
				.append("&depname=").append(urlEncode(listBaseCacheBean.departCity.cityName))
				.append("&arrcode=").append(listBaseCacheBean.arriveCity.cityCode)
				.append("&arrname=").append(urlEncode(listBaseCacheBean.arriveCity.cityName))
				.append("&bpushdate=").append(listBaseCacheBean.departDate)
				.append("&epushdate=").append(listBaseCacheBean.returnDate);
			}
			
		}
		else if(3 == fromFlag){
			// Only flag 3 uses the lowpriceAssistant route.
			sb.append("#lowpriceAssistant").append("?from_native_page=1").append("&fromtype=").append(fromFlag);
		}
		else if(4 == fromFlag){
			// Flags 4, 5 and 6 build the same route and differ only in fromtype; flags outside 1
			// to 6 get no route at all.
			sb.append("#lowpricerss").append("?from_native_page=1").append("&fromtype=").append(fromFlag);
		}
		else if(5 == fromFlag){
			sb.append("#lowpricerss").append("?from_native_page=1").append("&fromtype=").append(fromFlag);
		}
		else if(6 == fromFlag){
			sb.append("#lowpricerss").append("?from_native_page=1").append("&fromtype=").append(fromFlag);
		}
		
		String dTokenStr = BusinessController.getAttribute(CacheKeyEnum.client_id);
        sb.append("&dtoken=").append(dTokenStr);
        sb.append("&deviceType=2");
		String userName = SessionCache.getInstance().getUserInfoViewModel().userName;
        sb.append("&account=").append(urlEncode(userName));
		return sb.toString();
	}
	
	
	/**
	 * Any exception, including one from a null value, gives an empty string rather than the raw
	 * text.
	 */
	private static String urlEncode(String value) {
        String encoded = "";
        try {
            encoded = URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }


}
