/*
 * Caches the train booking page state: the chosen train and seat, the departure date, the
 * stations, the last list and quote requests, the train's stop list and the mid-route booking
 * hint. The constructor fills accountOperateFor12306 with three fixed account choices.
 * saveViewData only defers to the parent cache.
 */
package ctrip.viewcache.train;

import ctrip.business.train.TrainListSearchRequest;
import ctrip.business.train.model.SeatItemInforModel;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.train.model.TrainItemInforModel;
import ctrip.business.train.model.TrainSeatInfoModel;
import ctrip.business.train.model.TrainStopInfoModel;
import ctrip.business.train6.model.Train6StationModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 列车预订页ViewCacheBean
 * 
 */
public class TrainBookCacheBean extends TourActivityCache {

	public final static String CACHEBEAN_NAMEKEY = "TrainBookCacheBean";
	
	public TrainInfoModel trainItemModel = new TrainInfoModel();//列车信息对象
	public TrainSeatInfoModel seatItemModel = new TrainSeatInfoModel();//座席对象
	public String departDate = "";//离站日期
	public CityModel departStationModel = new CityModel();//出发站
	public CityModel arriveStationModel = new CityModel();//到达站

	public TrainListSearchRequest lastRequestTrainListSearch = null;//列表搜索请求实体对象
	public TrainListSearchRequest lastRequest = null;//报价请求实体对象
	
	public Train6StationModel stationModel = new Train6StationModel(); //报价带下的站信息对象
	
	public TrainItemInforModel trainItemforModel = null;
	public SeatItemInforModel seatItemInforModel = null;//座席对象
	
	public boolean non12306AccountBook = false;//未登录12306账号，确认是否继续预订
	/**
	 * Filled by the constructor with three choices in a fixed order; each dataID equals its
	 * dataValue.
	 */
	public ArrayList<FilterSimpleDataModel> accountOperateFor12306 = new ArrayList();//未登录12306账号，的问题
	public ArrayList<TrainStopInfoModel> trainStopInfoList = new ArrayList<TrainStopInfoModel>();  //车次的结构信息
	
	public String zhongtuBookHint = "";	//中超预订提示
	public boolean isRealTime = false;	//是否是实时车次
	
	public TrainBookCacheBean(){
		
		// Called on each construction, so every bean starts with the same three choices.
		init12306AccountOperateList();
	}
	
	
	/**
	 * Appends switch account, log out and cancel with IDs "1", "2" and "3"; it appends without
	 * clearing, so a second call would duplicate them.
	 */
	private void init12306AccountOperateList() {
		
		FilterSimpleDataModel model1 = new FilterSimpleDataModel();
		model1.dataID = "1";
		model1.dataName = "切换12306帐号";
		model1.dataValue = "1";
		accountOperateFor12306.add(model1);
		
		FilterSimpleDataModel model2 = new FilterSimpleDataModel();
		model2.dataID = "2";
		model2.dataName = "退出12306帐号";
		model2.dataValue = "2";
		accountOperateFor12306.add(model2);
		
		FilterSimpleDataModel model3 = new FilterSimpleDataModel();
		model3.dataID = "3";
		model3.dataName = "取消";
		model3.dataValue = "3";
		accountOperateFor12306.add(model3);

	}

	@Override
	public void saveViewData(String activityName, TourActivityCache cacheBean) {

		super.saveViewData(activityName, cacheBean);
	}
	
}
