/*
 * Caches the train list page state: the loaded trains, the sort order, the total count and whether
 * more pages exist. It also holds the stations, the date, the filter and the selected train and
 * seat. saveViewData only defers to the parent cache.
 */
package ctrip.viewcache.train;

import ctrip.business.train.TrainListSearchRequest;
import ctrip.business.train.model.TrainInfoModel;
import ctrip.business.train.model.TrainSeatInfoModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.model.TrainSeniorFilterModel;
import ctrip.model.TrainSortTypeEnum;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

/**
 * 列车列表页的ViewCacheBean对象
 * 
 */
public class TrainListCacheBean extends TourActivityCache {
	
	public final static String CACHEBEAN_NAMEKEY = "TrainListCacheBean";
	
	public ArrayList<TrainInfoModel> trainInforItemList = new ArrayList<TrainInfoModel>();//列车列表对象集合
	/**
	 * Starts sorted by departure time ascending until the page changes it.
	 */
	public TrainSortTypeEnum sortType = TrainSortTypeEnum.DepartTimeAsc;//当前排序方式
	public String departDate = "";//离站日期
	public int trainTotal = 0;//列车总数
	public CityModel departStationModel = new CityModel();//出发站
	public CityModel arriveStationModel = new CityModel();//到达站
	public boolean hasMoreList = false;
	/**
	 * Filter state for the list page, built with the false flag, unlike the search page's filter
	 * model.
	 */
	public TrainSeniorFilterModel trainSeniorFilterModel = new TrainSeniorFilterModel(false);
	public TrainInfoModel trainItemModel = new TrainInfoModel();//列车信息对象
	public TrainSeatInfoModel seatItemModel = new TrainSeatInfoModel();//座席对象
	public TrainListSearchRequest lastRequestTrainListSearch = null;//列表搜索时请求实体对象
	public TrainListSearchRequest lastRequest = null;//报价请求实体对象
	public String voiceWords = ""; // 语音搜索识别的结果

	@Override
	public void saveViewData(String activityName, TourActivityCache cacheBean) {

		super.saveViewData(activityName, cacheBean);
	}
}
