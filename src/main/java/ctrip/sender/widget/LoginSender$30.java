/*
 * Callback for a two-step third-party auto login, told apart by runtime type: a
 * ThirdPartLoginResponse carrying a ticket and a UserSummaryInfoResponse carrying the user
 * profile. The ticket from the first step is cached, persisted and written into the shared
 * UserSummaryInfoRequest. The profile from the second step is converted and passed to the outer
 * sender's login-success handling. Failure of either step sets the app to logged out, records the
 * error in LoginCacheBean and logs a trace with timing and network details. Success of the profile
 * step logs a matching success trace.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache.LoginWidgetTypeEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.ThirdPartLoginResponse;
import ctrip.business.other.UserSummaryInfoRequest;
import ctrip.business.other.UserSummaryInfoResponse;
import ctrip.business.other.model.UserSummaryInfoModel;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.login.LoginCacheBean;

import java.util.HashMap;
import java.util.Map;

class LoginSender$30 extends SenderCallBack {
    final LoginSender loginSender;
    /**
     * Summary request whose authToken is filled from the login ticket once the first step
     * succeeds.
     */
    final UserSummaryInfoRequest request;
    final SenderResultModel resultModel;
    /**
     * Milliseconds from System.currentTimeMillis at which the flow started; elapsedTime in both
     * traces is measured from it.
     */
    final long startTime;

    LoginSender$30(LoginSender sender, UserSummaryInfoRequest userSummaryInfoRequest, SenderResultModel senderResultModel, long startTime) {
        this.loginSender = sender;
        this.request = userSummaryInfoRequest;
        this.resultModel = senderResultModel;
        this.startTime = startTime;
    }

    @Override
    public boolean senderFail(SenderTask task, int seqno) {
        ResponseEntity responseEntity = task.getResponseEntityArr()[seqno];
        RequestEntity requestEntity = task.getRequestEntityArr()[seqno];
        // Set before the error fields are read, for every response type.
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.LogOUT);
        LoginCacheBean loginCache = LoginCacheBean.getInstance();
        if (responseEntity.getResponseBean() instanceof ThirdPartLoginResponse) {
            ThirdPartLoginResponse response = (ThirdPartLoginResponse) responseEntity.getResponseBean();
            loginCache.errorCode = response.result;
            loginCache.regMsgString = response.resultMessage;
        }
        if (responseEntity.getResponseBean() instanceof UserSummaryInfoResponse) {
            UserSummaryInfoResponse response = (UserSummaryInfoResponse) responseEntity.getResponseBean();
            loginCache.errorCode = response.result;
            loginCache.regMsgString = response.resultMessage;
        }
        String resultMsg = loginCache.regMsgString;
        // Fallbacks: an empty server message is replaced by the entity's error info, and an
        // errorCode of 0 by the entity's error code. For example, result 0 with entity code 5 logs
        // "FailedCallBack:errCode=5". If the bean matches neither type, whatever LoginCacheBean
        // already held is used.
        if (StringUtil.isEmpty(resultMsg)) {
            resultMsg = responseEntity.getErrorInfo();
        }
        int errCode = loginCache.errorCode;
        if (errCode == 0) {
            errCode = responseEntity.getErrorCode();
        }
        long endTime = System.currentTimeMillis();
        Map<String, Object> logMap = new HashMap<>();
        logMap.put("token", this.resultModel.getToken());
        logMap.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
        logMap.put("isShortConn", requestEntity.isShortConnection() ? 1 : 0);
        logMap.put("result", "FailedCallBack:errCode=" + errCode);
        logMap.put("resultMsg", resultMsg);
        // Milliseconds are converted to seconds as a float: a start of 1000 and an end of 3500
        // give 2.5.
        logMap.put("elapsedTime", (endTime - this.startTime) / 1000.0f);
        logMap.put("hasNetwork", NetworkUtil2.isNetworkAvailable() ? 1 : 0);
        logMap.put("networkType", NetworkUtil2.getNetworkTypeName());
        LogUtil.logTrace("o_sender_TrdAutoBindlogin_failed", logMap);
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int seqno) {
        ResponseEntity responseEntity = task.getResponseEntityArr()[seqno];
        RequestEntity requestEntity = task.getRequestEntityArr()[seqno];
        if (responseEntity.getResponseBean() instanceof ThirdPartLoginResponse) {
            ThirdPartLoginResponse response = (ThirdPartLoginResponse) responseEntity.getResponseBean();
            LoginCacheBean.getInstance().result = response.result;
            LoginCacheBean.getInstance().regMsgString = response.resultMessage;
            ApplicationCache.getInstance().put(ApplicationCacheEnum.ticket, response.ticket);
            DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, response.ticket);
            // This writes into the request object held by this callback, so it only affects that
            // request if the request is serialized after this runs.
            this.request.authToken = response.ticket;
        }
        // The login step logs nothing on success; only the profile step writes the success trace.
        if (responseEntity.getResponseBean() instanceof UserSummaryInfoResponse) {
            long endTime = System.currentTimeMillis();
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("token", this.resultModel.getToken());
            logMap.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
            logMap.put("isShortConn", requestEntity.isShortConnection() ? 1 : 0);
            logMap.put("result", "SuccessCallBack");
            logMap.put("resultMsg", "");
            logMap.put("elapsedTime", (endTime - this.startTime) / 1000.0f);
            logMap.put("hasNetwork", NetworkUtil2.isNetworkAvailable() ? 1 : 0);
            logMap.put("networkType", NetworkUtil2.getNetworkTypeName());
            LogUtil.logTrace("o_sender_TrdAutoBindlogin_success", logMap);
            UserSummaryInfoModel userModel = ((UserSummaryInfoResponse) responseEntity.getResponseBean()).userModel;
            // A null userModel is still logged as success and returns true, but no login-success
            // handling runs.
            if (userModel != null) {
                this.loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(userModel), true, LoginWidgetTypeEnum.NormalType);
            }
        }
        return true;
    }
}
