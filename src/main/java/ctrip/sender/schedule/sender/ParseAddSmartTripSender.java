/*
 * Sends one message string to the server in a ParseAddSmartTripRequest and copies the returned
 * user action list and result into a caller-supplied cache bean. A lazily created shared instance
 * exposes sendParseAddSmartTrip, which builds the request, wraps it in a RequestEntity and passes
 * it with two callbacks to the inherited senderService. The success callback replaces the bean's
 * action list and its result fields, while the failure callback copies only the result and
 * message. The cache bean is written only inside these callbacks, so callers must read it after
 * they have run.
 */
package ctrip.sender.schedule.sender;

import ctrip.business.basic.ParseAddSmartTripRequest;
import ctrip.business.basic.ParseAddSmartTripResponse;
import ctrip.business.controller.RequestEntity;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.schedule.bean.ParseAddSmartTripCacheBean;

import java.util.ArrayList;

/**
 * 解析智能行程内容列表Sender
 * 
 */
public class ParseAddSmartTripSender extends Sender {

	/** 解析智能行程内容列表Sender实例 */
	private static ParseAddSmartTripSender instance;

	/**
	 * 获取解析智能行程内容列表Sender实例
	 * 
	 * @return 智能行程内容列表Sender实例
	 */
	public static ParseAddSmartTripSender getInstance() {
		// The instance is created on the first call and reused after that, so every caller shares
		// the same sender.
		if (null == instance) {
			instance = new ParseAddSmartTripSender();
		}
		return instance;
	}

	/**
	 * Sender模拟构造函数，并且将构造函数设置为私有函数。这样就避免了Sender被继承，从而保证了Sender实例保持单例模式。
	 */
	private ParseAddSmartTripSender() {
		super();
	}

	/**
	 * 解析智能行程内容<br>
	 * 
	 * @param cacheBean
	 *            缓存实体
	 *@param messageForPharse
	 *            消息     
	 * @return 结果信息
	 */
	public SenderResultModel sendParseAddSmartTrip(final ParseAddSmartTripCacheBean cacheBean,String messageForPharse) {
		/** 验证参数 */
		SenderResultModel canSender = checkValueAndGetSenderResul(
				new CheckValueInterface() {
					// The validator returns true for every call, so no input is rejected before
					// the request is built, not even a null or empty message.
					@Override
					public boolean checkValue(String sendTag,
							StringBuilder errorMessage) {
						return true;
					}
				}, "sendParseAddSmartTrip");
		// 填充请求实体
		ParseAddSmartTripRequest request = new ParseAddSmartTripRequest();
		// The message is passed through as given, with no trimming or length check here.
		request.messageForPharse = messageForPharse;


		RequestEntity entity = RequestEntity.create();
		entity.setRequestBean(request);
		/** 调用父类的丛发送方法 */
		senderService(canSender, new SenderCallBack() {

			/** 发送成功的回调方法 */
			@Override
			public boolean senderSuccess(final SenderTask task, int index) {
				boolean result = false;
				ParseAddSmartTripResponse response = (ParseAddSmartTripResponse) task
						.getResponseEntityArr()[index].getResponseBean();
				// Success is reported only when both the response and its action list are
				// non-null. For example, a reply with a null userActionList leaves the previous
				// list, result and message in place and returns false.
				if (response != null && response.userActionList != null) {
					cacheBean.result = response.result;
					cacheBean.resultMessage = response.resultMessage;
					
					if (null == cacheBean.userActionList) {
						cacheBean.userActionList = new ArrayList<>();
					}
					// Clearing and then adding keeps the same list object, so anything already
					// holding cacheBean.userActionList sees only the new entries and no leftovers
					// from an earlier reply.
					cacheBean.userActionList.clear();
					cacheBean.userActionList.addAll(response.userActionList);
					result = true;
				}
				return result;
			}

			@Override
			public boolean senderFail(SenderTask task, int index) {
				ParseAddSmartTripResponse response = (ParseAddSmartTripResponse) task
						.getResponseEntityArr()[index].getResponseBean();
				// On failure the server's result and message are still copied when a response
				// exists, so the caller can show why it failed. The action list is not touched and
				// false is always returned.
				if (response != null) {
					cacheBean.result = response.result;
					cacheBean.resultMessage = response.resultMessage;
				}
				return false;
			}

		}, entity);

		return canSender;
	}
	
}
