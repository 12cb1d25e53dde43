/*
 * Downloads the logged-in member's passenger list and passes the result to every registered
 * listener. Callers register GetPersonListInterface listeners, then download() or
 * refreshPersonList() send the request through sendGetPersonList. The response callback stores the
 * list in SessionCache, updates the shared loading state, and sendMessageFinishGetPerson notifies
 * every pending listener and then clears them. The singleton's state field and listener pool are
 * shared by all callers; state goes through synchronized getLoadingState, and the pool through
 * synchronized operateInterfacePool. Callers that ask to wait block on a CountDownLatch that a
 * one-off listener releases, and non-member logins are answered as success at once without a
 * request.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.system.CustomerPassengerSearchRequest;
import ctrip.business.system.CustomerPassengerSearchResponse;
import ctrip.business.system.model.CustomerPassengerItemModel;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.PersonModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.login.LoginCacheBean;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class PersonDownloader extends Sender
{
	public static enum OperateStateEnum
	{
		Read, Update
	}

	public static enum DownloaderStateEnum
	{
		init, isLoading, isLoadingSuccess, isLoadingFail
	}

	/**
	 * Starts at init, becomes isLoading while a request is outstanding, then isLoadingSuccess or
	 * isLoadingFail.
	 */
	DownloaderStateEnum stateEnum = DownloaderStateEnum.init;
	/**
	 * Listeners waiting for the next finish; each is notified once and then dropped, because
	 * operation 3 clears the pool after calling them.
	 */
	private ArrayList<GetPersonListInterface> getpersonList;

	private static PersonDownloader instance;

	public static PersonDownloader getInstance()
	{
		if (instance == null) instance = new PersonDownloader();
		return instance;
	}

	public PersonDownloader()
	{
		getpersonList = new ArrayList<GetPersonListInterface>();
		stateEnum = DownloaderStateEnum.init;
	}

	/**
	 * For a member login it returns true on init, isLoadingFail or any other state, and false
	 * while isLoading so the caller joins the request already in flight. On isLoadingSuccess it
	 * notifies pending listeners at once with a null response, and a non-member login is likewise
	 * answered immediately as success.
	 */
	private boolean isNeedSendService()
	{
		boolean isNeedSend = false;
		// 当前状态，等待（则等待），读取后的状态（如果是init，则需要发送；如果是正在加载，不处理，依次等待）
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin)
		{
			switch (getLoadingState(OperateStateEnum.Read, null))
			{
			case init:
				isNeedSend = true;
				break;
			case isLoading:
				break;
			case isLoadingSuccess:
				sendMessageFinishGetPerson(true, null);
				break;
			case isLoadingFail:
				isNeedSend = true;
				break;
			default:
				isNeedSend = true;
				break;
			}
		} 
		else
		{
			this.sendMessageFinishGetPerson(true, null);
		}

		return isNeedSend;
	}

	/**
	 * Operation 1 adds the listener and, if the list is already loaded or the user is a
	 * non-member, flushes all listeners (the new one included) with success. Operation 2 removes
	 * one listener, or all when gpli is null. Operation 3 calls every listener with the result and
	 * empties the pool. Any other value does nothing.
	 */
	private synchronized void operateInterfacePool(int operate, boolean isSuccess, ResponseEntity responseEntity,
			GetPersonListInterface gpli)
	{
		if (this.getpersonList == null) this.getpersonList = new ArrayList<GetPersonListInterface>();
		switch (operate)
		{
		case 1:
			this.getpersonList.add(gpli);
			if (getLoadingState(OperateStateEnum.Read, null) == DownloaderStateEnum.isLoadingSuccess
					|| ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin)
			{
				sendMessageFinishGetPerson(true, null);
			}
			break;
		case 2:
			if (gpli != null)
				this.getpersonList.remove(gpli);
			else
				this.getpersonList.clear();
			break;
		case 3:
			for (GetPersonListInterface gpli1 : this.getpersonList)
			{
				gpli1.GetPersonFinished(isSuccess, responseEntity);
			}
			this.getpersonList.clear();
			break;
		default:
			break;
		}
	}

	/**
	 * Starts a load or joins the one in flight, and when isWaitLoading is true blocks the calling
	 * thread until that load finishes.
	 */
	public void download(boolean isWaitLoading)
	{
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin)
		{
			if (isNeedSendService())
			{
				sendGetPersonList();
			}

			// 当前状态，等待（则等待），读取后的状态（如果是init，则需要发送；如果是正在加载，不处理，依次等待）
			if (getLoadingState(OperateStateEnum.Read, null) == DownloaderStateEnum.isLoading && isWaitLoading)
			{
				final CountDownLatch latch = new CountDownLatch(1);

				final GetPersonListInterface waiter = new GetPersonListInterface()
				{
					@Override
					public void GetPersonFinished(boolean isSuccess, ResponseEntity responseEntity)
					{
						// 通知
						latch.countDown();
					}
				};
				// If the load already succeeded, registering flushes the waiter at once, which
				// releases the latch.
				registGetPersonData(waiter);
				// Re-checks after registering. If the load ended with a failure in between, no
				// notification will come, so the waiter is removed and the latch released so that
				// await returns immediately instead of blocking.
				if (getLoadingState(OperateStateEnum.Read, null) != DownloaderStateEnum.isLoading)
				{
					unRegistGetPersonData(waiter);
					latch.countDown();
				}

				try
				{
					// If the thread is interrupted, the stack trace is printed and the method
					// returns without the result.
					latch.await();
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Read returns the current state and ignores the second argument; Update stores the given
	 * state and returns it.
	 */
	public synchronized DownloaderStateEnum getLoadingState(OperateStateEnum optState, DownloaderStateEnum stateEnum)
	{
		DownloaderStateEnum currentState;
		if (optState == OperateStateEnum.Read)
		{
			currentState = this.stateEnum;
		} 
		else
		{
			this.stateEnum = stateEnum;
			currentState = this.stateEnum;
		}
		
		return currentState;
	}

	/**
	 * Unlike download, this always sends a new request for a member, whatever the current state,
	 * then optionally waits as download does.
	 */
	public void refreshPersonList(boolean isWaitLoading)
	{
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin)
		{
			sendGetPersonList();

			if (getLoadingState(OperateStateEnum.Read, null) == DownloaderStateEnum.isLoading
					&& isWaitLoading)
			{
				final CountDownLatch latch = new CountDownLatch(1);

				registGetPersonData(new GetPersonListInterface()
				{
					@Override
					public void GetPersonFinished(boolean isSuccess, ResponseEntity responseEntity)
					{
						// 通知
						latch.countDown();
					}
				});
				if (getLoadingState(OperateStateEnum.Read, null) != DownloaderStateEnum.isLoading)
				{
					latch.countDown();
				}

				try
				{
					latch.await();

				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	public void registGetPersonData(GetPersonListInterface gpli)
	{
		this.operateInterfacePool(1, false, null, gpli);
	}

	public void unRegistGetPersonData(GetPersonListInterface gpli)
	{
		this.operateInterfacePool(2, false, null, gpli);
	}

	public void unRegistGetPersonData()
	{
		this.operateInterfacePool(2, false, null, null);
	}

	/**
	 * Acts only for the task's last request entity, for a member login, and only while the list is
	 * not yet loaded. The listener copies a failed response into the task's last response entity,
	 * and download(true) blocks until the list arrives.
	 */
	public void sendGetPersonAsMainServer(final SenderTask task, final int index)
	{
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin
				&& index == task.getRequestEntityArr().length - 1
				&& getInstance().getLoadingState(OperateStateEnum.Read,null) != DownloaderStateEnum.isLoadingSuccess)
		{

			PersonDownloader.getInstance().registGetPersonData(new GetPersonListInterface()
			{
				@Override
				public void GetPersonFinished(boolean isSuccess, ResponseEntity responseEntity)
				{
					// On failure, hand the failed response to the task's last entity
					if (!isSuccess)
					{
						task.modifyLastResponseEntity(responseEntity, isSuccess);
					}
				}
			});

			PersonDownloader.getInstance().download(true);
		}
	}

	
	
	/**
	 * @Title: sendGetPersonList
	 * @Description: 向服务器发送申请乘机人列表的请求
	 */
	public SenderResultModel sendGetPersonList()
	{
		// When isCanSender is false, the model is returned without sending and the loading state
		// is left unchanged.
		SenderResultModel sendResultModel = this.checkValueAndGetSenderResul(null, "sendGetPersonList");

		if (sendResultModel.isCanSender())
		{
			RequestEntity requestEntity = RequestEntity.create();
			CustomerPassengerSearchRequest payload = new CustomerPassengerSearchRequest();
			payload.businessType = 4;
			requestEntity.setRequestBean(payload);
			
			// Marked isLoading before sending, so concurrent download calls see a request in
			// flight and wait for it instead of sending again.
			getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoading);
			// The user id at send time, compared with the current one when the response arrives.
			final String userID = BusinessController.getAttribute(CacheKeyEnum.user_id);

			senderService(sendResultModel,new SenderCallBack()
			{
				@Override
				public boolean senderSuccess(SenderTask task, int index)
				{
					ResponseEntity responseEntity = task.getResponseEntityArr()[index];
					CustomerPassengerSearchResponse payload = (CustomerPassengerSearchResponse) responseEntity.getResponseBean();
					ArrayList<CustomerPassengerItemModel> l = payload.passengerItemList;

					ArrayList<PersonModel> list = new ArrayList<PersonModel>();
					for (CustomerPassengerItemModel item : l)
					{	
						LoginCacheBean.getInstance();
						if (!item.nameCN.equalsIgnoreCase(SessionCache.getInstance().getUserInfoViewModel().userName)
								&& item.nameEN.equalsIgnoreCase(SessionCache.getInstance().getUserInfoViewModel().userName)) {
						}
						list.add(PersonModel.createFromPassengerItemModel(item));
					}
					
					// 乘机人列表下载完毕，比较UID，相同则说明没有异常
					if (userID.equalsIgnoreCase(BusinessController.getAttribute(CacheKeyEnum.user_id)))
					{
						// Only a response for the same user is cached and reported as success;
						// otherwise the list is discarded, the state becomes isLoadingFail and
						// listeners receive false with the response.
						SessionCache.getInstance().put(SessionCacheEnum.personList, list);
						LogUtil.d("========UID一致");
						PersonDownloader.getInstance().getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoadingSuccess);
						sendMessageFinishGetPerson(true, responseEntity);
					} 
					else
					{
						LogUtil.d("========UID不一致");
						PersonDownloader.getInstance().getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoadingFail);
						sendMessageFinishGetPerson(false, responseEntity);
					}
					
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int index) {
					// Marks failure so the next download sends again, then notifies listeners with
					// the failed response.
					PersonDownloader.getInstance().stateEnum = DownloaderStateEnum.isLoadingFail;
					ResponseEntity responseEntity = task.getResponseEntityArr()[index];
					sendMessageFinishGetPerson(false, responseEntity);
					return false;
				}
			},requestEntity);
		}
		return sendResultModel;
	}

	/**
	 * responseEntity is null when the notification comes from the login-status or cached-state
	 * shortcuts rather than from a server response.
	 */
	public void sendMessageFinishGetPerson(boolean isSuccess, ResponseEntity responseEntity)
	{
		// 通知
		this.operateInterfacePool(3, isSuccess, responseEntity, null);
	}

}
