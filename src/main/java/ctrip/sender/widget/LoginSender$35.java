/*
 * Handles the result of a login-status check request. Both callbacks set
 * LoginSender.instance.loginStatus to 1, act on the user data, post a message to the captured
 * Handler when there is one, and write a trace map with token, service code, connection kind,
 * elapsed seconds and network state. The failure path chooses between two outcomes by the error
 * code held in the LoginCacheBean singleton. On codes 1001, 2001 or 3001 it clears caches and
 * reports failure. On any other code it re-applies the captured view model and reports success.
 */
package ctrip.sender.widget;

import android.os.Handler;

import ctrip.business.cache.SessionCache.LoginWidgetTypeEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.other.UserSummaryInfoResponse;
import ctrip.business.other.model.UserSummaryInfoModel;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.cache.cleaner.CacheCleaner;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.login.LoginCacheBean;

import java.util.HashMap;
import ctrip.business.cache.SessionCache;

class LoginSender$35 extends SenderCallBack
{
    /**
     * startTime is the caller's clock reading, so each trace's elapsedTime covers the whole
     * request up to the callback.
     */
    LoginSender$35(LoginSender sender, SenderResultModel senderResultModel, long startTimeMillis, Handler handler, UserInfoViewModel userModel)
    {
        super();
        loginSender = sender;
        resultModel = senderResultModel;
        startTime = startTimeMillis;
        this.handler = handler;
        userViewModel = userModel;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        // The clock is read on entry, so elapsedTime leaves out the cache clearing, user handling
        // and logging below.
        long currentTime = System.currentTimeMillis();
        LoginSender.instance.loginStatus = 1;
        // The index selects the matching request and response from the task's parallel arrays, so
        // both arrays must hold at least index+1 entries.
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
        // Only a UserSummaryInfoResponse overwrites errorCode and regMsgString. With any other
        // bean, the values left in the singleton by an earlier call are the ones read below.
        if(responseEntity.getResponseBean() instanceof UserSummaryInfoResponse)
        {
            UserSummaryInfoResponse response = (UserSummaryInfoResponse)responseEntity.getResponseBean();
            loginCacheBean.errorCode = response.result;
            loginCacheBean.regMsgString = response.resultMessage;
        }
        // The message falls back to the entity's error info only when the cached server message is
        // empty.
        String message = loginCacheBean.regMsgString;
        if(StringUtil.isEmpty(message))
            message = responseEntity.getErrorInfo();
        // Zero counts as unset here. The entity's code replaces it, but only in this local, which
        // is used just for the trace text. The branch test below reads the cache field, so an
        // entity error code on its own never selects the first branch.
        int errorCode = loginCacheBean.errorCode;
        if(errorCode == 0)
            errorCode = responseEntity.getErrorCode();
        // Any other cached code, including 0, takes the else branch. That branch treats the call
        // as a successful restore.
        if(loginCacheBean.errorCode == 1001 || loginCacheBean.errorCode == 2001 || loginCacheBean.errorCode == 3001)
        {
            // Caches are cleared before message 4100 is posted to the handler.
            CacheCleaner.clear();
            if(handler != null)
                handler.sendEmptyMessage(4100);
            RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
            HashMap hashmap = new HashMap();
            hashmap.put("token", resultModel.getToken());
            hashmap.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
            int shortConn;
            if(requestEntity.isShortConnection())
                shortConn = 1;
            else
                shortConn = 0;
            hashmap.put("isShortConn", Integer.valueOf(shortConn));
            hashmap.put("result", "FailedCallback:errCode=" + errorCode);
            hashmap.put("resultMsg", message);
            // Milliseconds are divided by 1000.0F, giving seconds. For example, 1500 ms becomes
            // 1.5.
            hashmap.put("elapsedTime", Float.valueOf((currentTime - startTime) / 1000.0F));
            int hasNetwork;
            if(NetworkUtil2.isNetworkAvailable())
                hasNetwork = 1;
            else
                hasNetwork = 0;
            hashmap.put("hasNetwork", Integer.valueOf(hasNetwork));
            hashmap.put("networkType", NetworkUtil2.getNetworkType());
            LogUtil.logTrace("o_sender_CheckLoginStatus_failed", hashmap);
        } else
        {
            // The captured view model is applied with false as the second argument. senderSuccess
            // passes true for the same call.
            if(userViewModel != null)
                loginSender.handleLoginSuccessResponse(userViewModel, false, SessionCache.LoginWidgetTypeEnum.NormalType);
            // Message 4 is the same one senderSuccess posts, so receivers see this branch as a
            // success.
            if(handler != null)
                handler.sendEmptyMessage(4);
            RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
            HashMap hashmap = new HashMap();
            hashmap.put("token", resultModel.getToken());
            hashmap.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
            int shortConn;
            if(requestEntity.isShortConnection())
                shortConn = 1;
            else
                shortConn = 0;
            hashmap.put("isShortConn", Integer.valueOf(shortConn));
            hashmap.put("result", "SuccessCallBack:Restore LoginTicket.");
            hashmap.put("resultMsg", message);
            hashmap.put("elapsedTime", Float.valueOf((currentTime - startTime) / 1000.0F));
            int hasNetwork;
            if(NetworkUtil2.isNetworkAvailable())
                hasNetwork = 1;
            else
                hasNetwork = 0;
            hashmap.put("hasNetwork", Integer.valueOf(hasNetwork));
            hashmap.put("networkType", NetworkUtil2.getNetworkType());
            LogUtil.logTrace("o_sender_CheckLoginStatus_success", hashmap);
        }
        // Returns false even when the restore branch ran.
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index)
    {
        long currentTime = System.currentTimeMillis();
        LoginSender.instance.loginStatus = 1;
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        if(responseEntity.getResponseBean() instanceof UserSummaryInfoResponse)
        {
            // The view model is built from the server's model only when that model is non-null.
            // Otherwise no user data changes.
            UserSummaryInfoModel userModel = ((UserSummaryInfoResponse)responseEntity.getResponseBean()).userModel;
            if(userModel != null)
                loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(userModel), true, SessionCache.LoginWidgetTypeEnum.NormalType);
        }
        RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
        HashMap hashmap = new HashMap();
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
        LogUtil.logTrace("o_sender_CheckLoginStatus_success", hashmap);
        // The handler is notified after the trace is logged. In senderFail it is notified before.
        if(handler != null)
            handler.sendEmptyMessage(4);
        return true;
    }

    final LoginSender loginSender;
    final Handler handler;
    final SenderResultModel resultModel;
    final long startTime;
    /**
     * Null means the failure path has no cached user to restore.
     */
    final UserInfoViewModel userViewModel;
}
