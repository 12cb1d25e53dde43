/*
 * Manages flight low-price alerts for this device through a single lazily created instance. Adding
 * and cancelling both go through createAttendRequest, which wraps one item built from
 * MyLowPriceFocusCacheBean. Listing sends the device token and converts the response. Each success
 * callback writes the route list back into the cache bean and keeps the local database in step:
 * add and list insert routes through saveAttentionAirLines, and cancel deletes by taskId. The sent
 * request reads deviceToken from the client_id attribute, so every operation is keyed to the same
 * device.
 */
package ctrip.sender.myctrip;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.FlightLowPriceAttendRequest;
import ctrip.business.flight.FlightLowPriceAttendResponse;
import ctrip.business.flight.FlightLowPriceSearchRequest;
import ctrip.business.flight.FlightLowPriceSearchResponse;
import ctrip.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.business.flight.model.FlightAttentionAirLineLowPriceInformationModel;
import ctrip.business.flight.model.FlightLowPriceAttendItemInformationModel;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.MyLowPriceFocusCacheBean;

import java.util.ArrayList;

/**
 * 机票低价关注：添加、取消关注，以及查询关注的航线(存入本地库，页面从库中读取)
 */
public class MyLowPriceFocusSender extends Sender {
	/**
	 * Created on the first getInstance call and shared afterwards.
	 */
	private static MyLowPriceFocusSender instance;

	private MyLowPriceFocusSender() {
	}

	public static MyLowPriceFocusSender getInstance() {
		if (instance == null) {
			instance = new MyLowPriceFocusSender();
		}
		return instance;
	}

	/**
	 * 按缓存中的航线、推送日期、折扣和手机号建一条关注项的请求
	 */
	private RequestEntity createAttendRequest(MyLowPriceFocusCacheBean cacheBean, OperateTypeEnum operateType) {
		// Reads departCity and arriveCity directly, so both must be non-null for cancel as well as
		// add, even though only add checks them.
		FlightLowPriceAttendItemInformationModel item = new FlightLowPriceAttendItemInformationModel();
		item.taskId = cacheBean.taskId;
		item.departCityCode = cacheBean.departCity.cityCode;
		item.departCityName = cacheBean.departCity.cityName;
		item.arriveCityCode = cacheBean.arriveCity.cityCode;
		item.arriveCityName = cacheBean.arriveCity.cityName;
		item.beginPushDate = cacheBean.beginPushDate;
		item.endPushDate = cacheBean.endPushDate;
		item.discoundRate = cacheBean.discoundRate;
		item.mobilephone = cacheBean.Mobilephone;
		item.operateType = operateType;
		FlightLowPriceAttendRequest request = new FlightLowPriceAttendRequest();
		request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
		// Each request carries exactly one item, so a single call adds or cancels one route.
		request.flightLowPriceAttendItemList.add(item);
		RequestEntity requestEntity = RequestEntity.create();
		requestEntity.setRequestBean(request);
		return requestEntity;
	}

	/**
	 * 关注的航线存入本地库(已有的不重复存)
	 */
	private static void saveAttentionAirLines(ArrayList<FlightAttentionAirLineInformationModel> list) {
		// Null entries and routes already in the database are skipped, so calling this again with
		// the same list inserts nothing new; a null list throws.
		for (FlightAttentionAirLineInformationModel model : list) {
			if (model != null && !FlightDBUtils.isContainAttentionAirLine(model)) {
				FlightDBUtils.insertAttentionAirLineModel(model);
			}
		}
	}

	/**
	 * 添加低价关注
	 */
	public SenderResultModel sendAddLowPriceFocus(final MyLowPriceFocusCacheBean cacheBean) {
		// The check fails when either city is missing, with the message given, and then nothing is
		// sent.
		SenderResultModel resultModel = checkRequired(cacheBean.departCity == null || cacheBean.arriveCity == null,
				"departCity and arriveCity can't be null!", "sendAddLowPriceFocus");
		if (resultModel.isCanSender()) {
			RequestEntity requestEntity = createAttendRequest(cacheBean, OperateTypeEnum.Add);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					FlightLowPriceAttendResponse response = (FlightLowPriceAttendResponse) task.getResponseEntityArr()[index].getResponseBean();
					// The server's returned list replaces the cached list, and only routes not yet
					// stored are inserted; bNeedRefresh marks the cached data as changed.
					cacheBean.attentionAirLineList = response.attentionAirLineList;
					saveAttentionAirLines(response.attentionAirLineList);
					cacheBean.bNeedRefresh = true;
					return true;
				}
			}, requestEntity);
		}
		return resultModel;
	}

	/**
	 * 取消低价关注(按taskId)，成功后删掉本地库中的该任务
	 */
	public SenderResultModel sendCancelLowPriceFocus(final MyLowPriceFocusCacheBean cacheBean) {
		// The check fails when taskId is 0 or negative.
		SenderResultModel resultModel = checkRequired(cacheBean.taskId <= 0, "taskId can't be <= 0!", "sendCancelLowPriceFocus");
		if (resultModel.isCanSender()) {
			RequestEntity requestEntity = createAttendRequest(cacheBean, OperateTypeEnum.Delete);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					FlightLowPriceAttendResponse response = (FlightLowPriceAttendResponse) task.getResponseEntityArr()[index].getResponseBean();
					// Deletes the local row by the cached taskId without inserting anything from
					// the response, which only updates the cache.
					FlightDBUtils.deleteAttentionAirLineModelByTaskID(cacheBean.taskId);
					cacheBean.attentionAirLineList = response.attentionAirLineList;
					cacheBean.bNeedRefresh = true;
					return true;
				}
			}, requestEntity);
		}
		return resultModel;
	}

	/**
	 * 查询本设备关注的航线，存入本地库和缓存
	 */
	public SenderResultModel sendLowPriceFocusList(final MyLowPriceFocusCacheBean cacheBean) {
		SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendLowPriceFocusList");
		if (resultModel.isCanSender()) {
			FlightLowPriceSearchRequest request = new FlightLowPriceSearchRequest();
			request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
			RequestEntity requestEntity = RequestEntity.create();
			requestEntity.setRequestBean(request);
			senderService(resultModel, new StopOnFailCallBack() {
				@Override
				public boolean senderSuccess(SenderTask task, int index) {
					FlightLowPriceSearchResponse response = (FlightLowPriceSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
					// Builds a new list, so a response containing only nulls leaves the cache
					// holding an empty list rather than the old one.
					ArrayList<FlightAttentionAirLineInformationModel> list = new ArrayList<FlightAttentionAirLineInformationModel>();
					for (FlightAttentionAirLineLowPriceInformationModel lowPriceModel : response.attentionAirLineList) {
						// Null entries in the response are skipped rather than copied.
						if (lowPriceModel == null) {
							continue;
						}
						FlightAttentionAirLineInformationModel model = new FlightAttentionAirLineInformationModel();
						model.taskId = lowPriceModel.taskId;
						model.departCityCode = lowPriceModel.departCityCode;
						model.arriveCityCode = lowPriceModel.arriveCityCode;
						model.departCityName = lowPriceModel.departCityName;
						model.arriveCityName = lowPriceModel.arriveCityName;
						model.beginPushDate = lowPriceModel.beginPushDate;
						model.endPushDate = lowPriceModel.endPushDate;
						model.beginPushTime = lowPriceModel.beginPushTime;
						model.endPushTime = lowPriceModel.endPushTime;
						model.discoundRate = lowPriceModel.discoundRate;
						model.standPrice = lowPriceModel.standPrice;
						model.mobilephone = lowPriceModel.mobilephone;
						model.tileId = lowPriceModel.tileId;
						model.flightList = lowPriceModel.flightList;
						list.add(model);
					}
					cacheBean.attentionAirLineList = list;
					// The converted list goes into the cache and is then inserted without
					// duplicates; unlike add and cancel, bNeedRefresh is not set here.
					saveAttentionAirLines(list);
					return true;
				}
			}, requestEntity);
		}
		return resultModel;
	}
}
