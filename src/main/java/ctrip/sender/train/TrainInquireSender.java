/*
 * Prepares train search state and keeps station data current, using TrainDatabase for station
 * lookups and stored settings. One method turns URL parameters into departure and arrival station
 * models and a date on the inquiry cache without sending anything. Another hands train list
 * searches to TrainListSender. A third requests station changes since the last stored update time,
 * saves them, and refreshes a cached city list.
 */
package ctrip.sender.train;

import ctrip.business.controller.RequestEntity;
import ctrip.business.database.TrainDatabase;
import ctrip.business.train.TrainStationSearchRequest;
import ctrip.business.train.TrainStationSearchResponse;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.TrainSeniorFilterModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.train.help.PubFun;
import ctrip.viewcache.train.TrainInquireCacheBean;
import ctrip.viewcache.train.TrainListCacheBean;
import ctrip.viewcache.util.CitySelectUtil;

import java.util.HashMap;

public class TrainInquireSender extends Sender {
	private static TrainInquireSender instance;

	public static TrainInquireSender getInstance() {
		if (instance == null)
			instance = new TrainInquireSender();
		return instance;
	}

	private TrainInquireSender() {

	}

	public SenderResultModel sendGetTrainInquireByUrl(TrainInquireCacheBean bean, HashMap<String, String> hashMap) {
		String departStationId = hashMap.get("departStationID");
		String arriveStationId = hashMap.get("arriveStationID");
		// Fills in a missing counterpart for one fixed pair: given only departStationID "北京", the
		// arrival becomes "上海", and the reverse holds for an arrival given alone.
		if(!StringUtil.isEmpty(departStationId)&&StringUtil.isEmpty(arriveStationId)&&departStationId.equals("北京"))
		{
			arriveStationId="上海";
		}
		if(!StringUtil.isEmpty(arriveStationId)&&StringUtil.isEmpty(departStationId)&&arriveStationId.equals("上海"))
		{
			departStationId="北京";
		}
		CityModel outDepart = null;
		CityModel outArrive = null;
		// Only non-integer values are looked up by name; an id such as "123" leaves outDepart
		// null, so the station ends up as the empty placeholder below.
		if (!StringUtil.isEmpty(departStationId) && !PubFun.isInteger(departStationId)) {
			outDepart = TrainDatabase.getTrainStation(departStationId);
		}
		if (!StringUtil.isEmpty(arriveStationId) && !PubFun.isInteger(arriveStationId)) {
			outArrive = TrainDatabase.getTrainStation(arriveStationId);
		}
		String departDatePar = hashMap.get("departDate");
		if (StringUtil.isEmpty(departDatePar)) {
			// A missing departDate falls back to the current date from DateUtil.
			departDatePar = DateUtil.getCurrentDate();
		}
		SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String threadName, StringBuilder errMessage) {
				return true;
			}
		}, "sendSearchTrainListByUrl");
		if (bean.departStationModel == null)
			bean.departStationModel = new CityModelForCityList();
		// A lookup result counts only if its cityID is positive; otherwise a placeholder with
		// stationID 0 and an empty name is stored, so the bean never keeps an earlier station.
		if(outDepart != null && outDepart.cityID > 0)
			bean.departStationModel.cityModel = outDepart;
		else{
			CityModel cityModel = new CityModel();
			cityModel.stationID = 0;
			cityModel.cityName = "";
			bean.departStationModel.cityModel = cityModel;
		}
		// The departure station is set whether or not sending is allowed, but the arrival station
		// and the date are written only when isCanSender is true.
		resultModel.setUnSync(false);
		if (resultModel.isCanSender()) {
			if (bean.arriveStationModel == null)
				bean.arriveStationModel = new CityModelForCityList();
			if(outArrive != null && outArrive.cityID > 0)
				bean.arriveStationModel.cityModel = outArrive;
			else{
				CityModel cityModel = new CityModel();
				cityModel.stationID = 0;			
				cityModel.cityName = "";
				bean.arriveStationModel.cityModel = cityModel;
			}
			bean.departDate = departDatePar;
		}
		return resultModel;
	}

	public SenderResultModel sendSearchTrainList(TrainListCacheBean cacheBean, CityModel departStation, CityModel arriveStation,
			String departDate, TrainSeniorFilterModel filterModel) {
		// Delegates to TrainListSender's singleton with the same cache bean, stations and date.
		return TrainListSender.getInstance().sendSearchTrainList(cacheBean, departStation, arriveStation, departDate);
	}

	public SenderResultModel sendTrainStationSearch() {
		SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String threadName, StringBuilder errMessage) {
				return true;
			}
		}, "sendTrainStationSearch");

		// The stored time sent with the request is the response time saved by the last successful
		// update.
		String lastUpdateTime = TrainDatabase.getHashConfig("station.last.update.time");
		TrainStationSearchRequest request = new TrainStationSearchRequest();
		request.lastUpdateTime = lastUpdateTime;
		SenderCallBack callBack = new SenderCallBack() {

			@Override
			public boolean senderSuccess(SenderTask task, int requestOrder) {
				LogUtil.e("sendTrainStationSearch senderSuccess");

				TrainStationSearchResponse response = (TrainStationSearchResponse) task.getResponseEntityArr()[requestOrder].getResponse();
				// Stations and the new update time are saved only for a non-empty list, so an
				// empty or null response leaves the stored time as it was.
				if (response != null && response.trainStationList != null && response.trainStationList.size() > 0) {
					TrainDatabase.saveTrainStations(response.trainStationList);
					TrainDatabase.saveHashConfig("station.last.update.time", response.lastUpdateTime);
					// 车站数据更新后，重建已缓存的车站列表
					if (CitySelectUtil.getInstance().cacheMap.containsKey(4121))
					{
						CitySelectUtil.getInstance().cacheMap.remove(Integer.valueOf(4121));
						// The list is rebuilt only when one was already cached under key 4121; if
						// none was cached, nothing is built here.
						CitySelectUtil.getInstance().getCityList(4121);
					}
				}
				return true;
			}

			@Override
			public boolean senderFail(SenderTask task, int requestOrder) {
				LogUtil.e("sendTrainStationSearch senderFail");
				return false;
			}
		};

		RequestEntity requestEntity = RequestEntity.create();
		requestEntity.setRequest(request);

		senderService(resultModel, callBack, requestEntity);
		return resultModel;
	}
}
