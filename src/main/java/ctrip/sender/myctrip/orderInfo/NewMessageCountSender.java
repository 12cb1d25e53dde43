/*
 * Asks the server for the user's new message count and, on success, stores it in two places: the
 * session-wide unread info view model and the caller's cache bean. A single lazily created
 * instance is shared. sendNewMessageCount validates the bean through NewMessageCountCheck, builds
 * one NewMessageCountRequest and hands NewMessageCountCallBack to senderService, which later reads
 * the response.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.cache.SessionCache;
import ctrip.business.controller.RequestEntity;
import ctrip.business.other.NewMessageCountRequest;
import ctrip.business.other.NewMessageCountResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.myctrip.orderInfo.NewMessageCountCacheBean;

/**
 * 获取新消息数
 */
public class NewMessageCountSender extends Sender {
	private NewMessageCountSender() {

	}

	/**
	 * Created on the first getInstance call and reused afterward, so settings such as the cache
	 * flag persist across callers.
	 */
	private static NewMessageCountSender instance;

	public static NewMessageCountSender getInstance() {
		if (instance == null) {
			instance = new NewMessageCountSender();
		}
		return instance;
	}
	
	/**
	 * Sets the cache flag on the one shared instance, so the value also applies to later callers
	 * of the no-argument getInstance.
	 */
	public static NewMessageCountSender getInstance(boolean isUseCache) {
		NewMessageCountSender unReceiveOrderInfoSender = getInstance();
		unReceiveOrderInfoSender.setUseCache(isUseCache);
		return unReceiveOrderInfoSender;
	}

	public SenderResultModel sendNewMessageCount(
			final NewMessageCountCacheBean bean, String userId) {
		// Only a null bean blocks the send; userId is not validated here.
		SenderResultModel senderResult = checkValueAndGetSenderResul(
				new NewMessageCountCheck(this, bean), "sendNewMessageCount");
		if (senderResult.isCanSender()) {

			RequestEntity requestEntity = RequestEntity.getInstance();
			NewMessageCountRequest newMessageCountRequest = new NewMessageCountRequest();
			requestEntity.addRequest(newMessageCountRequest);
			newMessageCountRequest.userId = userId;
			senderService(senderResult, new NewMessageCountCallBack(this, bean), requestEntity);
		}
		return senderResult;
	}

	static class NewMessageCountCheck
	  implements Sender.CheckValueInterface
	{
	  final NewMessageCountSender sender;
	  final NewMessageCountCacheBean bean;

	  NewMessageCountCheck(NewMessageCountSender sender, NewMessageCountCacheBean bean)
	  {
	    this.sender = sender;
	    this.bean = bean;
	  }

	  @Override
	  public boolean checkValue(String taskCode, StringBuilder errorMessage)
	  {
	    if (this.bean == null)
	    {
	      errorMessage.append("cacheBean can't be null or empty!");
	      return false;
	    }
	    return true;
	  }
	}

	static class NewMessageCountCallBack extends SenderCallBack
	{
	  final NewMessageCountSender sender;
	  final NewMessageCountCacheBean bean;

	  NewMessageCountCallBack(NewMessageCountSender sender, NewMessageCountCacheBean bean)
	  {
	    this.sender = sender;
	    this.bean = bean;
	  }

	  @Override
	  public boolean senderFail(SenderTask senderTask, int taskPosition)
	  {
	    return false;
	  }

	  @Override
	  public boolean senderSuccess(SenderTask senderTask, int taskPosition)
	  {
	    // taskPosition indexes this request's slot in the task's response array, matching the
	    // single request added in sendNewMessageCount.
	    NewMessageCountResponse response = (NewMessageCountResponse)senderTask.getResponseEntityArr()[taskPosition].getResponseBean();
	    // The same count goes to both the shared session view model and the bean, so code reading
	    // either sees the new value; on failure neither is touched.
	    SessionCache.getInstance().getUnReadInfoViewModel().newMessageCount = response.newMessageCount;
	    this.bean.newMessageCount = response.newMessageCount;
	    return true;
	  }
	}
}
