/*
 * Picks a dining or food H5 page address from a page kind, joining a fixed route to one of three
 * web-app directories; the cache bean argument is not used.
 */
package ctrip.android.view.h5.url;

import ctrip.business.cache.CacheBean;

/**
 * 餐饮H5页面地址
 */
public class H5MerchantURL {

	/**
	 * URL类型
	 */
	public static enum eH5MerchantURLType{
		
		/**
		 * 餐饮首页
		 */
		H5MerchantURLType_Merchant_FromHome,
		
		/**
		 * 餐饮订单列表 
		 */
		H5MerchantURLType_Merchant_FromOrderList,
		
		/**
		 * 首页吃 
		 */
		H5MerchantURLType_Food_FromHome
		
	}
	
	/**
	 * 得到URL地址
	 */
	public static String getMerchantURL(eH5MerchantURLType urlType, CacheBean cacheBean) {
		// Stays null when urlType is null or matches none of the three kinds; the comparisons use
		// ==, so a null urlType does not throw.
		String result = null;
		String ctripPrefix = WebAppPaths.getWebAppSubDir("myctrip");
		String destinationPrefix = WebAppPaths.getWebAppSubDir("destination");
		String greenfoodPrefix = WebAppPaths.getWebAppSubDir("food");
		if(urlType == eH5MerchantURLType.H5MerchantURLType_Merchant_FromHome){
			result = destinationPrefix + "meishi/~release~/index.html";
		}else if(urlType == eH5MerchantURLType.H5MerchantURLType_Merchant_FromOrderList){
			result = ctripPrefix + "index.html#orders/topshoporderlist";
		}else if(urlType == eH5MerchantURLType.H5MerchantURLType_Food_FromHome){
			result = greenfoodPrefix + "index.html#foods/homefront";
		}
		
		return result;
	}
	
}
