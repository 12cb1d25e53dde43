/*
 * Caches the state of the train booking page between screens: the chosen train, the departure and
 * arrival stations, the departure date, the seat item and the last list and quote requests. The
 * constructor fills accountOperateFor12306 with three fixed account choices, so a new bean already
 * holds them. saveViewData adds nothing beyond the parent cache's behaviour.
 */
package ctrip.viewcache.train;

import ctrip.business.train.TrainListSearchRequest;
import ctrip.business.train.model.SeatItemInforModel;
import ctrip.business.train.model.TrainItemInforModel;
import ctrip.business.train6.model.Train6StationModel;
import ctrip.business.train6.model.Train6TrainModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 列车预订页ViewCacheBean
 * 
 */
public class Train6BookCacheBean extends TourActivityCache {

	public Train6TrainModel trainModel = new Train6TrainModel();// 列车信息对象
	public String departDate = "";// 离站日期

	public CityModel departStationModel = new CityModel();// 出发站
	public CityModel arriveStationModel = new CityModel();// 到达站

	public TrainListSearchRequest lastRequestTrainListSearch = null;// 列表搜索时请求实体对象
	public TrainListSearchRequest lastRequest = null;// 报价请求实体对象

	public Train6StationModel stationModel = new Train6StationModel(); // 报价带下的站信息对象

	public TrainItemInforModel trainItemforModel = null;
	public SeatItemInforModel seatItemInforModel = null;// 座席对象

	public boolean non12306AccountBook = false;// 未登录12306账号，确认是否继续预订
	/**
	 * Filled once by the constructor; the three choices keep a fixed order, and each dataID equals
	 * its dataValue.
	 */
	public ArrayList<FilterSimpleDataModel> accountOperateFor12306 = new ArrayList();// 未登录12306账号，的问题

	public String zhongtuBookHint = ""; // 中超预订提示

	public Train6BookCacheBean() {

		// Runs on every construction, so each bean starts with exactly the three choices.
		init12306AccountOperateList();
	}

	/**
	 * Appends the switch account, log out and cancel choices with IDs "1", "2" and "3"; it never
	 * clears the list first, so a second call would add duplicates.
	 */
	private void init12306AccountOperateList() {

		FilterSimpleDataModel model1 = new FilterSimpleDataModel();
		model1.dataID = "1";
		model1.dataName = "切换12306账号";
		model1.dataValue = "1";
		accountOperateFor12306.add(model1);

		FilterSimpleDataModel model2 = new FilterSimpleDataModel();
		model2.dataID = "2";
		model2.dataName = "退出12306账号";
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
