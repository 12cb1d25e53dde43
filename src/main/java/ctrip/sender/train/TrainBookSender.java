/*
 * Builds train booking requests from cached screen data and sends them through the Sender base
 * class; response callbacks copy the results back into the cache objects the caller supplied. One
 * call fetches booking details for a single train and replaces the bean's train item. Another
 * fetches a train's stop list and stores it on whichever of several cache bean types it is given.
 * Each call returns its SenderResultModel straight away, and the bean changes only when the
 * callback runs.
 */
package ctrip.sender.train;

import ctrip.business.controller.RequestEntity;
import ctrip.business.train.TrainBookingByTrainNameRequest;
import ctrip.business.train.TrainBookingByTrainNameResponse;
import ctrip.business.train.TrainTimetableListSearchV2Request;
import ctrip.business.train.TrainTimetableListSearchV2Response;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;
import ctrip.viewcache.train.Train6OrderCacheBean;
import ctrip.viewcache.train.TrainBookCacheBean;
import ctrip.viewcache.train.TrainOrderCacheBean;
import ctrip.viewcache.train.TrainOrderDetailFor12306CacheBean;
import ctrip.viewcache.train.TrainOrderResultCacheBean;

public class TrainBookSender extends Sender {

	/**
	 * Created lazily by getInstance; the private constructor makes that method the only way to get
	 * an instance.
	 */
	private static TrainBookSender instance = null;

	public static TrainBookSender getInstance() {
		if (instance == null)
			instance = new TrainBookSender();
		return instance;
	}

	private TrainBookSender() {

	}

	public SenderResultModel sendGetTrainBookingByTrainName(final TrainBookCacheBean bean) {
		// The check callback accepts every input, so no precondition is enforced here; the method
		// name is passed along with it to the base class.
		SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String threadName, StringBuilder errMessage) {
				return true;
			}
		}, "sendGetTrainBookingByTrainName");

		TrainBookingByTrainNameRequest request = new TrainBookingByTrainNameRequest();
		// bean.trainItemModel is dereferenced here, so it must be non-null before the call.
		request.trainNumber = bean.trainItemModel.trainNumber;
		request.departStation = bean.trainItemModel.departStation;
		request.arriveStation = bean.trainItemModel.arriveStation;
		request.departDate = bean.departDate;
		request.isRealTime = bean.isRealTime;

		LogUtil.e("request.trainNumber" + request.trainNumber);
		LogUtil.e("request.departStation" + request.departStation);
		LogUtil.e("request.departDate" + request.departDate);
		LogUtil.e("request.arriveStation" + request.arriveStation);
		// The boolean is turned into text so that the log line reads "true" or "false".
		LogUtil.e("request.isRealTime" + (request.isRealTime ? "true" : "false"));

		SenderCallBack callBack = new SenderCallBack() {

			@Override
			public boolean senderSuccess(SenderTask task, int requestOrder) {
				LogUtil.e("sendGetTrainBookingByTrainName senderSuccess");

				// requestOrder indexes the task's response array, picking the response that
				// matches this request's place in the task.
				TrainBookingByTrainNameResponse response = (TrainBookingByTrainNameResponse) task
						.getResponseEntityArr()[requestOrder].getResponse();
				// The bean's train item is replaced only when the response carries a model with a
				// non-empty train number; otherwise the requested item stays in place. Both
				// branches report success by returning true.
				if (response.trainBookingInfoModel != null && !StringUtil.isEmpty(response.trainBookingInfoModel.trainNumber)) {
					bean.trainItemModel = response.trainBookingInfoModel;
					LogUtil.e("sender get train success");
				} else {
					LogUtil.e("sender get train fail");
				}
				return true;
			}

			@Override
			public boolean senderFail(SenderTask task, int requestOrder) {
				LogUtil.e("sendGetTrainBookingByTrainName senderFail");
				return false;
			}
		};

		// The single request is wrapped in a RequestEntity and handed to senderService together
		// with the result model and the callback.
		RequestEntity requestEntity = RequestEntity.create();
		requestEntity.setRequest(request);

		senderService(resultModel, callBack, requestEntity);
		return resultModel;
	}

	/**
	 * 查询车次经停站列表，结果写入 target 的 trainStopInfoList
	 */
	public SenderResultModel sendTrainTimetableListSearchV2(final TourActivityCache target, String departStation, String trainNumber,
			String departDate) {
		SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String threadName, StringBuilder errMessage) {
				return true;
			}
		}, "sendgetTrainTimetableListSearchV2");

		// Built straight from the arguments; nothing is read from target until the response
		// arrives.
		TrainTimetableListSearchV2Request request = new TrainTimetableListSearchV2Request();
		request.departStation = departStation;
		request.trainNumber = trainNumber;
		request.departDate = departDate;

		SenderCallBack callBack = new SenderCallBack() {
			@Override
			public boolean senderSuccess(SenderTask task, int requestOrder) {
				LogUtil.e("sendgetTrainTimetableListSearchV2 senderSuccess");
				TrainTimetableListSearchV2Response response = (TrainTimetableListSearchV2Response) task.getResponseEntityArr()[requestOrder]
						.getResponse();

				// Each of these six cache classes has its own trainStopInfoList field, so target
				// is cast to its runtime type before the station list is stored. If target is of
				// any other TourActivityCache type, nothing is written, yet the callback still
				// returns true.
				if (target instanceof TrainBookCacheBean) {
					TrainBookCacheBean cache = (TrainBookCacheBean) target;
					cache.trainStopInfoList = response.trainStationList;
				} else if (target instanceof TrainOrderCacheBean) {
					TrainOrderCacheBean cache = (TrainOrderCacheBean) target;
					cache.trainStopInfoList = response.trainStationList;
				} else if (target instanceof TrainOrderDetailCacheBean) {
					TrainOrderDetailCacheBean cache = (TrainOrderDetailCacheBean) target;
					cache.trainStopInfoList = response.trainStationList;
				} else if (target instanceof Train6OrderCacheBean) {
					Train6OrderCacheBean cache = (Train6OrderCacheBean) target;
					cache.trainStopInfoList = response.trainStationList;
				} else if (target instanceof TrainOrderResultCacheBean) {
					TrainOrderResultCacheBean cache = (TrainOrderResultCacheBean) target;
					cache.trainStopInfoList = response.trainStationList;
				} else if (target instanceof TrainOrderDetailFor12306CacheBean) {
					TrainOrderDetailFor12306CacheBean cache = (TrainOrderDetailFor12306CacheBean) target;
					cache.trainStopInfoList = response.trainStationList;
				}
				return true;
			}

			@Override
			public boolean senderFail(SenderTask task, int requestOrder) {
				LogUtil.e("sendgetTrainTimetableListSearchV2 senderFail");
				return false;
			}
		};

		RequestEntity requestEntity = RequestEntity.create();
		requestEntity.setRequest(request);

		senderService(resultModel, callBack, requestEntity);
		return resultModel;
	}
}
