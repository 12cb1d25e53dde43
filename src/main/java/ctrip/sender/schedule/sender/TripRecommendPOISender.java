/*
 * Fetches a list of recommended POIs for a type, location, date and image size and stores it in a
 * caller-supplied cache bean. The shared instance builds a RecommendPOIRequest from the arguments,
 * wraps it in a RequestEntity and passes it with success and failure callbacks to the inherited
 * senderService. Unlike the other list senders here, only the POI list is copied on success. No
 * result code or message is written to the bean, and failure changes nothing.
 */
package ctrip.sender.schedule.sender;

import ctrip.business.basic.RecommendPOIRequest;
import ctrip.business.basic.RecommendPOIResponse;
import ctrip.business.basic.model.ImageSizeInfoModel;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.schedule.bean.RecommendPOICacheBean;

import java.util.ArrayList;

/**
 * 获取推荐POI列表
 *
 */
public class TripRecommendPOISender extends Sender {

	/** 推荐POI列表Sender实例 */
	private static TripRecommendPOISender instance;

	/**
	 * 获取推荐POI列表Sender实例
	 * 
	 * @return 推荐POI列表Sender实例
	 */
	public static TripRecommendPOISender getInstance() {
		// Created lazily on the first call and then shared by every caller.
		if (null == instance) {
			instance = new TripRecommendPOISender();
		}
		return instance;
	}

	/**
	 * Sender模拟构造函数，并且将构造函数设置为私有函数。这样就避免了Sender被继承，从而保证了Sender实例保持单例模式。
	 */
	private TripRecommendPOISender() {
		super();
	}

	/**
	 * 按类型获取推荐POI列表<br>
	 *
	 * @param type
	 *            类型
	 * @param locationInfoModel
	 *            当前定位信息
	 * @param queryDate
	 *            查询日期
	 * @param imageSizeModel
	 *            图片大小
	 * @param cacheBean
	 *            缓存实体
	 * 
	 * @return 结果信息
	 */
	public SenderResultModel sendGetRecommendPOIListWithType(
			final int type, BasicCoordinateModel locationInfoModel,
			String queryDate,
			ImageSizeInfoModel imageSizeModel, final RecommendPOICacheBean cacheBean) {
		/** 验证参数 */
		SenderResultModel canSender = checkValueAndGetSenderResul(
				new CheckValueInterface() {
					// The validator accepts every call, so a null location, image size or date is
					// sent as it is.
					@Override
					public boolean checkValue(String sendTag,
							StringBuilder errorMessage) {
						return true;
					}
				}, "sendRecommendPOI");

		// 填充请求实体
		RecommendPOIRequest request = new RecommendPOIRequest();
		// All four arguments go straight into the request with no defaults. The location and
		// image-size models are stored by reference.
		request.type = type;
		request.locationInfoModel = locationInfoModel;
		request.queryDate = queryDate;
		request.imageSizeModel = imageSizeModel;

		RequestEntity entity = RequestEntity.create();
		entity.setRequestBean(request);
		/** 调用父类的丛发送方法 */
		senderService(canSender, new SenderCallBack() {

			/**
			 * 发送成功的回调方法
			 */
			@Override
			public boolean senderSuccess(final SenderTask task, int index) {
				boolean result = false;
				RecommendPOIResponse response = (RecommendPOIResponse) task
						.getResponseEntityArr()[index].getResponseBean();
				// A response with a null recommendPoiList counts as failure and leaves the cached
				// list unchanged. An empty list counts as success and empties the cached list.
				if (response != null && response.recommendPoiList != null) {
					if (null == cacheBean.recommendPoiList) {
						cacheBean.recommendPoiList = new ArrayList<>();
					}
					// Refilling the existing list keeps its identity for anything holding it, and
					// clear() runs first so results from a previous type do not linger.
					cacheBean.recommendPoiList.clear();
					cacheBean.recommendPoiList
							.addAll(response.recommendPoiList);
					result = true;
				}
				return result;
			}

			@Override
			public boolean senderFail(SenderTask task, int index) {
				// Failure leaves the bean as it was and returns false.
				return false;
			}

		}, entity);

		return canSender;
	}
}
