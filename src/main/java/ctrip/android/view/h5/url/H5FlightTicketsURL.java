/*
 * Maps a product kind (inland or abroad flights) and a page kind to the address of an H5 help
 * page. Most addresses join the "cpage" web-app directory to a fixed hash route and query string.
 * The abroad insurance page is instead read from the insurance package held in an international
 * flight order cache. Pairs with no matching case yield null.
 */
package ctrip.android.view.h5.url;

import ctrip.business.cache.CacheBean;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;

import java.util.ArrayList;

/**
 * 机票H5页面地址
 */
public class H5FlightTicketsURL {

	/**
	 * 产品类型
	 */
	public static enum eH5FlightTicketsType {
		
		/**
		 * 默认值
		 */
		H5FlightTicketsType_None,
		
		/**
		 * 国内
		 */
		H5FlightTicketsType_InLand,
		
		/**
		 * 国际
		 */
		H5FlightTicketsType_Aboard,
		
	}
	
	/**
	 * URL类型
	 */
	public static enum eH5FlightTicketsURLType {
		
		/**
		 * 默认值
		 */
		H5FlightTicketsURLType_None,
		
		/**
		 * 优惠券使用说明
		 */
		H5FlightTicketsURLType_Coupon_Usage,
		
		/**
		 * 国际保险说明
		 */
		H5FlightTicketsURLType_Insurance_Aboard_Declare,
		
		/**
		 * 乘机人信息
		 */
		H5FlightTicketsURLType_Add_Pasenager_Declare,
		
		/**
		 * 选座说明
		 */
		H5FlightTicketsURLType_Choose_Seat_Declare,
		
		/**
		 * 保险说明
		 */
		H5FlightTicketsURLType_Insurance_Declare,
		
		/**
		 * 礼品卡说明
		 */
		H5FlightTicketsURLtype_GiftCard_Delare

	}


	/**
	 * 得到URL地址
	 */
	public static String getFlightTicketsURL(eH5FlightTicketsType productType, eH5FlightTicketsURLType urlType, CacheBean cacheBean) {
		// Stays null for the None product type and for any page kind not listed under the chosen
		// product, so callers must handle a null result.
		String result = null;

		// Looked up before the switch, so it is fetched even when the chosen case does not use it,
		// such as the insurance case.
		String cpagePrefix = WebAppPaths.getWebAppSubDir("cpage");
		// A null productType or urlType makes the switch throw NullPointerException.
		switch (productType) {
		case H5FlightTicketsType_InLand:
			switch (urlType) {
			case H5FlightTicketsURLType_Coupon_Usage:
				result = cpagePrefix + "index.html#comment?biztype=iflt&cmttype=coupon";
				break;
			case H5FlightTicketsURLType_Choose_Seat_Declare:
				result = cpagePrefix + "index.html#comment?biztype=iflt&cmttype=seat";
				break;
			case H5FlightTicketsURLtype_GiftCard_Delare:
				result = cpagePrefix + "index.html#comment?biztype=iflt&cmttype=giftcard";
				break;
			case H5FlightTicketsURLType_Add_Pasenager_Declare:
				result = "http://m.travel.example/webapp/fpage/content/nametips.html";
				break;
			default:
				break;
			}
			break;

		case H5FlightTicketsType_Aboard:
			switch (urlType) {
			case H5FlightTicketsURLType_Coupon_Usage:
				result = cpagePrefix + "index.html#comment?biztype=iflt&cmttype=coupon";
				break;
			case H5FlightTicketsURLType_Choose_Seat_Declare:
				result = cpagePrefix + "index.html#comment?biztype=oflt&cmttype=seat";
				break;
			case H5FlightTicketsURLType_Add_Pasenager_Declare:
				result = cpagePrefix + "index.html#comment?biztype=oflt&cmttype=name";
				break;
			case H5FlightTicketsURLType_Insurance_Aboard_Declare:
				// Unlike the other cases, this one can return an empty string rather than null
				// when no insurance package is found.
				result = getInsuranceDescriptionURL(cacheBean);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

		return result;
	}
	
	/**
	 * 获取国际保险说明URL
	 */
	private static String getInsuranceDescriptionURL(CacheBean cacheBean){
		// An empty string is returned when the bean is of another type, the list is null, or no
		// insurance package exists.
		String result = "";
		if(cacheBean instanceof IntFlightOrderCacheBean){
			IntFlightOrderCacheBean viewCache = (IntFlightOrderCacheBean)cacheBean;
			ArrayList<FlightPackageViewModel> flightPackageList = viewCache.flightPackageList;
			if(flightPackageList != null){
				// The loop does not stop at the first match, so with several insurance packages
				// the last one's description URL wins; null entries are skipped.
				for(FlightPackageViewModel flightPackageViewModel : flightPackageList){
					if(flightPackageViewModel != null){
						if(FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE == flightPackageViewModel.packageType){
							result = flightPackageViewModel.packageDescriptionURL;
						}
					}
				}
			}
		}
		return result;
	}

}
