/*
 * Builds the address of a hotel or group-buy H5 page from a product kind, a page kind and a view
 * cache bean; a separate method returns a fixed coupon page address. Most cases take a URL suffix
 * held by a cache bean of one expected type and prefix it with the web-app file URL. Destination
 * cases put a city id into a format string, and group-buy cases use the "tuan" directory. A case
 * whose bean has the wrong type or lacks the needed data leaves the result null.
 */
package ctrip.android.view.h5.url;

import ctrip.business.cache.CacheBean;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;
import ctrip.viewcache.hotel.HotelMapPoiCacheBean;
import ctrip.viewcache.hotel.HotelOrderResultCacheBean;
import ctrip.viewcache.hotel.WiseHotelListCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.HashMap;

/**
 * 酒店H5页面地址
 */
public class H5HotelURL {

	/**
	 * 产品类型
	 */
	public static enum eH5HotelType {
		
		/**
		 * 默认值
		 */
		H5HotelType_None,
		
		/**
		 * 国内
		 */
		H5HotelType_InLand,
		
		/**
		 * 国际
		 */
		H5HotelType_Aboard,
		
		/**
		 * 团购
		 */
		H5HotelType_Group
		
	}
	
	/**
	 * URL类型
	 */
	public static enum eH5HotelURLType {
		
		/**
		 * 默认值
		 */
		H5HotelURLType_None,
		
		/**
		 * 优惠券URL
		 */
		H5HotelURLType_Coupon_Usage,
		
		/**
		 * 创新产品入口URL
		 */
		H5HotelURLType_Innovate_Entrance,
		
		/**
		 * 团购首页
		 */
		H5GrouponURLType_FromHome,
		
		/**
		 * 团购详情（来自酒店列表）
		 */
		H5GrouponURLType_GroupDetail_FromWiseList,
		
		/**
		 * 团购详情（来自酒店详情）
		 */
		H5GrouponURLType_GroupDetail_FromDRG,
		
		/**
		 * 创新产品简介URL
		 */
		H5HotelURLType_Innovate_Intro,
		
		/**
		 * 创新产品预订URL
		 */
		H5HotelURLType_Innovate_Booking,
		
		/**
		 * 优惠推荐
		 */
		H5HotelURLType_RecommendProduct,
		
		/**
		 * 目的地问答
		 */
		H5HotelURLType_DestinationAsks,
		
		/**
		 * 目的地
		 */
		H5HotelURLType_DestinationProduct,
		
		/**
		 * 附近设施TAB跳转
		 */
		H5HotelUrlType_NearbyFacilityProduct,
		
		/**
		 * 酒店查询页Tag
		 */
		H5HotelUrlType_HotelInquirePageTag
		
	}


	/**
	 * 得到URL地址
	 */
	public static String getHotelURL(eH5HotelType productType, eH5HotelURLType urlType, CacheBean cacheBean, final HashMap<String, Object> params) {
		// Null is returned for None products, for unlisted page kinds and for any case whose
		// guards fail; the params argument is not read here.
		String result = null;

		String tuanPrefix = WebAppPaths.getWebAppSubDir("tuan");
		String destinationPrefix = WebAppPaths.getWebAppSubDir("destination");
		// All three prefixes are looked up on every call, whichever case is taken.
		String fileUrl = WebAppPaths.getWebAppFileUrl();
		
		switch (productType) {
		case H5HotelType_InLand:
			switch (urlType) {
			case H5HotelURLType_Innovate_Entrance:
				// The instanceof test alone already rules out null, so a bean of any other type
				// simply yields null.
				if(cacheBean != null && cacheBean instanceof HotelListCacheBean) {
					HotelListCacheBean viewCache = (HotelListCacheBean)cacheBean;
					if(viewCache != null && viewCache.innovationInfo != null) {
						// If innovationURL itself is null, string concatenation gives the file URL
						// followed by "null" rather than a null result.
						result = fileUrl + viewCache.innovationInfo.innovationURL;
					}
				}
				break;
			case H5HotelUrlType_NearbyFacilityProduct:
				if(cacheBean != null && cacheBean instanceof HotelMapPoiCacheBean) {
					String urlSuffix = ((HotelMapPoiCacheBean)cacheBean).selectedUrl;
					if(!StringUtil.isEmpty(urlSuffix)) {
						result = fileUrl + urlSuffix;
					}
				}
				break;
			case H5HotelURLType_Innovate_Intro:
				if(cacheBean != null && cacheBean instanceof HotelDetailCacheBean) {
					HotelDetailCacheBean viewCache = (HotelDetailCacheBean)cacheBean;
					if(viewCache != null && viewCache.auctionBoard != null) {
						result = fileUrl + viewCache.auctionBoard.introURL;
					}
				}
				break;
			case H5HotelURLType_Innovate_Booking:
				if(cacheBean != null && cacheBean instanceof HotelDetailCacheBean) {
					HotelDetailCacheBean viewCache = (HotelDetailCacheBean)cacheBean;
					if(viewCache != null && viewCache.auctionBoard != null) {
						result = fileUrl + viewCache.auctionBoard.bookURL;
					}
				}
				break;
			case H5HotelURLType_RecommendProduct:
				if(cacheBean != null) {
					// Starting from an empty string lets the single isEmpty check below cover both
					// bean types as well as a bean that matches neither.
					String urlSuffix = "";
					if(cacheBean instanceof HotelOrderResultCacheBean) {
						HotelOrderResultCacheBean viewCache = (HotelOrderResultCacheBean)cacheBean;
						if(viewCache != null && viewCache.selectRecommendProduct != null) {
							urlSuffix = viewCache.selectRecommendProduct.jumpUrl;
						}
					}
					else if(cacheBean instanceof HotelOrderDetailCacheBean) {
						HotelOrderDetailCacheBean viewCache = (HotelOrderDetailCacheBean)cacheBean;
						if(viewCache != null && viewCache.selectRecommendProduct != null) {
							urlSuffix = viewCache.selectRecommendProduct.jumpUrl;
						}
					}
					
					if(!StringUtil.isEmpty(urlSuffix)) {
						result = fileUrl + urlSuffix;
					}
				}
				break;
			case H5HotelURLType_DestinationAsks:
			case H5HotelURLType_DestinationProduct:
				if(cacheBean != null) {
					// Zero means no city was found; only a positive id produces a URL.
					int cityID = 0;
					if(cacheBean instanceof HotelOrderResultCacheBean) {
						HotelOrderResultCacheBean viewCache = (HotelOrderResultCacheBean)cacheBean;
						if(viewCache != null) {
							cityID = viewCache.cityID;
						}
					}
					else if(cacheBean instanceof HotelOrderDetailCacheBean) {
						HotelOrderDetailCacheBean viewCache = (HotelOrderDetailCacheBean)cacheBean;
						// For order details the city id is taken only when a recommended product
						// is selected, while order results need no such condition.
						if(viewCache != null && viewCache.selectRecommendProduct != null) {
							cityID = viewCache.cityId;
						}
					}
					
					// Example: cityID 2 with DestinationAsks gives the destination prefix plus
					// "asks/index.html#/?cityId=2", since %1$d formats the first argument as a
					// decimal integer.
					if(cityID > 0) {
						if(urlType == eH5HotelURLType.H5HotelURLType_DestinationAsks)
							result = String.format(destinationPrefix + "asks/index.html#/?cityId=%1$d",cityID);
						else
							result = String.format(destinationPrefix + "destination/~release~/html/app.html#place/0?cityId=%1$d",cityID);
						
					}
				}
				break;
			case H5HotelUrlType_HotelInquirePageTag:
				if(cacheBean != null && cacheBean instanceof HotelInquireMainCacheBean) {
					HotelInquireMainCacheBean viewCache = (HotelInquireMainCacheBean)cacheBean;
					
					String urlSuffix = "";
					// Each link of the chain is checked, so a missing tag, parameter model or
					// value leaves the suffix empty and the result null.
					if(viewCache.currentSelectTag != null && viewCache.currentSelectTag.serviceParaModel != null && !StringUtil.isEmpty(viewCache.currentSelectTag.serviceParaModel.paraValue)) {
						urlSuffix = viewCache.currentSelectTag.serviceParaModel.paraValue;
					}
					
					if(!StringUtil.isEmpty(urlSuffix)) {
						result = fileUrl + urlSuffix;
					}
				}
				break;
			default:
				break;
			}
			break;
		// Abroad hotels support only the innovation entrance, which reads the same list cache
		// field as the inland case.
		case H5HotelType_Aboard:
			switch (urlType) {
			case H5HotelURLType_Innovate_Entrance:
				if(cacheBean != null && cacheBean instanceof HotelListCacheBean) {
					HotelListCacheBean viewCache = (HotelListCacheBean)cacheBean;
					if(viewCache != null && viewCache.innovationInfo != null) {
						result = fileUrl + viewCache.innovationInfo.innovationURL;
					}
				}
				break;
			default:
				break;
			}
			break;
		case H5HotelType_Group:
			switch (urlType) {
			case H5GrouponURLType_FromHome:
				// The group-buy home page needs no cache data.
				result = tuanPrefix + "index.html";
				break;
			case H5GrouponURLType_GroupDetail_FromWiseList:	
				if(cacheBean instanceof WiseHotelListCacheBean){
					WiseHotelListCacheBean viewModel = (WiseHotelListCacheBean)cacheBean;
					if(viewModel != null && viewModel.selectWiseHotelModel!=null){
						// The product id is appended directly to the detail route; unlike the
						// hotel-detail case below, the id is not checked for a positive value.
						result = tuanPrefix + "index.html#detail?productID="+ viewModel.selectWiseHotelModel.hotelBasicInfo.productID;
					}
				}
				break;
			case H5GrouponURLType_GroupDetail_FromDRG:	
				if(cacheBean instanceof HotelDetailCacheBean){
					HotelDetailCacheBean viewModel = (HotelDetailCacheBean)cacheBean;
					// A zero or negative productID is treated as no related group buy, leaving the
					// result null.
					if(viewModel.currentRelateGroupon!=null && viewModel.currentRelateGroupon.productID > 0){
						result = tuanPrefix + "index.html#detail?productID="+ viewModel.currentRelateGroupon.productID;
					}
				}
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
	 * Returns the fixed coupon notes address only for Coupon_Usage and an empty string for any
	 * other non-null kind, never null; a null urlType makes the switch throw NullPointerException.
	 */
	public static String getCouponUsageURL(eH5HotelURLType urlType) {
		String result = "";
		
		switch (urlType) {
		case H5HotelURLType_Coupon_Usage:
			result = "http://m.travel.example/webapp/hotel/couponsinfo";
			break;
		default:
			break;
		}
		
		return result;
	}

}
