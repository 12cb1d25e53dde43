/*
 * Prepares trip orders for a map and opens the map screen. The caller first sets the raw orders
 * with setOrderList. buildOrderList then turns them into one entry per point to draw: flights and
 * trains split into depart and arrive entries marked by a flag in charsetName, POI-list orders
 * become type 9 scenic entries, and scenic entries are grouped by poiId in orderGroups.
 * openTravelMap swaps orderList for that list, removes duplicates inside each poiId group, finds
 * the focused entry's index and starts the map activity; buildMapItems turns entries into
 * TravelMapItems using the side flag. All state is static and shared, so the steps must run in
 * that order. GoogleMapHelper builds the HTML and JavaScript page for a Google map whose events go
 * through a mapDAO bridge, and OrderRankComparator ranks orders by kind.
 */
package ctrip.android.view.schedule.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.amap.api.maps2d.model.LatLng;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.activity.TravelScheduleMapOverseaActivity;
import ctrip.android.view.schedule.convert.ScheduleCodeConverter;
import ctrip.android.view.schedule.util.ScheduleDateUtil;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.basic.model.PoiInfoModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds only static members. The four public flag strings are the values setCharsetName writes on
 * split flight and train entries, and buildMapItems compares them again to choose which end of the
 * trip an entry stands for.
 */
public class TravelMapHelper {
	/** 火车离开程 */
	public static String trainDepartFlag = "TRAIN_FLAG_DEPART";
	/** 火车返回程 */
	public static String trainArriveFlag = "TRAIN_FLAG_ARRIVE";
	/** 机票离开程 */
	public static String flightDepartFlag = "FLIGHT_FLAG_DEPART";
	/** 机票返回程 */
	public static String flightArriveFlag = "FLIGHT_FLAG_ARRIVE";
	
	private static String defaultSegmentKey = "1|1";
	private static String singleFlag = "1";
	
	/**
	 * Values saveMapType stores under its preference key; openTravelMap always stores
	 * mapTypeGoogle.
	 */
	public static String mapTypeGaode = "MAP_TYPE_GD";
	public static String mapTypeGoogle = "MAP_TYPE_GG";
	
	/** 行程数据 */
	private static ArrayList<TravelOrderInformationModel> orderList;
	/** 地图数据 */
	private static ArrayList<TravelMapItem> mapItems;
	/** 路线地图数据 */
	private static ArrayList<LatLng> latLngList;
	/** 按poiId分组存放的行程 */
	private static LongSparseArray<List<TravelOrderInformationModel>> orderGroups;
	
	/**
	 * The setters keep the caller's list reference, so later changes to that list are seen here.
	 * All state is static and shared by every caller.
	 */
	public static void setLatLngList(ArrayList<LatLng> llList) {
		latLngList = llList;
	}
	
	public static void setOrderList(ArrayList<TravelOrderInformationModel> list) {
		// Before openTravelMap this holds the raw orders. openTravelMap replaces it with the
		// expanded, de-duplicated list, so getOrderList returns different content before and after
		// that call.
		orderList = list;
	}

	public static void setMapItems(ArrayList<TravelMapItem> items) {
		mapItems = items;
	}
	
	/**
	 * After openTravelMap, the force_pos index passed to the map activity refers to positions in
	 * this list.
	 */
	public static ArrayList<TravelOrderInformationModel> getOrderList() {
		return orderList;
	}
	
	/**
	 * 小数位数
	 */
	public static int decimalPlaces(double val){
		// Counts the characters after the dot in Java's text form of the double. Example: 39.9171
		// prints as "39.9171", the dot is at index 2, so 7 - 2 - 1 = 4. A whole value such as 3.0
		// prints as "3.0" and gives 1.
		String tempStr = String.valueOf(val);
		int index=tempStr.indexOf(".");
		return tempStr.length()-index-1;
	}
	
	/**
	 * 获取poi类型名称
	 */
	public static String getTypeName(int type){
		// Codes 0 to 4 have labels; any other code gives an empty string.
		String typeStr = "";
		switch (type) {
		case 1:
			typeStr = "景点";
			break;
		case 2:
			typeStr = "娱乐";
			break;
		case 3:
			typeStr = "餐饮";
			break;
		case 4:
			typeStr = "购物";
			break;
		case 0:
			typeStr = "POI";
			break;
		default:
			typeStr = "";
			break;
		}
		
		return typeStr;
	}
	
	/**
	 * 获取item的地址，交通类地址为空时使用站点名称
	 */
	public static String getItemAddress(TravelMapItem item){
		String add = "";
		TravelOrderInformationModel order = item.getTravelModel();
		LatLng ltLng = item.getLatLng();
		
		// For flights and trains, the item's own point picks the end: if
		// MapCoordinateUtils.isSameLocation matches it with the depart coordinates, the depart
		// address is used, otherwise the arrive address. Hotels use itemName, scenic entries use
		// the product name, and other types return an empty string.
		if ((order.businessType == 1) || (order.businessType == 2)) {
			LatLng departLt = MapCoordinateUtils.parseLatLng(order.flightInfoModel.departLocationInfoModel.latitude, order.flightInfoModel.departLocationInfoModel.longitude);
			if (MapCoordinateUtils.isSameLocation(departLt, ltLng)) {
				add = order.departAddress;
				// An empty address falls back to the airport name of the same end; trains below
				// fall back to the station name.
				if (StringUtil.isEmpty(add)) {
					add = order.flightInfoModel.departAirportName;
				}
			}else{
				add = order.arriveAddress;
				if (StringUtil.isEmpty(add)) {
					add = order.flightInfoModel.arriveAirportName;
				}
			}
		}else if ((order.businessType == 3) || (order.businessType == 4)) {
			add = order.itemName;
		}else if (order.businessType == 5) {//火车
			LatLng departLt = MapCoordinateUtils.parseLatLng(order.trainInfoModel.departLocationInfoModel.latitude, order.trainInfoModel.departLocationInfoModel.longitude);
			if (MapCoordinateUtils.isSameLocation(departLt, ltLng)) {
				add = order.departAddress;
				if (StringUtil.isEmpty(add)) {
					add = order.trainInfoModel.departStation;
				}
			}else{
				add = order.arriveAddress;
				if (StringUtil.isEmpty(add)) {
					add = order.trainInfoModel.arriveStation;
				}
			}
		}else if (order.businessType == 9) {
			add = order.ticketTripInfoModel.scenicSpotInfoModel.productName;
		}
		
		return add;
	}
	
	/**
	 * 获取item的名称，交通类取所在端的机场或车站名称
	 */
	public static String getItemName(TravelMapItem item){
		String name = "";
		TravelOrderInformationModel order = item.getTravelModel();
		LatLng ltLng = item.getLatLng();
		
		// Picks the end of a flight or train the same way as getItemAddress. Unlike there, hotels
		// and any name left empty fall back to itemName, so a flight end with no airport name
		// still gets a label.
		if ((order.businessType == 1) || (order.businessType == 2)) {
			LatLng departLt = MapCoordinateUtils.parseLatLng(order.flightInfoModel.departLocationInfoModel.latitude, order.flightInfoModel.departLocationInfoModel.longitude);
			if (MapCoordinateUtils.isSameLocation(departLt, ltLng)) {
				name = order.flightInfoModel.departAirportName;
			}else{
				name = order.flightInfoModel.arriveAirportName;
			}
		}else if (order.businessType == 5) {//火车
			LatLng departLt = MapCoordinateUtils.parseLatLng(order.trainInfoModel.departLocationInfoModel.latitude, order.trainInfoModel.departLocationInfoModel.longitude);
			if (MapCoordinateUtils.isSameLocation(departLt, ltLng)) {
				name = order.trainInfoModel.departStation;
			}else{
				name = order.trainInfoModel.arriveStation;
			}
		}else if (order.businessType == 9) {
			name = order.ticketTripInfoModel.scenicSpotInfoModel.productName;
		}
		if (StringUtil.isEmpty(name)) {
			name = order.itemName;
		}
		
		return name;
	}
	
	/**
	 * 向地图数据中插入一个新元素
	 */
	public static void insertOrderItem(TravelOrderInformationModel order, ArrayList<TravelOrderInformationModel> mOrderList, ArrayList<TravelMapItem> mapItems){
		// A null order changes neither list.
		if (order == null) {
			return;
		}
		
		// Finds the first existing order whose sortTime DateUtil.isAfter reports as later than the
		// new one (5 is passed as its third argument) and inserts before it. If no order is later,
		// pos ends equal to size and the order is appended.
		int pos = 0;
		for(; pos < mOrderList.size();pos++){
			TravelOrderInformationModel tmpOrder = mOrderList.get(pos);
			if (DateUtil.isAfter(tmpOrder.sortTime, order.sortTime, 5)) {
				break;
			}
		}
		// The same pos is used for mapItems, so both lists must be index-aligned on entry for the
		// new item to sit beside its order.
		mOrderList.add(pos, order);
		
		// The point is always read from the scenic spot sub-model, whatever the order's
		// businessType, and the city comes from arriveCityName.
		String latStr =  order.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.latitude;
		String lngStr =  order.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.longitude;
		String cityName = order.arriveCityName;
		LatLng lt = MapCoordinateUtils.parseLatLng(latStr, lngStr);
		TravelMapItem item = new TravelMapItem(lt, order,cityName);
		mapItems.add(pos,item);
	}
	
	/**
	 * 保存选择的地图类型
	 */
	public static void saveMapType(String type) {
		// The preference file and the key share one name. Mode 0 is MODE_PRIVATE. commit() writes
		// synchronously on the calling thread.
		SharedPreferences preferences = CtripBaseApplication.getInstance().getSharedPreferences("travel_map_type", Context.MODE_PRIVATE);
        if(preferences != null){  
            SharedPreferences.Editor editor = preferences.edit();
             editor.putString("travel_map_type", type); 
             editor.commit();
        }
	}
	
	/**
	 * 验证两个点是否附近
	 */
	public static boolean isNearby(double fLaitude,double fLongitude,double sLaitude,double sLongtude){
		// Both points are scaled by 10 to the power of the first point's decimal count, separately
		// for latitude and longitude, and then rounded up.
		int fLaDeci = decimalPlaces(fLaitude);
		double fLa = fLaitude*Math.pow(10, fLaDeci);
		int fLoDeci = decimalPlaces(fLongitude);
		double fLo = fLongitude*Math.pow(10, fLoDeci);
		
		double sLa = sLaitude*Math.pow(10, fLaDeci);
		double sLo = sLongtude*Math.pow(10, fLoDeci);
		
		long fLatitue = (long) Math.ceil(fLa);
		long fLongTitue = (long) Math.ceil(fLo);
		long sLatitude = (long) Math.ceil(sLa);
		long sLongitude = (long) Math.ceil(sLo);
		
		// Each axis may differ by at most one unit in the last decimal place of the first point.
		// Example: a first latitude of 39.5 gives scale 10 and 395; a second of 39.375 scales to
		// 393.75, rounds up to 394, offset 1, so it passes; 39.25 gives 392.5, rounds up to 393,
		// offset 2, so it fails.
		long laOffset = Math.abs((fLatitue-sLatitude));
		long lnOffset = Math.abs((fLongTitue-sLongitude));
		
		boolean result = laOffset<=1 && laOffset>=0 && lnOffset<=1 && lnOffset >=0 ;  
		return result;
	}
	

	/**
	 * 是否有地理位置信息
	 */
	public static boolean hasLocation(TravelOrderInformationModel order){
		// True when ScheduleUtil.isSameLocation accepts at least one of the order's coordinate
		// pairs: either end for flights and most trains, the hotel point, the scenic point, or any
		// POI. Other types return false, and so does an empty POI list.
		boolean hasLctn = false;
		switch (order.businessType) {
		case 1://机票
		case 2:
			hasLctn = ScheduleUtil.isSameLocation(order.flightInfoModel.departLocationInfoModel.latitude, order.flightInfoModel.departLocationInfoModel.longitude)||ScheduleUtil.isSameLocation(order.flightInfoModel.arriveLocationInfoModel.latitude, order.flightInfoModel.arriveLocationInfoModel.longitude);;
			break;
		case 3://酒店
		case 4:
			hasLctn = ScheduleUtil.isSameLocation(order.hotelInfoModel.locationInfoModel.latitude, order.hotelInfoModel.locationInfoModel.longitude);
			break;
		case 5://火车
			// Trains with sourceType 4 are checked on the departure point only.
			if(order.sourceType == 4){
				hasLctn = ScheduleUtil.isSameLocation(order.trainInfoModel.departLocationInfoModel.latitude, order.trainInfoModel.departLocationInfoModel.longitude);
			}else{
			hasLctn = ScheduleUtil.isSameLocation(order.trainInfoModel.departLocationInfoModel.latitude, order.trainInfoModel.departLocationInfoModel.longitude)||ScheduleUtil.isSameLocation(order.trainInfoModel.arriveLocationInfoModel.latitude, order.trainInfoModel.arriveLocationInfoModel.longitude);
			}
			break;
		case 9://景点
			hasLctn = ScheduleUtil.isSameLocation(order.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.latitude, order.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.longitude);
			break;
		case 20://自由行POI
			// Stops at the first POI that passes, so the result is true as soon as one POI is
			// located.
			for(PoiInfoModel info:order.ttdInfoModel.poiList){
				hasLctn = ScheduleUtil.isSameLocation(info.locationInfoModel.latitude, info.locationInfoModel.longitude);
				if (hasLctn) {
					break;
				}
			}
			break;

		default:
			break;
		}
		return hasLctn;
	}
	
	/**
	 * 验证当天是否有地址
	 */
	public static boolean hasLocationOnDate(List<TravelOrderInformationModel> orders,String day){
		// day must be non-null and in the form ScheduleDateUtil.formatMonthDay gives for sortTime,
		// because the match is exact string equality.
		boolean result = false;
		for (TravelOrderInformationModel order : orders) {
			if (order == null) {
				continue;
			}
			if (day.equals(ScheduleDateUtil.formatMonthDay(order.sortTime))) {
				// The listed types are the ones hasLocation handles. The loop returns true at the
				// first located order of that day and keeps going after a false one; an empty list
				// or no located order gives false.
				switch (order.businessType) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 9:
				case 20:
				case 5:
					result = hasLocation(order);
					if (result) {
						return result;
					}
					break;

				default:
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns -1 when the order is null, orderList is null or empty, or nothing matches. POI
	 * orders (type 20) are matched through their first POI id, because buildOrderList turned them
	 * into type 9 entries.
	 */
	private static int getFocusIndex(TravelOrderInformationModel order) {
		int pos = -1;
		if (order != null && orderList != null &&!orderList.isEmpty()) {
			if (order.businessType == 20) {
				pos = indexOfPoi(order);
			} else {
				pos = indexOfOrder(order);
			}
		}

		return pos;
	}
	
	/**
	 * 构造行程集合
	 */
	public static ArrayList<TravelOrderInformationModel> buildOrderList() {
		// Expands each raw order, in list order, into zero or more entries. With orderList null
		// the result is empty, orderGroups is not recreated, and it keeps whatever the last build
		// put there.
		ArrayList<TravelOrderInformationModel> list = new ArrayList<TravelOrderInformationModel>();

		if (orderList != null) {
			// Recreated before the collectors run because addToPoiGroup writes into it, so after
			// this call it holds only the entries of this build.
			orderGroups = new LongSparseArray<List<TravelOrderInformationModel>>();
			for (int i = 0; i < orderList.size(); i++) {
				TravelOrderInformationModel order = orderList.get(i);
				collectOrders(order, list);
			}
		}
		
		return list;
	}
	
	private static ArrayList<TravelOrderInformationModel> collectHotel(TravelOrderInformationModel order, ArrayList<TravelOrderInformationModel> list) {
		// Hotels give at most one entry and are not grouped, so removeDuplicateOrders never
		// removes them.
		if (ScheduleUtil.isSameLocation(order.hotelInfoModel.locationInfoModel.latitude, order.hotelInfoModel.locationInfoModel.longitude)) {
			list.add(order);
		}
		return list;
	}

	/**
	 * A segment starting with "1", or flightWay 1, gives depart and arrive entries. Segments "2"
	 * or "3" give only the arrive entry. An empty segment adds nothing. The flag is written onto
	 * the original order, so it also changes the object held in orderList.
	 */
	public static ArrayList<TravelOrderInformationModel> collectFlight(TravelOrderInformationModel order, ArrayList<TravelOrderInformationModel> list) {
		String segment = order.flightInfoModel.flightSegment;
		if (!StringUtil.isEmpty(segment)) {
			if (segment.startsWith("1") || order.flightInfoModel.flightBookingInfoModel.flightWay == 1) {
				if (ScheduleUtil.isSameLocation(order.flightInfoModel.departLocationInfoModel.latitude, order.flightInfoModel.departLocationInfoModel.longitude)) {
					// The flag goes on the original before clone is called, so the original stays
					// the depart entry and the clone then gets flightArriveFlag.
					order.setCharsetName(flightDepartFlag);
					list.add(order);
				}
				if (ScheduleUtil.isSameLocation(order.flightInfoModel.arriveLocationInfoModel.latitude, order.flightInfoModel.arriveLocationInfoModel.longitude)) {
					// The arrive entry must be a clone, otherwise setting its flag would overwrite
					// the depart flag on the same object.
					TravelOrderInformationModel newOrder = order.clone();
					newOrder.setCharsetName(flightArriveFlag);
					list.add(newOrder);
				}
				
			} else if (segment.startsWith("2") || segment.startsWith("3")) {
				 // Later segments add only the arrival point, using the original object itself
				 // with the arrive flag.
				 if (ScheduleUtil.isSameLocation(order.flightInfoModel.arriveLocationInfoModel.latitude, order.flightInfoModel.arriveLocationInfoModel.longitude)) {
					 order.setCharsetName(flightArriveFlag);
					 list.add(order);
				 }
			}
		}
		return list;
	}
	
	/**
	 * Appends to and returns the same list. Null orders and unlisted types add nothing.
	 */
	public static ArrayList<TravelOrderInformationModel> collectOrders(TravelOrderInformationModel order, ArrayList<TravelOrderInformationModel> list) {
		if (order == null) {
			return list;
		}
		// Types 1 and 2 are flights, 3 and 4 hotels, 5 trains, 9 scenic spots and 20 POI lists;
		// each collector appends to the list it receives and returns that same list.
		if ((order.businessType == 1) || (order.businessType == 2)) {
			list = collectFlight(order, list);
		} else if ((order.businessType == 3) || (order.businessType == 4)) {
			list = collectHotel(order, list);
		} else if (order.businessType == 5) {
			list = collectTrain(order, list);
		} else if (order.businessType == 9) {
			list = collectScenic(order, list);
		} else if (order.businessType == 20) {
			list = collectTtdPois(order, list);
		}
		return list;
	}
	
	private static ArrayList<TravelOrderInformationModel> collectScenic(TravelOrderInformationModel order, ArrayList<TravelOrderInformationModel> list) {
		// Only scenic entries that pass the location check are grouped, so one that fails is
		// neither drawn nor de-duplicated.
		if (ScheduleUtil.isSameLocation(order.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.latitude, order.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.longitude)) {
			addToPoiGroup(order);
			list.add(order);
		}
		return list;
	}
	
	private static ArrayList<TravelOrderInformationModel> collectTrain(TravelOrderInformationModel order, ArrayList<TravelOrderInformationModel> list) {

		// Orders with an orderID get depart and arrive entries. orderID 0 gets only the departure
		// entry.
		if (order.orderID != 0) {// 有订单
			if (ScheduleUtil.isSameLocation(order.trainInfoModel.departLocationInfoModel.latitude, order.trainInfoModel.departLocationInfoModel.longitude)) {
				order.setCharsetName(trainDepartFlag);
				list.add(order);
			}
			if (ScheduleUtil.isSameLocation(order.trainInfoModel.arriveLocationInfoModel.latitude, order.trainInfoModel.arriveLocationInfoModel.longitude)) {
				// Cloned for the same reason as in collectFlight, so the original keeps
				// trainDepartFlag.
				TravelOrderInformationModel newModel = order.clone();
				newModel.setCharsetName(trainArriveFlag);
				list.add(newModel);
			}
		} else {// 虚拟票
			if (ScheduleUtil.isSameLocation(order.trainInfoModel.departLocationInfoModel.latitude, order.trainInfoModel.departLocationInfoModel.longitude)) {
				order.setCharsetName(trainDepartFlag);
				list.add(order);
			}
		}

		return list;
	}
	
	/**
	 * Each located POI becomes a synthetic type 9 order. It takes the parent's dates, sortTime and
	 * the same ttdInfoModel reference, so it is drawn and de-duplicated like a scenic order. The
	 * writes into ticketTripInfoModel.scenicSpotInfoModel right after construction need the
	 * constructor to create those objects.
	 */
	private static ArrayList<TravelOrderInformationModel> collectTtdPois(TravelOrderInformationModel order, ArrayList<TravelOrderInformationModel> list) {
		TravelOrderInformationModel flag = null;
		// poiList must be non-null, because its size is read before the first pass. The parent
		// type 20 order is never added itself; only its located POIs are.
		for (int i = 0, iMax = order.ttdInfoModel.poiList.size(); i < iMax; i++) {
			if (ScheduleUtil.isSameLocation(order.ttdInfoModel.poiList.get(i).locationInfoModel.latitude, order.ttdInfoModel.poiList.get(i).locationInfoModel.longitude)) {
				PoiInfoModel single = order.ttdInfoModel.poiList.get(i);
				TravelOrderInformationModel newOrder = new TravelOrderInformationModel();
				newOrder.loadType = order.loadType;
				newOrder.businessType = 9;
				// subBizType is the POI type passed through ScheduleCodeConverter.toScheduleCode.
				newOrder.subBizType = ScheduleCodeConverter.toScheduleCode(single.poiType);
				newOrder.ttdInfoModel = order.ttdInfoModel;
				newOrder.ticketTripInfoModel.scenicSpotInfoModel.productName = single.poiName;
				newOrder.ticketTripInfoModel.scenicSpotInfoModel.address = single.address;
				// The POI's own locationInfoModel object is assigned, so buildMapItems and
				// hasLocation read the same coordinates the POI holds.
				newOrder.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel = single.locationInfoModel;
				newOrder.ticketTripInfoModel.scenicSpotInfoModel.imageUrl = single.poiImageUrl;
				newOrder.ticketTripInfoModel.scenicSpotInfoModel.businessHours = single.businessHours;
				newOrder.ticketTripInfoModel.scenicSpotInfoModel.poiId = single.poiId;
				newOrder.ticketTripInfoModel.scenicSpotInfoModel.productID = (int) single.businessId;
				newOrder.shareH5URL = single.h5ShareUrl;
				newOrder.shareURLForImport = single.shareURLForImport;
				newOrder.departDate = order.departDate;
				newOrder.arriveDate = order.arriveDate;
				// departCityName takes the POI's city; for type 9 entries this is the city that
				// buildMapItems and isSingleCity use, while arriveCityName keeps the parent's
				// value.
				newOrder.departCityName = single.cityName;
				newOrder.arriveCityName = order.arriveCityName;
				// All POIs of one order share its sortTime, so hasLocationOnDate puts them on the
				// same day.
				newOrder.sortTime = order.sortTime;

				// Grouped by the POI's poiId, so a scenic order with the same poiId lands in the
				// same group and removeDuplicateOrders can reduce them together.
				addToPoiGroup(newOrder);

				list.add(newOrder);
				if (flag == null) {
					flag = newOrder;
				}
			}
		}

		return list;
	}
	
	/**
	 * Produces one item per non-null order, in list order. Null orders are skipped, which shifts
	 * later item positions relative to the input list. Any flight or train without the depart flag
	 * is treated as the arrival side. Types not handled here get empty coordinate strings.
	 */
	public static ArrayList<TravelMapItem> buildMapItems(ArrayList<TravelOrderInformationModel> list) {
		int size = list.size();
		ArrayList<TravelMapItem> mapItems = new ArrayList<TravelMapItem>();

		for (int i = 0; i < size; i++) {
			TravelOrderInformationModel data = list.get(i);
			if (data == null) {
				continue;
			}

			String lat = "";
			String lng = "";
			String cityName = "";
			// The depart flag written by collectFlight selects the depart coordinates and
			// departCityName; any other flight entry uses the arrive side. Example: segment "1"
			// with both ends located yields the original (depart flag) and a clone (arrive flag),
			// which become two items, one at each airport.
			if ((data.businessType == 1) || (data.businessType == 2)) {
				if(flightDepartFlag.equals(data.getCharsetName())) {
					lat = data.flightInfoModel.departLocationInfoModel.latitude;
					lng = data.flightInfoModel.departLocationInfoModel.longitude;
					cityName = data.departCityName;
				}else{
					lat = data.flightInfoModel.arriveLocationInfoModel.latitude;
					lng = data.flightInfoModel.arriveLocationInfoModel.longitude;
					cityName = data.arriveCityName;
				}
			} else if ((data.businessType == 3) || (data.businessType == 4)) {
				lat = data.hotelInfoModel.locationInfoModel.latitude;
				lng = data.hotelInfoModel.locationInfoModel.longitude;
				cityName = data.arriveCityName;
			} else if (data.businessType == 5) {
				if(trainDepartFlag.equals(data.getCharsetName())) {
					lat = data.trainInfoModel.departLocationInfoModel.latitude;
					lng = data.trainInfoModel.departLocationInfoModel.longitude;
					cityName = data.departCityName;
				}else{
					lat = data.trainInfoModel.arriveLocationInfoModel.latitude;
					lng = data.trainInfoModel.arriveLocationInfoModel.longitude;
					cityName = data.arriveCityName;
				}
			} else if (data.businessType == 9) {
				lat = data.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.latitude;
				lng = data.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.longitude;
				// Scenic entries, including those built from POIs, use departCityName, which holds
				// the POI's city for POI entries.
				cityName = data.departCityName;
			}
			LatLng lt = MapCoordinateUtils.parseLatLng(lat, lng);
			TravelMapItem item = new TravelMapItem(lt, data, cityName);
			mapItems.add(item);
		}

		return mapItems;
	}
	
	/**
	 * 业务类型为2、4或含谷歌坐标时返回GG，否则返回GD
	 */
	public static BasicCoordinateTypeEnum getCoordinateType(ArrayList<TravelOrderInformationModel> orders) {
		
		// orders must be non-null. Example: a type 1 flight followed by a type 4 hotel returns GG
		// at the hotel; a type 1 flight and a type 3 hotel return GD unless a type 9 or type 5
		// entry has a GG coordinate. Types 1 and 3 never change the result.
		int length = orders.size();
		BasicCoordinateTypeEnum type = BasicCoordinateTypeEnum.GD;
		for (int i = 0; i < length; i++) {
			TravelOrderInformationModel model = orders.get(i);
			if (model != null) {
				if (model.businessType==2 || model.businessType ==4) {
					type = BasicCoordinateTypeEnum.GG;
					return type;
				} else if (model.businessType == 9) {
					if (model.ticketTripInfoModel.scenicSpotInfoModel.locationInfoModel.coordinateEType == BasicCoordinateTypeEnum.GG) {
						return BasicCoordinateTypeEnum.GG;
					}
				} else if (model.businessType == 5) {
					if ((model.trainInfoModel.departLocationInfoModel.coordinateEType == BasicCoordinateTypeEnum.GG) || (model.trainInfoModel.arriveLocationInfoModel.coordinateEType == BasicCoordinateTypeEnum.GG)) {
						return BasicCoordinateTypeEnum.GG;
					}
				}
			}
		}
		return type;
	}
	
	/**
	 * True only when exactly one distinct non-empty city name is found. An empty list, or one with
	 * no city names, gives false. Names are compared exactly.
	 */
	public static boolean isSingleCity(ArrayList<TravelOrderInformationModel> orders) {
		// The TreeSet removes repeats. Example: a flight from one city to another adds two names
		// and gives false; a hotel alone in one city gives true. Type 20 orders add nothing, but
		// after buildOrderList their POIs are type 9 entries and count through departCityName.
		Set<String> citys = new TreeSet<String>();

		for (TravelOrderInformationModel model : orders) {
			if (model == null) {
				continue;
			}
			if (model.businessType == 1 || model.businessType == 2) {

				if (!StringUtil.isEmpty(model.departCityName)) {
					citys.add(model.departCityName);
				}
				if (!StringUtil.isEmpty(model.arriveCityName)) {
					citys.add(model.arriveCityName);
				}
			} else if (model.businessType == 3 || model.businessType == 4) {

				if (!StringUtil.isEmpty(model.arriveCityName)) {
					citys.add(model.arriveCityName);
				}

			} else if (model.businessType == 5) {

				if (!StringUtil.isEmpty(model.departCityName)) {
					citys.add(model.departCityName);
				}

				if (!StringUtil.isEmpty(model.arriveCityName)) {
					citys.add(model.arriveCityName);
				}

			} else if (model.businessType == 9) {
				if (!StringUtil.isEmpty(model.departCityName)) {
					citys.add(model.departCityName);
				}
			}

		}

		return citys.size() == 1;
	}
	
	/**
	 * Returns the first non-empty city name in item order, or "" when there is none.
	 */
	public static String getFirstCityName(ArrayList<TravelMapItem> items) {
		if (items != null && !items.isEmpty()) {
			for (TravelMapItem item : items) {
				if (item != null) {
					String cityName = item.getCityName();
					if (!StringUtil.isEmpty(cityName)) {
						return cityName;
					}
				}
			}
		}
		return "";
	}

	/**
	 * Keyed by the scenic poiId. orderGroups must already have been created by buildOrderList.
	 */
	private static void addToPoiGroup(TravelOrderInformationModel model) {
		// LongSparseArray returns null for a missing key, so a group list is created on first use.
		// All entries with the same poiId, including 0, share one group.
		List<TravelOrderInformationModel> values = orderGroups.get(model.ticketTripInfoModel.scenicSpotInfoModel.poiId);
		if (values == null) {
			values = new ArrayList<TravelOrderInformationModel>();
			orderGroups.put(model.ticketTripInfoModel.scenicSpotInfoModel.poiId, values);
		}
		values.add(model);
	}


	/**
	 * The first entry with the same businessType and smartTripID wins. For split flights and
	 * trains, that is the depart entry when one exists.
	 */
	private static int indexOfOrder(TravelOrderInformationModel order) {
		// Matches on businessType and smartTripID only, so two entries of one type with the same
		// smartTripID resolve to the first one.
		int pos = -1;
		for (int i =0; i < orderList.size(); i++) {
			TravelOrderInformationModel odr = orderList.get(i);
			if (odr.businessType == order.businessType && odr.smartTripID == order.smartTripID) {
				pos = i;
				break;
			}
		}
		return pos;
	}
	
	private static int indexOfPoi(TravelOrderInformationModel poiOrder) {
		// Only the first POI's id is used, and the focused type 20 order is found through the type
		// 9 entry built for that POI. If no type 9 entry carries that id, because that POI failed
		// the location check or its entry was removed by removeDuplicateOrders, the result is -1.
		int pos = -1;
		if (poiOrder.ttdInfoModel.poiList != null && !poiOrder.ttdInfoModel.poiList.isEmpty()) {
			long poiId = poiOrder.ttdInfoModel.poiList.get(0).poiId;

			for (int i = 0; i < orderList.size(); i++) {
				TravelOrderInformationModel odr = orderList.get(i);
				if (odr.businessType == 9 && odr.ticketTripInfoModel.scenicSpotInfoModel.poiId == poiId) {
					pos = i;
					break;
				}
			}
		}

		return pos;
	}
	
	private static Comparator<TravelOrderInformationModel> orderComparator = new OrderRankComparator();
	
	/**
	 * 按poiId分组去重：组内有订单时去掉无订单的行程，否则每组只保留一个
	 */
	private static void removeDuplicateOrders() {
		// Works on each poiId group and removes from orderList by equals, so the groups must hold
		// the same objects as orderList; openTravelMap makes sure of this by setting the built
		// list just before the call.
		if (orderGroups != null && orderGroups.size() > 0) {
			for (int i = 0; i < orderGroups.size(); i++) {
				List<TravelOrderInformationModel> models = orderGroups.get(orderGroups.keyAt(i));
				if (models != null && !models.isEmpty()) {
					List<TravelOrderInformationModel> hasOrderArray = new ArrayList<TravelOrderInformationModel>();
					List<TravelOrderInformationModel> unionArray = new ArrayList<TravelOrderInformationModel>();
					List<TravelOrderInformationModel> noOrderArray = new ArrayList<TravelOrderInformationModel>();
					for (TravelOrderInformationModel model : models) {
						// Ordered members have both ids positive; members with only a smartTripID
						// are planned without an order; all others have no smartTripID.
						if (model.smartTripID > 0 && model.orderID > 0) {//有订单
							hasOrderArray.add(model);
						} else if (model.smartTripID > 0) {//无订单
							unionArray.add(model);
						} else {//其他
							noOrderArray.add(model);
						}
					}
					
					// When any member has an order, every ordered member stays and all other
					// members of the group are removed.
					if (hasOrderArray.size() > 0) {
						if (unionArray.size() > 0) {
							orderList.removeAll(unionArray);
						}
						if (noOrderArray.size() > 0) {
							orderList.removeAll(noOrderArray);
						}
					} else if (noOrderArray.size() > 0){
						if (noOrderArray.size() > 1) {
							for (int j = 1; j < noOrderArray.size(); j++) {
								orderList.remove(noOrderArray.get(j));
							}
						}
						if (unionArray.size() > 0) {
							orderList.removeAll(unionArray);
						}
					} else if (unionArray.size() > 0) {
						if (unionArray.size() > 1) {
							for (int j = 1; j < unionArray.size(); j++) {
								orderList.remove(unionArray.get(j));
							}
						}
					}
				}

			}
		}
	}

	/**
	 * 启动地图
	 */
	public static void openTravelMap(Context context, String travelDay, boolean isOffline, TravelOrderInformationModel focusedOrder) {
		// The click code is logged before any check, so it is logged even when the method returns
		// early.
		CtripActionLogUtil.logCode("c_click_day_map_date_title");
		boolean hasLocation = false;
		//POI行程没有有效坐标时不打开地图
		if (focusedOrder != null) {
			if (focusedOrder.businessType == 20) {
				if (focusedOrder.ttdInfoModel.poiList.isEmpty()) {
					return;
				} else {
					for (PoiInfoModel poiInfoModel : focusedOrder.ttdInfoModel.poiList) {
						if (ScheduleUtil.isSameLocation(poiInfoModel.locationInfoModel.latitude, poiInfoModel.locationInfoModel.longitude)) {
							hasLocation = true;
							break;
						}
					}
					if (!hasLocation) {
						return;
					}
				}
			}
		}
		

		// Reads the raw orderList the caller set. A null raw list or no located entries shows a
		// toast and returns with orderList still holding the raw orders.
		ArrayList<TravelOrderInformationModel> fixedOrderList = TravelMapHelper.buildOrderList();
		if (fixedOrderList == null || fixedOrderList.size() == 0) {
			ToastUtil.show("数据加载失败");
			return;
		}
		// From here orderList holds the built entries. removeDuplicateOrders edits it in place,
		// and getFocusIndex must follow it so that the index matches the final positions.
		TravelMapHelper.setOrderList(fixedOrderList);
		TravelMapHelper.removeDuplicateOrders();
		// -1 when focusedOrder is null or no entry matches it.
		int focusIndex = TravelMapHelper.getFocusIndex(focusedOrder);

		Intent inentMap = new Intent(context, TravelScheduleMapOverseaActivity.class);
		// Always stores the Google type here, whatever getCoordinateType would return.
		saveMapType(TravelMapHelper.mapTypeGoogle);
		inentMap.putExtra("TRAVELDAY_TIME", travelDay);
		inentMap.putExtra("is_offline_data", isOffline);
		inentMap.putExtra("force_pos", focusIndex);
		
		context.startActivity(inentMap);
		// overridePendingTransition exists only on Activity, so any other context starts the
		// screen with the default animation.
		if (context instanceof Activity) {
			((Activity)context).overridePendingTransition(R.anim.push_up_in, 0);
		}
	}

/**
 * 谷歌：构造JS脚本
 */
public static class GoogleMapHelper {
	/**
	 * Lazy singleton without synchronization. The server address and SDK check are fixed at first
	 * creation and kept for the life of the process.
	 */
	private static GoogleMapHelper sInstance;
	
	/**
	 * Inserted into the mapOptions object literal inside initialize, so each variant ends with a
	 * comma before mapTypeControl.
	 */
	private final String zoomControlOption;

	private final String mHTMLHeader = "<!DOCTYPE html><html><head>"
			+ "<meta name=\"viewport\" content=\"initial-scale=1.0, user-scalable=no\" />";
	
	/**
	 * Gives html, body and map_canvas full height, so the map fills the whole page.
	 */
	private final String mHTMLStyle = "<style type=\"text/css\">"
			+ "html { height: 100% } body { height: 100%; margin: 0; padding: 0 } #map_canvas { height: 100% }"
			+ "</style>";

	private String mHTMLMapDefine = "<script type=\"text/javascript\" src=\"" 
			+ "https://ditu.google.cn"
			+ "/maps/api/js?libraries=geometry&sensor=true&language=zhCN\"></script>";

	/**
	 * body onload runs initialize after the page and the Maps API script have loaded, and
	 * map_canvas is the element the map is drawn into.
	 */
	private final String mHTMLFooter = "</head><body onload=\"initialize()\">"
			+ "<div id=\"map_canvas\" style=\"width:100%; height:100%\"></div>"
			+ "</body></html>";

	private GoogleMapHelper() {
		// A non-empty config value replaces the default host. It must end without a slash, because
		// the API path is appended directly.
		String serverAdress = HotelDBUtils.getRemarkSpecialOffer(150010);
		Log.d("tag", "googleMapServerAdress" + serverAdress);		
		mHTMLMapDefine = "<script type=\"text/javascript\" src=\"" 
				+ "https://ditu.google.cn"
				+ "/maps/api/js?libraries=geometry&sensor=true&language=zhCN\"></script>";	
		if (!TextUtils.isEmpty(serverAdress)) {
			mHTMLMapDefine = "<script type=\"text/javascript\" src=\"" 
					+ serverAdress
					+ "/maps/api/js?libraries=geometry&sensor=true&language=zhCN\"></script>";		
		}
		
		// API level 10 and below show the built-in zoom control at left center. Newer levels hide
		// it, leaving zoom to gestures and zoomMapBy.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			zoomControlOption = "zoomControl: true, zoomControlOptions: {position: google.maps.ControlPosition.LEFT_CENTER},";
		} else  {
			zoomControlOption = "zoomControl: false,";
		}
	}
	
	public static GoogleMapHelper getInstance() {
		if (sInstance == null) {
			sInstance = new GoogleMapHelper();
		}
		return sInstance;
	}
	
	/**
	 * The globals map, markers, aroundPoimarkers and myLocation are shared by every function.
	 * initialize must run, from body onload, before any other function, because they all use map.
	 * If the API script failed to load, initialize reports onMapLoadFailed and returns.
	 */
	private String getMapJSFunction() {
		// Each window.mapDAO call needs the hosting WebView to expose an object named mapDAO with
		// the methods listed in the javascriptbridge comments. initialize starts at zoom 7 on a
		// fixed center until the Java side moves the map.
		StringBuilder sb = new StringBuilder();
		// addMarker and addAroundPoiMarker do nothing while markers already exist, so clear first
		// to redraw. Trip markers are anchored at the bottom center of the scaled icon. Around-POI
		// icons are drawn from 36 to 16 pixels. setMyLocation replaces the previous marker and
		// draws 66x68 at 33x34, centered. getScreenMapRadius returns meters from the center to the
		// top edge. performClickMarker needs a valid marker index.
		sb.append("<script type=\"text/javascript\">")
		/** 定义全局变量 */
				.append("var map = null; var markers = [];  var aroundPoimarkers = []; var myLocation = null; ")

				/** 初始化地图 */
				.append("function initialize() { ").append("console.log('initialize()');")
				.append("if (typeof(google) === 'undefined'){console.log('google load error.'); window.mapDAO.onMapLoadFailed(); return;}")// javascriptbridge:onMapLoadFailed
				.append("console.log('init ok?');")
				.append("var mapOptions = { zoom: 7, center:new google.maps.LatLng('39.917149', '116.403119'),")
				.append(zoomControlOption)
				.append("mapTypeControl: false, streetViewControl: false, mapTypeId: google.maps.MapTypeId.ROADMAP };") 
				.append("map = new google.maps.Map(document.getElementById('map_canvas'), mapOptions);")
				// javascriptbridge:onMapCenterChanged
				.append("google.maps.event.addListener(map, 'center_changed', function() { var center = map.getCenter(); window.mapDAO.onMapCenterChanged(center.lat(), center.lng()) }); ")
				// javascriptbridge:onMapClicked
				.append("google.maps.event.addListener(map, 'click', function(event) {window.mapDAO.onMapClicked()}); ")
				// javascriptbridge:onMapDClicked
				.append("google.maps.event.addListener(map, 'dblclick', function(event) {window.mapDAO.onMapDClicked()}); ")
				// javascriptbridge:onMapMoved
				.append("google.maps.event.addListener(map, 'mousemove', function(event) {window.mapDAO.onMapMoved()}); ")
				// javascriptbridge:onMapDrag
				.append("google.maps.event.addListener(map, 'drag', function() {window.mapDAO.onMapDrag()}); ")
				// javascriptbridge:onMapZoomChanged
				.append("google.maps.event.addListener(map, 'zoom_changed', function() { window.mapDAO.onMapZoomChanged(map.getZoom()) }); ")
				// javascriptbridge:onMapLoaded
				.append("window.mapDAO.onMapLoaded(); }")

				// javascriptbridge:getDataSize
				.append("function addMarker() {console.log('addMarker()'); if (markers.length > 0) { console.log('?! markers is not empty'); return;\t } var markerSize = window.mapDAO.getDataSize();console.log('markerSize = '+markerSize); for (var i = 0; i < markerSize; i++) { addMarkerInternal(i); } }")
				
				// clearMarker
				.append("function clearMarker() {console.log('clearMarker()'); for (var i in markers) { console.log('clearMarker() '+i); +markers[i].setMap(null); } markers.length = 0; }")
				
				// clearAroundPoiMarkers
				.append("function clearAroundPoiMarkers() {console.log('clearAroundPoiMarkers()'); for (var i in aroundPoimarkers) { console.log('clearAroundPoiMarkers() '+i); +aroundPoimarkers[i].setMap(null); } aroundPoimarkers.length = 0; }")

				// javascriptbridge:getAroundPoiMarkerSize
				.append("function addAroundPoiMarker() {console.log('addAroundPoiMarker()'); if (aroundPoimarkers.length > 0) { console.log('?! aroundPoimarkers is not empty'); return;\t } var aroundPoiMarkerSize = window.mapDAO.getAroundPoiMarkerSize();console.log('aroundPoiMarkerSize = '+aroundPoiMarkerSize); for (var i = 0; i < aroundPoiMarkerSize; i++) { addAroundPoiMarkerInternal(i); } }")

				// zoomToSpan
				.append("function zoomToSpan(swLat,swLng,neLat,neLng) { console.log('zoomToSpan()'); var swLatLng = new google.maps.LatLng(swLat, swLng); var neLatLng = new google.maps.LatLng(neLat, neLng); var latLngBounds = new google.maps.LatLngBounds(swLatLng, neLatLng); map.fitBounds(latLngBounds); console.log('map.fitBounds()'); }")

				// javascriptbridge:getItemLat;getItemLon;getMarkerIcon;getMarkerIconWidth;getMarkerIconHeight;getScaledMarkerIconWidth;getScaledMarkerIconHeight;getMarkerzIndex
				.append("function addMarkerInternal(index) { console.log('addMarkerInternal()'); var coordinate = new google.maps.LatLng(window.mapDAO.getItemLat(index), window.mapDAO.getItemLon(index)); var image = {url:window.mapDAO.getMarkerIcon(index),size: new google.maps.Size(window.mapDAO.getMarkerIconWidth(index), window.mapDAO.getMarkerIconHeight(index)),origin: new google.maps.Point(0, 0),anchor: new google.maps.Point(window.mapDAO.getScaledMarkerIconWidth(index)/2,window.mapDAO.getScaledMarkerIconHeight(index)),scaledSize: new google.maps.Size(window.mapDAO.getScaledMarkerIconWidth(index), window.mapDAO.getScaledMarkerIconHeight(index))};var marker = new google.maps.Marker({ position: coordinate, map: map, draggable: false, icon:image }); marker.setZIndex(window.mapDAO.getMarkerzIndex(index)); markers.push(marker); ")
				// javascriptbridge:onMarkerClicked
				.append(" google.maps.event.addListener(marker, 'click', function() { window.mapDAO.onMarkerClicked(index); }); }")

				// javascriptbridge:getAroundPoiMarkerIcon;getAroundPoiMarkerLat;getAroundPoiMarkerLon
				.append("function addAroundPoiMarkerInternal(index) { console.log('addAroundPoiMarkerInternal()'); var coordinate = new google.maps.LatLng(window.mapDAO.getAroundPoiMarkerLat(index), window.mapDAO.getAroundPoiMarkerLon(index)); var image = {url:window.mapDAO.getAroundPoiMarkerIcon(),size: new google.maps.Size(36, 36),origin: new google.maps.Point(0, 0),anchor: new google.maps.Point(16,16),scaledSize: new google.maps.Size(16, 16)};var marker = new google.maps.Marker({ position: coordinate, map: map, draggable: false, icon:image }); aroundPoimarkers.push(marker); ")
				// javascriptbridge:onAroundPoiMarkerClicked
				.append(" google.maps.event.addListener(marker, 'click', function() { window.mapDAO.onAroundPoiMarkerClicked(index); }); }")

				// javascriptbridge:onShowAroundPoiMarkPopUpWindow
				.append("function showAroundPoiMarkPopUpWindow(index) { window.mapDAO.onShowAroundPoiMarkPopUpWindow(0,0);  }")

				// javascriptbridge:onMapingScreenLocation
				.append("function toScreenLocation(index,myLat,myLng) { var ne = map.getBounds().getNorthEast();var nelat = ne.lat(); var nelng = ne.lng(); var sw = map.getBounds().getSouthWest();var swlat = sw.lat(); var swlng = sw.lng(); console.log('top:'+nelat+' bottom:'+nelng+' swlat:'+swlat+' right:'+swlng);window.mapDAO.onMapingScreenLocation(index,nelat,nelng,swlat,swlng,myLat,myLng);} ")

				// javascriptbridge:searchOnScreenMapBy
				.append("function searchOnMap() { window.mapDAO.searchOnScreenMapBy(map.getCenter().lat(), map.getCenter().lng(), getScreenMapRadius()); }")
				// private distance
				.append("function getScreenMapRadius() { var center = map.getCenter(); var topCenter = new google.maps.LatLng(map.getBounds().getNorthEast().lat(), center.lng()); return google.maps.geometry.spherical.computeDistanceBetween(center, topCenter); }")

				// setMapCenter
				.append("function setMapCenter(lat, lng) {console.log('setMapCenter()'); map.panTo(new google.maps.LatLng(lat, lng)); }")

				// setMapCenterAndZoom
				.append("function setMapCenterAndZoom(lat, lng, zoom) { console.log('setMapCenterAndZoom('+lat+','+lng+','+zoom+')'); map.setCenter(new google.maps.LatLng(lat, lng)); map.setZoom(zoom); }")
				
				// setMapCenterZoom
				.append("function setMapCenterZoom(lat, lng) { console.log('setMapCenterAndZoom('+lat+','+lng+','+')'); map.setCenter(new google.maps.LatLng(lat, lng)); map.setZoom(map.getZoom()+1);  map.setZoom(map.getZoom()-1);}")
				// zoomMapBy
				.append("function zoomMapBy(zoom){console.log('zoomMapby::zoom=='+zoom);var currentZoom = map.getZoom();console.log('zoomMapby::currentZoom=='+currentZoom);map.setZoom(map.getZoom()+zoom);}")
				// panMapBy
				.append("function panMapBy(scrollX,scrollY){console.log('panMapBy::scrollX=='+scrollX+' scrollY:'+scrollY);map.panBy(scrollX,scrollY);}")
				// screenDistance2Lat
				.append("function screenDistance2Lat(){var ne = map.getBounds().getNorthEast();var nelat = ne.lat(); var sw = map.getBounds().getSouthWest();var swlat = sw.lat(); window.mapDAO.onScreenDistance2Lat(nelat,swlat);}")
				// performClickMarker
				.append("function performClickMarker(index){google.maps.event.trigger(markers[index],'click');}")
				// setMyLocation
				.append("function setMyLocation(lat,lng){console.log('setMyLocation()');if(myLocation !== null){myLocation.setMap(null);} var latLng = new google.maps.LatLng(lat, lng); var image = {url:window.mapDAO.getMyLocationIcon(),size: new google.maps.Size(66, 68),origin: new google.maps.Point(0, 0),anchor: new google.maps.Point(33,34),scaledSize: new google.maps.Size(33,34)};myLocation = new google.maps.Marker({ position: latLng, map: map, draggable: false, icon: image });  }")
				
				.append("</script>");
		return sb.toString();
	}
	
	/**
	 * The footer holds the onload hook and the map_canvas div that initialize targets, so it has
	 * to come after the function block.
	 */
	public String getMapHTML() {
		StringBuilder sb = new StringBuilder();
		sb.append(mHTMLHeader).append(mHTMLStyle).append(mHTMLMapDefine).append(getMapJSFunction()).append(mHTMLFooter);

		return sb.toString();
	}
}

	/**
	 * Scenic ticket orders rank 3, orders with a non-empty POI list rank 2, and all others rank 1.
	 * Returning right minus left puts higher ranks first. Equal ranks compare as 0, so a stable sort
	 * keeps their relative order.
	 */
	static final class OrderRankComparator implements Comparator<TravelOrderInformationModel> {
		OrderRankComparator() { }

	    @Override
		public int compare(TravelOrderInformationModel leftOrder, TravelOrderInformationModel rightOrder)
		{
	        int leftRank=1;
	        // ScheduleUtil.isSourceTypeOne is checked first, so an order that passes it ranks 3
	        // even when it also has POIs.
	        if(ScheduleUtil.isSourceTypeOne(leftOrder))
	        {
	        	//景点单
	        	leftRank=3;
	        }else if(leftOrder.ttdInfoModel != null 
	        		&& leftOrder.ttdInfoModel.poiList != null && 
	        		leftOrder.ttdInfoModel.poiList.size() > 0)
	        {
	        	//POI单
	        	leftRank=2;
	        }

	        int rightRank=1;
	        if(ScheduleUtil.isSourceTypeOne(rightOrder))
	        {
	        	//景点单
	        	rightRank=3;
	        }else if(rightOrder.ttdInfoModel != null 
	        		&& rightOrder.ttdInfoModel.poiList != null && 
	        		rightOrder.ttdInfoModel.poiList.size() > 0)
	        {
	        	//POI单
	        	rightRank=2;
	        }

	        // Ranks are 1 to 3, so the difference stays between -2 and 2. Example: left is a
	        // scenic ticket (3) and right has POIs (2): 2 - 3 = -1, so left sorts first.
	        return rightRank-leftRank;
		}
	}
}
