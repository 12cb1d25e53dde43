/*
 * Holds the state of a low-price flight watch item: route cities, push window, discount rate and
 * the push message the user picked.
 */
package ctrip.viewcache.myctrip;

import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.business.flight.model.PushMessageModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 历史记录
 * 
 * @see ctrip.tourcache.TourActivityCache
 */
public class MyLowPriceFocusCacheBean extends TourActivityCache {
	public int taskId = 0; // 当前关注条目id
	public CityModel departCity = new CityModel();
	public CityModel arriveCity = new CityModel();
	public String beginPushDate = "";
	public String endPushDate = "";
	public String discoundRate = "";
	public String Mobilephone = "";
	public boolean bNeedRefresh = false;
	public PushMessageModel selectPushMessageModel = new PushMessageModel();
	public ArrayList<FlightAttentionAirLineInformationModel> attentionAirLineList = new ArrayList<FlightAttentionAirLineInformationModel>();
	

	@Override
	public void saveViewData(String key, TourActivityCache viewBean) {
		super.saveViewData(key, viewBean);
		// Applies to any key whenever the saved bean is a FlightListGoCacheBean: the target is set
		// to one-way, and its departure date, price and discount rate come from the selected push
		// message. With selectPushMessageModel null, the target keeps what the parent save gave
		// it.
		if (viewBean instanceof FlightListGoCacheBean) {
			FlightListGoCacheBean flightListGoCacheBean = (FlightListGoCacheBean) viewBean;
			if (selectPushMessageModel != null) {
				flightListGoCacheBean.tripType = TripTypeEnum.OW;
				flightListGoCacheBean.departDate = selectPushMessageModel.departDate;
				flightListGoCacheBean.attentionDiscountPrice = selectPushMessageModel.price;
				flightListGoCacheBean.attentionDiscountRate = selectPushMessageModel.discoundRate;
			}
		}
	}
}
