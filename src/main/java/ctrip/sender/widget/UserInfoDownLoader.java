/*
 * Fetches the logged-in member's account summary, copies its balances into the session's user view
 * model, and tells registered listeners when the fetch ends. The singleton's `download` sends a
 * request only if the last success is over twenty minutes old and no request is already loading.
 * It can block the caller until the request in flight finishes. A synchronized load state guards
 * both send and wait decisions. Listeners go into a synchronized pool and are notified once: every
 * "finish" broadcast calls all of them and then empties the pool.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.handle.PriceType;
import ctrip.business.other.OtherUserSummaryRequest;
import ctrip.business.other.OtherUserSummaryResponse;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 个人中心数据请求        <br>
 */
public class UserInfoDownLoader extends Sender
{
    /**
     * Time in milliseconds of the last successful summary response; 0 means never or reset, which
     * makes the next download check send at once.
     */
    Long lastUserSummaryRefreshTime = 0l;
    /**
     * Shared load state; read and written through `getLoadingState` so the check and the update
     * hold the same lock.
     */
    PersonDownloader.DownloaderStateEnum stateEnum = PersonDownloader.DownloaderStateEnum.init;
    private static UserInfoDownLoader instance = null;

    /**
     * One-shot listeners: each one stays only until the next finish broadcast, which clears the
     * list.
     */
    private ArrayList<GetDataResultInterface> registedInterfaceList = new ArrayList<GetDataResultInterface>();

    /**
     * Lazily creates the shared instance on first call. The success callback below always reports
     * to this instance.
     */
    public static UserInfoDownLoader getInstance()
    {
        if (instance == null)
        {
            instance = new UserInfoDownLoader();
        }
        return instance;
    }

    public UserInfoDownLoader()
    {
        stateEnum = PersonDownloader.DownloaderStateEnum.init;
        lastUserSummaryRefreshTime = 0l;
    }

    /**
     * Decides whether `download` must send a new request. It returns false when the last refresh
     * is under twenty minutes old or a load is in progress. It returns true when a member is
     * logged in and the state is init, success or fail.
     */
    private boolean isNeedSendService()
    {
        long time = DateUtil.getCurrentCalendar().getTimeInMillis();
        // 20 * 60 * 1000 = 1,200,000 ms; refreshing at 1,000,000 and checking at 2,300,000 gives
        // 1,300,000 > 1,200,000, so a send is due.
        long twentyMinutes = 20 * 60 * 1000;
        if (time - lastUserSummaryRefreshTime > twentyMinutes)
        {
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
            {
                PersonDownloader.DownloaderStateEnum loadingState = getLoadingState(PersonDownloader.OperateStateEnum.Read, null);
                switch (loadingState)
                {
                    case init:
                        return true;

                    case isLoading:
                        return false;

                    case isLoadingSuccess:
                    case isLoadingFail:
                        return true;

                    default:
                        break;
                }
                return true;
            }
            else
            {
                // With no member logged in there is nothing to load, so waiting listeners are
                // released with success and a null response.
                sendMessageFinishGetData(true, null);
            }
        }

        return false;
    }


    /**
     * 对已注册接口的统一管理方法       <br>
     * tag : 1 注册，2 反注册，3 数据获取完毕后回调         <br>
     * success : for tag 3 ，数据获取成功：true ，数据获取失败：false      <br>
     * callback : for tag 1，需要进行注册的业务接口回调对象      <br>
     * callback : for tag 2，需要进行反注册的业务接口回调对象，为 null 时清空全部      <br>
     * @param tag
     * @param success       接口回调参数
     * @param responseEntity        接口回调参数
     * @param callback
     */
    private synchronized void operateInterfacePool(int tag, boolean success, ResponseEntity responseEntity, GetDataResultInterface callback)
    {
        // Keeps the pool usable even if the list reference was cleared.
        if(registedInterfaceList == null)
        {
            registedInterfaceList = new ArrayList<GetDataResultInterface>();
        }

        switch (tag)
        {
            case 1:
                registedInterfaceList.add(callback);
                // The state is read while this method's lock is held, so a concurrent finish
                // broadcast cannot slip between the add and this check.
                PersonDownloader.DownloaderStateEnum code = getLoadingState(PersonDownloader.OperateStateEnum.Read, null);
                // 已加载成功或未登录时 直接进行回调
                if(code == PersonDownloader.DownloaderStateEnum.isLoadingSuccess  ||
                        ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
                    // Java locks are reentrant, so this nested broadcast runs at once. It calls
                    // every listener, including the one just added, and then empties the pool.
                    sendMessageFinishGetData(true, null);
                }
                break;
            case 2:

                if (callback != null)
                {
                    registedInterfaceList.remove(callback);
                }
                else
                {
                    registedInterfaceList.clear();
                }

                break;
            case 3:

                    // Listeners run on the thread that triggered the broadcast, while the pool
                    // lock is held.
                    for (GetDataResultInterface finishInterface : registedInterfaceList)
                    {
                        finishInterface.GetDataFinished(success, responseEntity);
                    }
                // Clearing after the loop makes each registration fire at most once.
                registedInterfaceList.clear();

                break;
            default:

                break;
        }
    }


    /**
     * Formats a price for display with two decimals when its display value is non-empty.
     */
    final String showPriceType(PriceType price)
    {
        String priceValue = price.getPriceValueForDisplay();
        if (!StringUtil.emptyOrNull(priceValue))
        {
            // For example, "12.5" becomes 12.5 and is printed as "12.50".
            BigDecimal priceBigDecimal = new BigDecimal(priceValue);
            return String.format("%.2f", priceBigDecimal);
        }
        else
        {
            // This branch is reached only for an empty or null value; the output is whatever
            // integer `StringUtil.toInt` yields, printed with no decimals.
            int priceValueInt = StringUtil.toInt(priceValue);
            return String.format("%d", priceValueInt);
        }
    }

    /**
     * Resetting to 0 makes the next elapsed-time check exceed twenty minutes, so the next
     * `download` refetches.
     */
    public void cleanCache()
    {
        lastUserSummaryRefreshTime = 0l;
    }

    /**
     * Starts a refresh if one is due. When `isNeedWait` is true and a load is in progress, it also
     * blocks until that load's finish broadcast.
     */
    public void download(boolean isNeedWait)
    {

        // 如果未登录，则直接返回
        if (ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin)
        {
            return;
        }

        // This may set the state to isLoading, so the wait check below then applies to the request
        // just sent.
        if (isNeedSendService())
        {
            sendGetUserAccountInfo();
        }

        // Re-reads the state after the send decision; with `isNeedWait` false the method returns
        // at once and the caller relies on listeners.
        if (getLoadingState(PersonDownloader.OperateStateEnum.Read, null) == PersonDownloader.DownloaderStateEnum.isLoading && isNeedWait)
        {
            //等待loading完成再继续

            //初始化潜在线程循环锁
            final CountDownLatch latch = new CountDownLatch(1);
            // The latch is released by the next "finish" broadcast, or at once below if the request
            // already finished before this registration. Callers should only pass isNeedWait from
            // a thread that may block.
            registDataInterface(new GetDataResultInterface() {
                @Override
                public void GetDataFinished(boolean success, ResponseEntity responseEntity) {
                    //countDown一次
                    latch.countDown();
                }
            });
            // If the state is already success, registering has itself fired the broadcast, so the
            // latch may be at zero before this check runs.
            if (getLoadingState(PersonDownloader.OperateStateEnum.Read, null) != PersonDownloader.DownloaderStateEnum.isLoading)
            {
                latch.countDown();
            }
            try {
                //等待countDown方法执行
                latch.await();
            } catch (InterruptedException e) {
                // On interruption the wait ends early, and the caller continues without knowing
                // whether the load finished.
                e.printStackTrace();
            }
        }

    }


    /**
     * 个人中心信息加载状态控制方法               <br>
     * tag : {@link PersonDownloader.OperateStateEnum#Read} 时读取状态，否则更新状态         <br>
     * changeState : 更新时要设置的状态      <br>
     * @param tag
     * @param changeState
     */
    public synchronized PersonDownloader.DownloaderStateEnum getLoadingState(PersonDownloader.OperateStateEnum tag, PersonDownloader.DownloaderStateEnum changeState)
    {
        // The same synchronized method serves reads and writes. Read ignores `changeState`; any
        // other tag stores `changeState` and returns it.
        if(tag == PersonDownloader.OperateStateEnum.Read)
        {
            return this.stateEnum;
        }

        //更新
        this.stateEnum = changeState;
        return this.stateEnum;
    }

    /**
     * 注册业务接口
     * @param callback
     */
    public void registDataInterface(GetDataResultInterface callback)
    {
        // If the data is already loaded or no member is logged in, the callback fires during this
        // call.
        operateInterfacePool(1, false, null, callback);
    }

    /**
     * Builds and sends the account summary request and reports the outcome through the shared
     * state and a finish broadcast. It returns the pre-send check result whether or not a request
     * was sent.
     */
    public SenderResultModel sendGetUserAccountInfo()
    {

        // The value checker always accepts, so only the base class's own checks can stop the send.
        SenderResultModel checkResult = checkValueAndGetSenderResul(new CheckValueInterface()
        {
            @Override
            public boolean checkValue(String checkParam, StringBuilder checkResultoutMsg)
            {
                return true;
            }
        }, "sendGetUserAccountInfo");

        // When sending is not allowed, the state is left unchanged, so nothing moves to isLoading.
        if (!checkResult.isCanSender())
        {
            return checkResult;
        }

        RequestEntity userSummary = RequestEntity.create();
        OtherUserSummaryRequest other =
                new OtherUserSummaryRequest();
        userSummary.attach(other);
        other.searchType = 64;
        other.flag = 0;
        other.signUpdate = SessionCache.getInstance().getUserInfoViewModel().signUpdate;
        // The state is set before the request starts, so a concurrent `download` sees isLoading
        // and waits instead of sending again.
        getLoadingState(PersonDownloader.OperateStateEnum.Update, PersonDownloader.DownloaderStateEnum.isLoading);

        // The user id is captured now so the response can be matched against whoever is logged in
        // when it arrives.
        final String userId =
                BusinessController.getAttribute(CacheKeyEnum.user_id);


        senderService(checkResult, new SenderCallBack()
        {
            @Override
            public boolean senderSuccess(SenderTask senderTask, int index)
            {

                // The refresh time is recorded for any successful response, even one later judged
                // stale by the user check.
                lastUserSummaryRefreshTime = DateUtil.getCurrentCalendar().getTimeInMillis();
                ResponseEntity responseEntity =
                        senderTask.getResponseEntityArr()[index];
                OtherUserSummaryResponse response =
                        (OtherUserSummaryResponse) responseEntity.getResponse();


                UserInfoViewModel userInfoViewModel =
                        SessionCache.getInstance().getUserInfoViewModel();

                // Raw price objects are copied here; the formatted strings beside them come from
                // `showPriceType`.
                userInfoViewModel.cachAmount = response.assetAccountInfoModel.cashAmount;//实际现金账户余额
                userInfoViewModel.travelmoneyAmount = response.assetAccountInfoModel.travelTicketAmount;//代金券余额
                userInfoViewModel.merchantBalance = response.assetAccountInfoModel.merchantBalance;//商户余额
                userInfoViewModel.strCachAmount = showPriceType(response.assetAccountInfoModel.cashAmount);//实际现金账户余额
                userInfoViewModel.couponAmount.priceValue = response.assetAccountInfoModel.couponAmount.priceValue;//优惠券余额
                userInfoViewModel.strTravelmoneyAmount = showPriceType(response.assetAccountInfoModel.travelTicketAmount);//代金券余额
                userInfoViewModel.strMerchantBalance = showPriceType(response.assetAccountInfoModel.merchantBalance);//商户余额
                userInfoViewModel.experience = response.assetAccountInfoModel.experienceAmount;


                // The updated model is stored back in the session cache before listeners are
                // notified.
                SessionCache.getInstance().put(SessionCache.SessionCacheEnum.userInfoModel, userInfoViewModel);


                // 请求期间用户未切换时才视为加载成功
                if(userId.equalsIgnoreCase(BusinessController.getAttribute(CacheKeyEnum.user_id)))
                {
                    // The same user is still logged in, so the state becomes success and listeners
                    // get the response.
                    LogUtil.d("========UID一致");
                    UserInfoDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Update, PersonDownloader.DownloaderStateEnum.isLoadingSuccess);
                    sendMessageFinishGetData(true, responseEntity);
                }
                else
                {
                    // The user changed during the request, so the result is reported as a failure
                    // even though the session model was already overwritten.
                    LogUtil.d("========UID不一致");
                    UserInfoDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Update, PersonDownloader.DownloaderStateEnum.isLoadingFail);
                    sendMessageFinishGetData(false, responseEntity);
                }


                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int index)
            {
                // The state is written directly rather than through `getLoadingState`. The refresh
                // time is not set, so the next `download` may retry at once.
                UserInfoDownLoader.getInstance().stateEnum = PersonDownloader.DownloaderStateEnum.isLoadingFail;

                ResponseEntity responseEntity =
                        senderTask.getResponseEntityArr()[index];
                sendMessageFinishGetData(false, responseEntity);

                return false;
            }
        }, userSummary);

        return checkResult;
    }


    /**
     * 个人中心数据获取完毕后的统一回调方法       <br>
     * success : 数据获取成功：true ，数据获取失败：false      <br>
     * @param success       接口回调参数
     * @param responseEntity        接口回调参数
     */
    public void sendMessageFinishGetData(boolean success, ResponseEntity responseEntity)
    {
        // Tag 3 notifies and then removes every registered listener.
        operateInterfacePool(3,
                success, responseEntity, null);
    }

    /**
     * 反注册所有注册过的业务接口
     */
    public void unRegistDataInterface()
    {
        // A null callback makes the pool clear every registration.
        operateInterfacePool(2,
                false, null, null);
    }

    /**
     * 反注册指定的业务接口
     * callback : 需要进行反注册的业务接口回调对象      <br>
     */
    public void unRegistDataInterface(GetDataResultInterface callback)
    {
        // Removes only this listener; a callback that was never registered leaves the pool
        // unchanged.
        operateInterfacePool(2,
                false, null, callback);
    }

}
