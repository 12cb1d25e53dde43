/*
 * Handles the result of a non-member login. On failure it sets the login status to LogOUT and
 * traces the entity's error code and info. On success it first compares the returned user id with
 * the stored one. When they differ, it clears the session and resets both downloaders' states. It
 * then records non-member login state, the auth value and member flag, turns on auto-login,
 * subscribes to push messages and disables H5 increase, then logs a success trace.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.H5IncreaseDao;
import ctrip.business.other.OtherNonmemberLoginResponse;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.SenderResultModel;

import java.util.HashMap;

class LoginSender$39 extends SenderCallBack
{

    LoginSender$39(LoginSender sender, SenderResultModel senderResultModel, long startTimeMillis)
    {
        super();
        loginSender = sender;
        resultModel = senderResultModel;
        startTime = startTimeMillis;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
        // The status is set to LogOUT before the trace is built, so it changes even if logging
        // fails.
        ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.LogOUT);
        long currentTime = System.currentTimeMillis();
        HashMap hashmap = new HashMap();
        hashmap.put("token", resultModel.getToken());
        hashmap.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
        int shortConn;
        if(requestEntity.isShortConnection())
            shortConn = 1;
        else
            shortConn = 0;
        hashmap.put("isShortConn", Integer.valueOf(shortConn));
        // The code is embedded in the result text, for example "FailedCallBack:errCode=" followed
        // by the entity's error code.
        hashmap.put("result", "FailedCallBack:errCode=" + responseEntity.getErrorCode());
        hashmap.put("resultMsg", responseEntity.getErrorInfo());
        hashmap.put("elapsedTime", Float.valueOf((currentTime - startTime) / 1000.0F));
        int hasNetwork;
        if(NetworkUtil2.isNetworkAvailable())
            hasNetwork = 1;
        else
            hasNetwork = 0;
        hashmap.put("hasNetwork", Integer.valueOf(hasNetwork));
        hashmap.put("networkType", NetworkUtil2.getNetworkType());
        LogUtil.logTrace("o_sender_nomemberlogin_failed", hashmap);
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index)
    {
        long currentTime = System.currentTimeMillis();
        HashMap hashmap = new HashMap();
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
        OtherNonmemberLoginResponse response = (OtherNonmemberLoginResponse)responseEntity.getResponseBean();
        // The comparison ignores case. For example, a stored "a1" and a returned "A1" count as the
        // same user, so the session survives. This must read user_id before it is overwritten
        // below, or the ids would always match.
        if(!BusinessController.getAttribute(CacheKeyEnum.user_id).equalsIgnoreCase(response.userID))
        {
            SessionCache.getInstance().clear();
            // Both downloaders get the same Update and isLoadingSuccess state, and
            // AddressDownLoader takes PersonDownloader's enums.
            AddressDownLoader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Update, PersonDownloader.DownloaderStateEnum.isLoadingSuccess);
            PersonDownloader.getInstance().getLoadingState(PersonDownloader.OperateStateEnum.Update, PersonDownloader.DownloaderStateEnum.isLoadingSuccess);
        }
        // This runs after any clear above, so it writes into whatever view model SessionCache
        // returns at this point.
        SessionCache.getInstance().getUserInfoViewModel().authentication = response.authentication;
        SessionCache.getInstance().put(SessionCache.SessionCacheEnum.isUseridRegisted, response.isMember);
        ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.NonMemberLogin);
        DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, "T");
        BusinessController.setAttribute(CacheKeyEnum.user_id, response.userID);
        // A non-member has no name, so any earlier user name is blanked.
        BusinessController.setAttribute(CacheKeyEnum.user_name, "");
        loginSender.sendPushMsgSubscribe();
        H5IncreaseDao.setH5IncreaseEnabled(false);
        hashmap.put("token", resultModel.getToken());
        hashmap.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
        int shortConn;
        if(requestEntity.isShortConnection())
            shortConn = 1;
        else
            shortConn = 0;
        hashmap.put("isShortConn", Integer.valueOf(shortConn));
        hashmap.put("result", "SuccessCallBack");
        hashmap.put("resultMsg", "");
        hashmap.put("elapsedTime", Float.valueOf((currentTime - startTime) / 1000.0F));
        int hasNetwork;
        if(NetworkUtil2.isNetworkAvailable())
            hasNetwork = 1;
        else
            hasNetwork = 0;
        hashmap.put("hasNetwork", Integer.valueOf(hasNetwork));
        hashmap.put("networkType", NetworkUtil2.getNetworkType());
        LogUtil.logTrace("o_sender_nomemberlogin_success", hashmap);
        // Returns true once all state and the trace are written.
        return true;
    }

    final LoginSender loginSender;
    final SenderResultModel resultModel;
    final long startTime;
}
