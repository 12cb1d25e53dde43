/*
 * Tracks one member's address-list download through four states (init, isLoading, isLoadingFail,
 * isLoadingSuccess) and tells registered listeners when it ends. download and refreshAddressList
 * start a request through sendGetAddressList. Its sender callbacks store the list in SessionCache,
 * update the state and call sendMessageFinishGetAddress. Listeners live in a pool that only the
 * synchronized operateInterfacePool touches, and each one is told once and then dropped, so it
 * must register again for a later load. Callers that pass wait=true block on a latch until that
 * notice arrives.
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
import ctrip.business.system.CustomerAddressSearchRequest;
import ctrip.business.system.CustomerAddressSearchResponse;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonDownloader.DownloaderStateEnum;
import ctrip.sender.widget.PersonDownloader.OperateStateEnum;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 *@类描述：联系人地址请求信息
 */
public class AddressDownLoader extends Sender{
	/**
	 * Created on the first getInstance call; the sender callbacks reach the shared state through
	 * it.
	 */
	private static AddressDownLoader instance;
	/**
	 * Listeners waiting for the current load; read and changed only inside operateInterfacePool.
	 */
	private ArrayList<GetAddressListInterface> getAddressList;
	/**
	 * Starts at init, becomes isLoading when a request goes out, and is set to success or fail by
	 * the sender callbacks.
	 */
	DownloaderStateEnum stateEnum;		//联系人地址列表读取状态

	/*
	 * 类构造器,对成员变量进行基本的操作
	 */
	public AddressDownLoader(){
		stateEnum = DownloaderStateEnum.init;
		getAddressList = new ArrayList<GetAddressListInterface>();
	}

	/**
	 * 用来维持一个单例
	 */
    public static AddressDownLoader getInstance(){
    	if(instance == null)
    		instance = new AddressDownLoader();
    	return instance;
    }

    /*
     * 操作获取联系人地址列表的状态
     * 返回结果的意义：返回true，说明需要去获取地址列表
     */
    private boolean isNeedSendService() {
		// Init, fail and any other unlisted state mean a request is needed, and isLoading means
		// one is already out. For isLoadingSuccess the stored list is current, so waiting
		// listeners are told success here instead of sending.
		boolean returnResult = false;
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
			DownloaderStateEnum state = getLoadingState(OperateStateEnum.Read,
					null);
			switch (state) {
			case init:	//初始化，返回true
				returnResult = true;
				break;
			case isLoading:	//加载中，直接返回
				break;
			case isLoadingFail:	//加载过，但是失败了，直接返回true，说明是需要重新加载的
				returnResult = true;
				break;
			case isLoadingSuccess:	//加载过，并且成功了，不需要重新加载，直接通知注册的回调即可
				sendMessageFinishGetAddress(true, null);
				break;
			default:
				returnResult = true;
			}
		} else {
			// 如果不是会员登录，则通知界面加载成功
			sendMessageFinishGetAddress(true, null);
		}
		return returnResult;

    }


	/**
	 * 该方法对地址列表的注册回调信息的列表进行基本操作
	 * 操作为1的时候，对回调信息进行添加操作
	 * 操作为2的时候，对回调信息进行移除操作
	 * 操作为3的时候，进行回调动作
	 */
	private synchronized void operateInterfacePool( int operate, boolean isSuccess, ResponseEntity result,GetAddressListInterface gali ){
		if( getAddressList == null )
			getAddressList = new ArrayList<GetAddressListInterface>();
		switch( operate ){
		case 1:			//操作1为添加回调信息的操作
			getAddressList.add( gali );	//添加回调
			// A listener that arrives after the list has loaded, or in a non-member session, would
			// otherwise never be called, so the pool is notified at once. This re-enters the
			// method for operation 3, which the held monitor allows, and it clears every listener,
			// including ones added earlier.
			DownloaderStateEnum partnerStateEnum = getLoadingState(OperateStateEnum.Read, null);
			//如果地址列表加载成功或非会员登录，则给上层发送加载信息
			if(partnerStateEnum == DownloaderStateEnum.isLoadingSuccess || ApplicationCache.getInstance().getLoginStatus()==LoginStatusEnum.NonMemberLogin)
				sendMessageFinishGetAddress( true, null );
			 break;
		case 2:			//操作2为移除回调信息的操作
			// A null listener clears the whole pool; this is how the no-argument
			// unRegistGetAddressData works.
			if( gali != null )
				getAddressList.remove( gali );	//移除回调
			else
				getAddressList.clear();
			break;
		case 3:			//操作3为回调
			// Each listener is called while the pool's lock is held, and then the pool is emptied,
			// so one registration is notified at most once.
			for( GetAddressListInterface addList : getAddressList ) {
				addList.GetAddressFinished( isSuccess, result );
			}
			getAddressList.clear();
			break;
		}
	}

	/**
	 * wait为 true时，阻塞等待请求结束(同步)
	 * wait为 false时，向发送队列加入发送
	 * 根据地址列表加载状态,确保地址列表的数据为最新 
	 */
	public void download(boolean wait) {
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
			// 1.根据地址列表加载状态
			if (isNeedSendService()) {
				sendGetAddressList();
			}

			// Waits only while a request is in flight. After a success, isNeedSendService has
			// already notified the listeners and nothing is pending.
			if (getLoadingState(OperateStateEnum.Read, null) == DownloaderStateEnum.isLoading) {
				if(wait){
					// Blocks the calling thread until the in-flight load reports success or
					// failure. If an interrupt arrives, the wait ends and the method returns
					// without the result. A load that ended before the wait was registered has
					// already notified, so the wait is dropped then.
					final CountDownLatch latch = new CountDownLatch(1);
					final GetAddressListInterface waiter = new GetAddressListInterface() {
						
						@Override
						public void GetAddressFinished(boolean isSuccess, ResponseEntity result) {
							latch.countDown();
						}
					};
					registGetAddressData(waiter);
					if (getLoadingState(OperateStateEnum.Read, null) != DownloaderStateEnum.isLoading) {
						unRegistGetAddressData(waiter);
						latch.countDown();
					}
					try {
						latch.await();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 
	 *读取或更新下载器状态
	 */
	synchronized public DownloaderStateEnum getLoadingState(OperateStateEnum dose,DownloaderStateEnum doInfo) {
		// Read returns the state; any other operation stores doInfo and returns it. Being
		// synchronized, reads and updates from different threads go through one lock.
		if (dose == OperateStateEnum.Read) {
			return stateEnum;
		} else {
			stateEnum = doInfo;
		}
		return stateEnum;
	}

	/**
	 * 获取联系人地址列表信息
	 * @return SenderResultModel 返回该sender的ID等信息
	 */
	public SenderResultModel sendGetAddressList(){
		// This check always passes, so whether sending is allowed is left to
		// checkValueAndGetSenderResul.
		SenderResultModel checkResult = checkValueAndGetSenderResul(new CheckValueInterface() {
			@Override
			public boolean checkValue(String refid, StringBuilder checkResultMessage) {
				return true;
			}
		}, "sendGetDefaultAddressAndAddressList");
		
		if(checkResult.isCanSender()){
			RequestEntity request=RequestEntity.create();
			CustomerAddressSearchRequest sendRequest = new CustomerAddressSearchRequest();
			request.setRequest(sendRequest);
			sendRequest.pageIndex=1;
			// The state is set to isLoading before the request goes out, so a caller reading it
			// right after this method returns sees the load as pending and waits.
			getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoading );
			final String userID = BusinessController.getAttribute(CacheKeyEnum.user_id);
			senderService( checkResult, new SenderCallBack() {
				
				@Override
				public boolean senderSuccess(SenderTask task, int tag) {
					ResponseEntity result = task.getResponseEntityArr()[tag];
					CustomerAddressSearchResponse sendReponse = (CustomerAddressSearchResponse) result.getResponse();
					// The user ID was captured before sending. If it changed while the request was
					// in flight, the list is treated as failed and not stored, so callbacks
					// registered for the new user are not told it succeeded.
					if(userID.equalsIgnoreCase(BusinessController.getAttribute(CacheKeyEnum.user_id))){
						SessionCache.getInstance().put(SessionCacheEnum.addressList, 
								ListUtil.cloneList(sendReponse.addressItemList));	//存储信息
						// Success is recorded only after the list is in SessionCache, so a
						// listener told of success can read it there.
						getInstance().getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoadingSuccess);
						sendMessageFinishGetAddress( true, result );
					}else{
						getInstance().getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoadingFail );
						sendMessageFinishGetAddress( false, result );
					}
					return true;
				}
				
				@Override
				public boolean senderFail(SenderTask task, int tag) {
					// Marks the load as failed, so the next download sends again, then tells the
					// listeners false along with the response entity.
					getInstance().stateEnum = DownloaderStateEnum.isLoadingFail;
					ResponseEntity result = task.getResponseEntityArr()[tag];
					sendMessageFinishGetAddress(false, result);
					return false;
				}
			}, request );
		}
		return checkResult;
	}

    /**
	 * 发送通知告知地址列表加载已经完成
	 * 
	 */
    public void sendMessageFinishGetAddress( boolean isSuccess, ResponseEntity result ){
		// Operation 3: call every registered listener, then empty the pool.
		operateInterfacePool( 3, isSuccess, result, null );
	}

	/**
	 * 对获取地址列表Finish进行注册
	 *
	 */
	public void registGetAddressData(GetAddressListInterface receiver) {
		// Registering can fire at once if the list is already loaded or the session is non-member;
		// see operateInterfacePool.
		operateInterfacePool(1, false, null, receiver);
	}

	/**
	 * 注销所有地址列表回调
	 */
	public void unRegistGetAddressData() {
		operateInterfacePool(2, false, null, null);
	}

	/**
	 * 注销地址列表回调
	 * @param receiver
	 */
	public void unRegistGetAddressData(GetAddressListInterface receiver) {
		operateInterfacePool(2, false, null, receiver);
	}

	/**
	 * 刷新联系人地址列表
	 * @param wait 同download相同
	 */
	public void refreshAddressList(boolean wait){
		// Unlike download, this sends whatever the current state is, so a list that has already
		// loaded is fetched again.
		if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
			sendGetAddressList();
			if (getLoadingState(OperateStateEnum.Read, null) == DownloaderStateEnum.isLoading) {
				if(wait){
					final CountDownLatch latch = new CountDownLatch(1);
					final GetAddressListInterface waiter = new GetAddressListInterface() {
						
						@Override
						public void GetAddressFinished(boolean isSuccess, ResponseEntity result) {
							latch.countDown();
						}
					};
					registGetAddressData(waiter);
					// Checking again after registering covers a load that ended between the
					// earlier read and the registration, which would already have notified and
					// cleared the pool.
					if (getLoadingState(OperateStateEnum.Read, null) != DownloaderStateEnum.isLoading) {
						unRegistGetAddressData(waiter);
						latch.countDown();
					}
					try {
						latch.await();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
