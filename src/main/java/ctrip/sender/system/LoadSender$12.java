/*
 * Handles the results of an auto-login task. A failure logs a trace whose code and message come
 * from the response bean when it has them, sends 4100 for index 0 and returns false. A success at
 * index 0 takes the user from a login or a user summary response into the session cache, login
 * status, controller attributes and stored auth ticket, sends message 4, starts person and address
 * downloads, push subscription and member info requests, and may activate Unicom info. Each
 * success also logs a data trace.
 */
package ctrip.sender.system;

import android.os.Handler;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.OtherUserLoginResponse;
import ctrip.business.other.UserSummaryInfoResponse;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.AddressDownLoader;
import ctrip.sender.widget.LoginSender;
import ctrip.sender.widget.LoginUtil;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.login.LoginCacheBean;

import java.util.HashMap;

class LoadSender$12 extends SenderCallBack
{
    final LoadSender loadSender;
    /**
     * Supplies the token for all three traces.
     */
    final SenderResultModel resultModel;
    /**
     * Compared with System.currentTimeMillis(); the fail and success traces report the difference
     * divided by 1000F, so 500 and 2000 give 1.5.
     */
    final long startTime;
    /**
     * May be null; each message send checks it first.
     */
    final Handler handler;
    /**
     * Read only when isReadySend is true and UnicomMobileNumber is non-empty, and must then be
     * non-null.
     */
    final String mobileNumber;

    LoadSender$12(LoadSender sender, SenderResultModel senderResultModel,
	    long startTime, Handler handler, String mobileNumber)
    {
        super();
        this.loadSender = sender;
        this.resultModel = senderResultModel;
        this.startTime = startTime;
        this.handler = handler;
        this.mobileNumber = mobileNumber;
    }

    /**
     * Returns false for every index; only a failure at index 0 sends 4100.
     */
    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        long failTime = System.currentTimeMillis();
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
        String resultMessage = "";
        int resultCode = 0;
        // Takes the result code and message from either response type first, falling back to the
        // entity's error code and error info below.
        if (responseEntity.getResponseBean() instanceof OtherUserLoginResponse)
        {
            OtherUserLoginResponse loginResponse = (OtherUserLoginResponse)responseEntity.getResponseBean();
            resultMessage = loginResponse.resultMessage;
            resultCode = loginResponse.result;
        } else
        if (responseEntity.getResponseBean() instanceof UserSummaryInfoResponse)
        {
            UserSummaryInfoResponse summaryResponse = (UserSummaryInfoResponse)responseEntity.getResponseBean();
            resultMessage = summaryResponse.resultMessage;
            resultCode = summaryResponse.result;
        }
        // A zero result, or a bean of neither type, uses the entity's error code: result 0 with
        // error code 500 logs "FailedCallback:errCode=500".
        if (resultCode == 0)
            resultCode = responseEntity.getErrorCode();
        // An empty message from the bean is replaced by the entity's error info in the same way.
        if (StringUtil.isEmpty(resultMessage))
            resultMessage = responseEntity.getErrorInfo();
        HashMap failTrace = new HashMap();
        failTrace.put("token", resultModel.getToken());
        failTrace.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
        failTrace.put("isShortConn", Integer.valueOf(requestEntity.isShortConn() ? 1 : 0));
        failTrace.put("result", "FailedCallback:errCode=" + resultCode);
        failTrace.put("resultMsg", resultMessage);
        failTrace.put("elapsedTime", Float.valueOf((float)(failTime - startTime) / 1000F));
        failTrace.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
        failTrace.put("networkType", NetworkUtil2.getNetworkType());
        LogUtil.logTrace("o_sender_autologin_failed", failTrace);
        if (index == 0 && handler != null)
            handler.sendEmptyMessage(4100);
        return false;
    }

    /**
     * Only index 0 updates login state, logs the success trace and starts the follow-ups; every
     * index logs the data trace and returns true.
     */
    @Override
	public boolean senderSuccess(SenderTask senderTask, int index)
    {
        long successTime = System.currentTimeMillis();
        HashMap successTrace = new HashMap();
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        RequestEntity requestEntity = senderTask.getRequestEntityArr()[index];
        if (index == 0)
        {
            // The two type checks are separate ifs, so a bean matching neither still reaches the
            // trace and the follow-ups below.
            if (responseEntity.getResponseBean() instanceof OtherUserLoginResponse)
            {
                OtherUserLoginResponse loginResponse = (OtherUserLoginResponse)responseEntity.getResponseBean();
                LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
                // A null user model leaves the session, login status and ticket unchanged, but the
                // password policy below is still copied, even when null.
                if (loginResponse.userModel != null)
                {
                    SessionCache.getInstance().put(SessionCache.SessionCacheEnum.userInfoModel, LoginSender.transUserInfoModelToViewModel(loginResponse.userModel));
                    ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.MemberLogin);
                    BusinessController.setAttribute(CacheKeyEnum.user_id, loginResponse.userModel.userID);
                    BusinessController.setAttribute(CacheKeyEnum.user_name, loginResponse.userModel.userName);
                    BusinessController.setAttribute(CacheKeyEnum.resSourceID, loginResponse.userModel.resSourceID);
                    DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, loginResponse.userModel.authentication);
                }
                loginCacheBean.passwordPolicyModel = loginResponse.passwordPolicyModel;
            }
            if (responseEntity.getResponseBean() instanceof UserSummaryInfoResponse)
            {
                UserSummaryInfoResponse summaryResponse = (UserSummaryInfoResponse)responseEntity.getResponseBean();
                LoginCacheBean.getInstance();
                if (summaryResponse.userModel != null)
                {
                    // The summary path also saves the encoded view model under
                    // "OPTION_USERMODEL_CACHE" and, unlike the login path, sets no resSourceID.
                    UserInfoViewModel userViewModel = LoginSender.transUserInfoModelToViewModel(summaryResponse.userModel);
                    DatabaseAccess.saveUserSetting("OPTION_USERMODEL_CACHE", LoginUtil.EncodeUserModel(userViewModel));
                    SessionCache.getInstance().put(SessionCache.SessionCacheEnum.userInfoModel, userViewModel);
                    ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.MemberLogin);
                    BusinessController.setAttribute(CacheKeyEnum.user_id, summaryResponse.userModel.userID);
                    BusinessController.setAttribute(CacheKeyEnum.user_name, summaryResponse.userModel.userName);
                    DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, summaryResponse.userModel.authentication);
                }
            }
            successTrace.put("token", resultModel.getToken());
            successTrace.put("result", "SuccessCallBack");
            successTrace.put("resultMsg", "");
            successTrace.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
            successTrace.put("isShortConn", Integer.valueOf(requestEntity.isShortConn() ? 1 : 0));
            successTrace.put("elapsedTime", Float.valueOf((float)(successTime - startTime) / 1000F));
            successTrace.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
            successTrace.put("networkType", NetworkUtil2.getNetworkType());
            LogUtil.logTrace("o_sender_autologin_success", successTrace);
            if (handler != null)
                handler.sendEmptyMessage(4);
            // These downloads and requests run even when neither response type matched.
            PersonDownloader.getInstance().download(false);
            AddressDownLoader.getInstance().download(false);
            LoginSender.getInstance().sendPushMsgSubscribe();
            LoginSender.getInstance().sendGetTrdMemberInfo(false);
            // isReadySend is read before it is set true below, so activation needs it to be true
            // already and this task's number to equal the stored Unicom number.
            if (BusinessController.isReadySend && !StringUtil.isEmpty(BusinessController.UnicomMobileNumber) && mobileNumber.equals(BusinessController.UnicomMobileNumber))
                UnicomSender.getInstance().activeForUnicomInfo(BusinessController.UnicomMobileNumber);
            BusinessController.isReadySend = true;
        }
        // Logged for each successful index; elapsed is in whole milliseconds as a Long, and no
        // service code is included.
        long dataEndTime = System.currentTimeMillis();
        HashMap dataTrace = new HashMap();
        dataTrace.put("token", resultModel.getToken());
        dataTrace.put("result", "dataOperEnd");
        dataTrace.put("resultMsg", "");
        dataTrace.put("elapsedTime", Long.valueOf(dataEndTime - successTime));
        dataTrace.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
        dataTrace.put("networkType", NetworkUtil2.getNetworkType());
        LogUtil.logTrace("o_sender_autologin_data", dataTrace);
        return true;
    }
}
