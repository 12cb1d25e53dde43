package ctrip.sender.myctrip.orderInfo;

import ctrip.business.controller.RequestEntity;
import ctrip.business.other.NewMessageCountRequest;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.orderInfo.NewMessageCountCacheBean;

/**
 * 获取新消息数
 */
public class NewMessageCountSender extends Sender {
	private NewMessageCountSender() {

	}

	private static NewMessageCountSender instance;

	public static NewMessageCountSender getInstance() {
		if (instance == null) {
			instance = new NewMessageCountSender();
		}
		return instance;
	}
	
	public static NewMessageCountSender getInstance(boolean isUseCache) {
		NewMessageCountSender unReceiveOrderInfoSender = getInstance();
		unReceiveOrderInfoSender.setUseCache(isUseCache);
		return unReceiveOrderInfoSender;
	}

	public SenderResultModel sendNewMessageCount(
			final NewMessageCountCacheBean bean, String userId) {
		SenderResultModel senderResult = checkValueAndGetSenderResul(
				new NewMessageCountSender$1(this, bean), "sendNewMessageCount");
		if (senderResult.isCanSender()) {

			RequestEntity requestEntity = RequestEntity.getInstance();
			NewMessageCountRequest newMessageCountRequest = new NewMessageCountRequest();
			requestEntity.addRequest(newMessageCountRequest);
			newMessageCountRequest.userId = userId;
			senderService(senderResult, new NewMessageCountSender$2(this, bean), requestEntity);
		}
		return senderResult;
	}

}
