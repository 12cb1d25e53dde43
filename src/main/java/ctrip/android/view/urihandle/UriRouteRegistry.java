/*
 * Builds the table of web pages the app can route to: one UrlTemplate per page code, each holding
 * a module name (pageName), the code itself and a map of parameters keyed by their route-table
 * key. getRoutes fills a shared static map and returns it, so every call gives back the same map
 * instance with new template objects for the fifteen codes. Every template has a path parameter
 * whose default equals its pageName and a page parameter naming the HTML entry, often with a
 * fragment. Any further parameters use the keys c1 to c5.
 */
package ctrip.android.view.urihandle;

import java.util.HashMap;

public class UriRouteRegistry {
	/**
	 * Shared by all callers and never cleared: each getRoutes call overwrites the fifteen known
	 * keys, while other entries a caller put into the returned map stay.
	 */
	private static HashMap<String, UrlTemplate> routes = new HashMap<String, UrlTemplate>();
	
	/**
	 * Each block follows the same steps: create a template, set pageName and pageCode, add
	 * parameters to the template's own map, then store it under its pageCode. When adding a page,
	 * copy a block and keep the routes key equal to pageCode and the path default equal to
	 * pageName, as every existing block does.
	 */
	public static HashMap<String,UrlTemplate> getRoutes() {
		// 酒店团购询问页
		UrlTemplate urlHotelGrouponInquire = new UrlTemplate();
		// pageName is the module; all four tuan templates share it, and their path default repeats
		// it.
		urlHotelGrouponInquire.pageName = "tuan";
		urlHotelGrouponInquire.pageCode = "hotel_groupon_inquire";
		{
			UriRouteParam param = null;
			// This is a reference to the template's own map, not a new one, so the puts below fill
			// the template directly.
			HashMap<String, UriRouteParam> params = urlHotelGrouponInquire.params;
			param = new UriRouteParam();
			// In every template the path and page parameters use the same string as key and real
			// name; only the c-keys carry a different real name.
			param.key = "path"; param.paramName = "path"; param.defaultValue = "tuan";
			// The entry is stored under the trimmed key, so a key written as "page " would still
			// land on "page"; a second put with the same key replaces the first.
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html";
			params.put(param.key.trim(), param);
		}
		// Stored under the same string as pageCode, so the page can be found by its code.
		routes.put("hotel_groupon_inquire", urlHotelGrouponInquire);
		
		// 团购列表页
		UrlTemplate urlHotelGrouponList = new UrlTemplate();
		urlHotelGrouponList.pageName = "tuan";
		urlHotelGrouponList.pageCode = "hotel_groupon_list";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlHotelGrouponList.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "tuan";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			// Same entry file as the inquire page with a #list fragment added; only this page
			// default and the extra c1 parameter differ from hotel_groupon_inquire.
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#list";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			// Route key c1 stands for the real name cityId and has no default. Keys are per
			// template, so c1 means something else in the blocks below.
			param.key = "c1"; param.paramName = "cityId"; param.defaultValue = "";
			params.put(param.key.trim(), param);
		}
		routes.put("hotel_groupon_list", urlHotelGrouponList);
		
		// 团购详情页
		UrlTemplate urlHotelGrouponDetail = new UrlTemplate();
		urlHotelGrouponDetail.pageName = "tuan";
		urlHotelGrouponDetail.pageCode = "hotel_groupon_detail";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlHotelGrouponDetail.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "tuan";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#detail";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			// Same key c1 as the list page, but here its real name is productID.
			param.key = "c1"; param.paramName = "productID"; param.defaultValue = "";
			params.put(param.key.trim(), param);
		}
		routes.put("hotel_groupon_detail", urlHotelGrouponDetail);
		
		//团购订单详情
		UrlTemplate urlGrouponHotelOrder = new UrlTemplate();
		urlGrouponHotelOrder.pageName = "tuan";
		urlGrouponHotelOrder.pageCode = "groupon_hotelorder";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlGrouponHotelOrder.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "tuan";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#tuanorderdetail";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c1"; param.paramName = "orderId"; param.defaultValue = "";
			params.put(param.key.trim(), param);
		}
		routes.put("groupon_hotelorder", urlGrouponHotelOrder);
		
		
		//度假询问页
		UrlTemplate urlVacationGroupInquire = new UrlTemplate();
		// The tour module: its three templates share path tour and differ only in page fragment
		// and c-keys.
		urlVacationGroupInquire.pageName = "tour";
		urlVacationGroupInquire.pageCode = "vacation_group_inquire";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlVacationGroupInquire.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "tour";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html";
			params.put(param.key.trim(), param);
		}
		routes.put("vacation_group_inquire", urlVacationGroupInquire);
		
		//度假详情页
		UrlTemplate urlVacationGroupDetail = new UrlTemplate();
		urlVacationGroupDetail.pageName = "tour";
		urlVacationGroupDetail.pageCode = "vacation_group_detail";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlVacationGroupDetail.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "tour";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#detail";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c1"; param.paramName = "departCityId"; param.defaultValue = "";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c2"; param.paramName = "productId"; param.defaultValue = "";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c3"; param.paramName = "saleCityId"; param.defaultValue = "";
			params.put(param.key.trim(), param);
		}
		routes.put("vacation_group_detail", urlVacationGroupDetail);
		
		//度假列表页
		UrlTemplate urlVacationGroupList = new UrlTemplate();
		urlVacationGroupList.pageName = "tour";
		urlVacationGroupList.pageCode = "vacation_group_list";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlVacationGroupList.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "tour";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#vacationslist";
			params.put(param.key.trim(), param);
			// This template has the most parameters in the table: five, c1 through c5, each with
			// an empty default.
			param = new UriRouteParam();
			param.key = "c1"; param.paramName = "salecity"; param.defaultValue = "";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c2"; param.paramName = "scity"; param.defaultValue = "";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c3"; param.paramName = "sname"; param.defaultValue = "";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c4"; param.paramName = "kwd"; param.defaultValue = "";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c5"; param.paramName = "type"; param.defaultValue = "";
			params.put(param.key.trim(), param);
		}
		routes.put("vacation_group_list", urlVacationGroupList);
		
		//票务 询问页
		UrlTemplate urlTicketInquire = new UrlTemplate();
		// Of the three ticket templates, only list and detail have a c1 parameter and a
		// placeholder in their page default.
		urlTicketInquire.pageName = "ticket";
		urlTicketInquire.pageCode = "ticket_inquire";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlTicketInquire.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "ticket";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#/index";
			params.put(param.key.trim(), param);
		}
		routes.put("ticket_inquire", urlTicketInquire);
		
		//票务 列表页
		UrlTemplate urlTicketList = new UrlTemplate();
		urlTicketList.pageName = "ticket";
		urlTicketList.pageCode = "ticket_list";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlTicketList.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "ticket";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			// The page default holds a java.util.Formatter placeholder, %1$s, for the first
			// argument, inside the fragment's query after keyword=. Formatted with "abc", it reads
			// index.html#/dest/k-keyword-0/s-tickets?keyword=abc.
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#/dest/k-keyword-0/s-tickets?keyword=%1$s";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			// c1 has an empty real name and an empty default here and in ticket_detail; these are
			// the only two parameters in the table without a real name.
			param.key = "c1"; param.paramName = ""; param.defaultValue = "";
			params.put(param.key.trim(), param);
		}
		routes.put("ticket_list", urlTicketList);
		
		//票务 详情页
		UrlTemplate urlTicketDetail = new UrlTemplate();
		urlTicketDetail.pageName = "ticket";
		urlTicketDetail.pageCode = "ticket_detail";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlTicketDetail.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "ticket";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			// Same placeholder, here inside the fragment path: formatted with 42, it gives
			// index.html#/dest/t42.html.
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#/dest/t%1$s.html";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "c1"; param.paramName = ""; param.defaultValue = "";
			params.put(param.key.trim(), param);
		}
		routes.put("ticket_detail", urlTicketDetail);
		
		//用车首页
		UrlTemplate urlCarHome = new UrlTemplate();
		urlCarHome.pageName = "car";
		urlCarHome.pageCode = "car_home";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlCarHome.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "car";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html";
			params.put(param.key.trim(), param);
		}
		routes.put("car_home", urlCarHome);
		
		//礼品卡首页
		UrlTemplate urlWealthHome = new UrlTemplate();
		// pageName and pageCode need not share a word: this module is lipin, while the code is
		// wealth_home.
		urlWealthHome.pageName = "lipin";
		urlWealthHome.pageCode = "wealth_home";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlWealthHome.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "lipin";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html#money";
			params.put(param.key.trim(), param);
		}
		routes.put("wealth_home", urlWealthHome);
		
		//TOPSHOP 首页
		UrlTemplate urlTopshopHome = new UrlTemplate();
		urlTopshopHome.pageName = "topshop";
		urlTopshopHome.pageCode = "topshop_home";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlTopshopHome.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "topshop";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html";
			params.put(param.key.trim(), param);
		}
		routes.put("topshop_home", urlTopshopHome);
		
		//周末游 首页
		UrlTemplate urlZhoumoyouHome = new UrlTemplate();
		urlZhoumoyouHome.pageName = "destination";
		urlZhoumoyouHome.pageCode = "zhoumoyou_home";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlZhoumoyouHome.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "destination";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			// Unlike every other template, the page default starts with a subfolder before
			// index.html.
			param.key = "page"; param.paramName = "page"; param.defaultValue = "zhoumoyou/index.html";
			params.put(param.key.trim(), param);
		}
		routes.put("zhoumoyou_home", urlZhoumoyouHome);
		
		//邮轮 首页
		UrlTemplate urlCruiseHome = new UrlTemplate();
		urlCruiseHome.pageName = "cruise";
		urlCruiseHome.pageCode = "cruise_home";
		{
			UriRouteParam param = null;
			HashMap<String, UriRouteParam> params = urlCruiseHome.params;
			param = new UriRouteParam();
			param.key = "path"; param.paramName = "path"; param.defaultValue = "cruise";
			params.put(param.key.trim(), param);
			param = new UriRouteParam();
			param.key = "page"; param.paramName = "page"; param.defaultValue = "index.html";
			params.put(param.key.trim(), param);
		}
		routes.put("cruise_home", urlCruiseHome);
		// Returns the shared map itself, so changes a caller makes to it are seen by later
		// callers.
		return routes;
	}

}
