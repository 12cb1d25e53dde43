/*
 * Requests hotel suggestions for a keyword within a city and stores the returned list in a
 * caller-supplied cache bean. The shared instance's sendGetRecommendPOIListWithType builds a
 * SuggestHotelSearchRequest, wraps it in a RequestEntity and hands it with a callback pair to the
 * inherited senderService. Only the success callback writes to the bean, so a failure leaves its
 * earlier contents as they were.
 */
package ctrip.sender.schedule.sender;

import ctrip.business.basic.SuggestHotelSearchRequest;
import ctrip.business.basic.SuggestHotelSearchResponse;
import ctrip.business.controller.RequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.schedule.bean.SuggestHotelSearchCacheBean;

import java.util.ArrayList;

/**
 * 酒店搜索建议Sender
 *
 */
public class SuggestHotelSearchSender extends Sender {

	/** 酒店搜索建议Sender实例 */
	private static SuggestHotelSearchSender instance;

	/**
	 * 获取酒店搜索建议Sender实例
	 * 
	 * @return 酒店搜索建议Sender实例
	 */
	public static SuggestHotelSearchSender getInstance() {
		// Created lazily on first use and shared by all later callers.
		if (null == instance) {
			instance = new SuggestHotelSearchSender();
		}
		return instance;
	}

	/**
	 * Sender模拟构造函数，并且将构造函数设置为私有函数。这样就避免了Sender被继承，从而保证了Sender实例保持单例模式。
	 */
	private SuggestHotelSearchSender() {
		super();
	}

	/**
	 * 获取酒店搜索建议<br>
	 * 
	 * @param cacheBean
	 *            缓存实体
	 * @param keyword
	 *            查询关键字
	 * @param cityId
	 *            城市Id
	 *           
	 * @return 结果信息
	 */
	public SenderResultModel sendGetRecommendPOIListWithType(
			final SuggestHotelSearchCacheBean cacheBean, String keyword,
			final int cityId) {
		/** 验证参数 */
		SenderResultModel canSender = checkValueAndGetSenderResul(
				new CheckValueInterface() {
					// Every input is accepted here, so an empty keyword or any cityId goes to the
					// server unchanged.
					@Override
					public boolean checkValue(String sendTag,
							StringBuilder errorMessage) {
						return true;
					}
				}, "SuggestHotelSearchSender");

		// 填充请求实体
		SuggestHotelSearchRequest request = new SuggestHotelSearchRequest();
		request.cityId = cityId;
		request.keyword = keyword;
		// serviceVersion is fixed at 0 for every call, and callers cannot set it through this
		// method.
		request.serviceVersion = 0;

		RequestEntity entity = RequestEntity.create();
		entity.setRequestBean(request);
		/** 调用父类的丛发送方法 */
		senderService(canSender, new SenderCallBack() {

			/** 发送成功的回调方法 */
			@Override
			public boolean senderSuccess(final SenderTask task, int index) {
				boolean result = false;
				SuggestHotelSearchResponse response = (SuggestHotelSearchResponse) task
						.getResponseEntityArr()[index].getResponseBean();
				// The bean is updated only when the response and its suggestHotelList are both
				// non-null. Result and resultMessages are copied together with the list, so all
				// three describe the same reply.
				if (response != null && response.suggestHotelList != null) {
					cacheBean.result = response.result;
					cacheBean.resultMessages = response.resultMessages;
					if (null == cacheBean.suggestHotelList) {
						cacheBean.suggestHotelList = new ArrayList<>();
					}
					// The existing list object is reused and refilled, so a second search replaces
					// rather than appends. A null list is first replaced by a new ArrayList.
					cacheBean.suggestHotelList.clear();
					cacheBean.suggestHotelList
							.addAll(response.suggestHotelList);
					result = true;
				}
				return result;
			}

			@Override
			public boolean senderFail(SenderTask task, int index) {

				// Failure writes nothing to cacheBean, so its result, messages and list still
				// describe the previous successful search, if there was one.
				return false;
			}

		}, entity);

		return canSender;
	}
}
