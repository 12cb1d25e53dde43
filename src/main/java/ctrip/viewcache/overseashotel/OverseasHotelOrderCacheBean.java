/*
 * Specializes the hotel order cache for overseas hotels. Check-in person records are read and
 * saved through HotelUtil under this class's own key and bean name. When the view data for the
 * order result page is saved, it tags the result cache with an advertising subtype and a hotel
 * type, and isTaiwanHotel selects the inland values instead. The constructor marks the expense
 * model's country type as Global.
 */
package ctrip.viewcache.overseashotel;

import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.PersonModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.HotelOrderResultCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 海外酒店订单缓存调度Bean
 * 
 */
public class OverseasHotelOrderCacheBean extends HotelOrderCacheBean{
	
	public static final String CHECKINPERSON_KEY_OVERSEAS = "checkinperson_key_overseas";
	
	public static final String CACHEBEAN_NAMEKEY = "OverseasHotelOrderCacheBean";
	/**
	 * 获取所有标准填写行的details
	 */
	@Override
	public HashMap<String,Object> getAllRecordData(){
		return HotelUtil.getAllRecordData(CHECKINPERSON_KEY_OVERSEAS, CACHEBEAN_NAMEKEY);
	}
	
	/**
	 * 保存入住人数据
	 */
	@Override
	public void saveCheckInPerson(ArrayList<PersonModel> checkInPeopleEditList){
		HotelUtil.saveCheckInPerson(CHECKINPERSON_KEY_OVERSEAS,checkInPeopleEditList,CACHEBEAN_NAMEKEY);
	}
	
	/**
	 * 保存页面数据，跳转订单结果页时设置广告类型和酒店类型
	 */
	@Override
	public void saveViewData(String field, TourActivityCache cache) {
		super.saveViewData(field, cache);
		// Runs only for this exact field string and only when the cache is a
		// HotelOrderResultCacheBean, after the base class has saved its own data.
		if ("hotel_oversea_order#hotel_inland_orderresult#hotel_oversea_order".equals(field) && cache instanceof HotelOrderResultCacheBean) {
			HotelOrderResultCacheBean orderResultCacheBean = (HotelOrderResultCacheBean) cache;
			Advertise_Business_SubType subTpe = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INTL;
			if(super.isTaiwanHotel){
				subTpe = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INLAND;
			}
			super.setOrderResultCacheBean(orderResultCacheBean,subTpe);
			orderResultCacheBean.hotelType = HotelDataType.OverseasHotel;
			// hotelType is assigned after setOrderResultCacheBean, so these values stand whatever
			// that call set. For example, with isTaiwanHotel true the result gets
			// AD_BU_SUB_HOTEL_INLAND and NormalHotel.
			if (super.isTaiwanHotel) {
				orderResultCacheBean.hotelType = HotelDataType.NormalHotel;
			}
		}
	}
	
	/**
	 * 构造器
	 */
	public OverseasHotelOrderCacheBean(){
		super();
		super.listOfExpensesModel.hotelCountryType = CountryEnum.Global;//海外酒店
	}
}
