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

/**
 * Auto-login callback; index 0 holds either a login response or a user-summary response.
 */
class LoadSender$12 extends SenderCallBack
{
    final LoadSender loadSender;
    final SenderResultModel resultModel;
    final long startTime;
    final Handler handler;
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

    @Override
    public boolean senderFail(SenderTask senderTask, int i)
    {
        // Server result and message take precedence; the transport error code and info fill in
        // only when they are 0 or empty.
        long l = System.currentTimeMillis();
        ResponseEntity responseentity = senderTask.getResponseEntityArr()[i];
        RequestEntity requestentity = senderTask.getRequestEntityArr()[i];
        String s = "";
        int j = 0;
        if (responseentity.getResponseBean() instanceof OtherUserLoginResponse)
        {
            OtherUserLoginResponse otheruserloginresponse = (OtherUserLoginResponse)responseentity.getResponseBean();
            s = otheruserloginresponse.resultMessage;
            j = otheruserloginresponse.result;
        } else
        if (responseentity.getResponseBean() instanceof UserSummaryInfoResponse)
        {
            UserSummaryInfoResponse usersummaryinforesponse = (UserSummaryInfoResponse)responseentity.getResponseBean();
            s = usersummaryinforesponse.resultMessage;
            j = usersummaryinforesponse.result;
        }
        if (j == 0)
            j = responseentity.getErrorCode();
        if (StringUtil.isEmpty(s))
            s = responseentity.getErrorInfo();
        HashMap hashmap = new HashMap();
        hashmap.put("token", resultModel.getToken());
        hashmap.put("serviceCode", requestentity.getRequestBean().getRealServiceCode());
        hashmap.put("isShortConn", Integer.valueOf(requestentity.isShortConn() ? 1 : 0));
        hashmap.put("result", "FailedCallback:errCode=" + j);
        hashmap.put("resultMsg", s);
        hashmap.put("elapsedTime", Float.valueOf((float)(l - startTime) / 1000F));
        hashmap.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
        hashmap.put("networkType", NetworkUtil2.getNetworkType());
        LogUtil.logTrace("o_sender_autologin_failed", hashmap);
        // Only a failure of the first request tells the handler that login failed.
        if (i == 0 && handler != null)
            handler.sendEmptyMessage(4100);
        return false;
    }

    @Override
	public boolean senderSuccess(SenderTask senderTask, int i)
    {
        long l = System.currentTimeMillis();
        HashMap hashmap = new HashMap();
        ResponseEntity responseentity = senderTask.getResponseEntityArr()[i];
        RequestEntity requestentity = senderTask.getRequestEntityArr()[i];
        if (i == 0)
        {
            if (responseentity.getResponseBean() instanceof OtherUserLoginResponse)
            {
                OtherUserLoginResponse otheruserloginresponse = (OtherUserLoginResponse)responseentity.getResponseBean();
                LoginCacheBean logincachebean = LoginCacheBean.getInstance();
                // Login state, user attributes and the auth ticket are set only when a user model
                // came back; the password policy is stored regardless.
                if (otheruserloginresponse.userModel != null)
                {
                    SessionCache.getInstance().put(SessionCache.SessionCacheEnum.userInfoModel, LoginSender.transUserInfoModelToViewModel(otheruserloginresponse.userModel));
                    ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.MemberLogin);
                    BusinessController.setAttribute(CacheKeyEnum.user_id, otheruserloginresponse.userModel.userID);
                    BusinessController.setAttribute(CacheKeyEnum.user_name, otheruserloginresponse.userModel.userName);
                    BusinessController.setAttribute(CacheKeyEnum.resSourceID, otheruserloginresponse.userModel.resSourceID);
                    DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, otheruserloginresponse.userModel.authentication);
                }
                logincachebean.passwordPolicyModel = otheruserloginresponse.passwordPolicyModel;
            }
            if (responseentity.getResponseBean() instanceof UserSummaryInfoResponse)
            {
                UserSummaryInfoResponse usersummaryinforesponse = (UserSummaryInfoResponse)responseentity.getResponseBean();
                LoginCacheBean.getInstance();
                if (usersummaryinforesponse.userModel != null)
                {
                    UserInfoViewModel userinfoviewmodel = LoginSender.transUserInfoModelToViewModel(usersummaryinforesponse.userModel);
                    // Only the summary path caches the encoded user model in user settings.
                    DatabaseAccess.saveUserSetting("OPTION_USERMODEL_CACHE", LoginUtil.EncodeUserModel(userinfoviewmodel));
                    SessionCache.getInstance().put(SessionCache.SessionCacheEnum.userInfoModel, userinfoviewmodel);
                    ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.MemberLogin);
                    BusinessController.setAttribute(CacheKeyEnum.user_id, usersummaryinforesponse.userModel.userID);
                    BusinessController.setAttribute(CacheKeyEnum.user_name, usersummaryinforesponse.userModel.userName);
                    DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, usersummaryinforesponse.userModel.authentication);
                }
            }
            hashmap.put("token", resultModel.getToken());
            hashmap.put("result", "SuccessCallBack");
            hashmap.put("resultMsg", "");
            hashmap.put("serviceCode", requestentity.getRequestBean().getRealServiceCode());
            hashmap.put("isShortConn", Integer.valueOf(requestentity.isShortConn() ? 1 : 0));
            hashmap.put("elapsedTime", Float.valueOf((float)(l - startTime) / 1000F));
            hashmap.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
            hashmap.put("networkType", NetworkUtil2.getNetworkType());
            LogUtil.logTrace("o_sender_autologin_success", hashmap);
            if (handler != null)
                handler.sendEmptyMessage(4);
            PersonDownloader.getInstance().download(false);
            AddressDownLoader.getInstance().download(false);
            LoginSender.getInstance().sendPushMsgSubscribe();
            LoginSender.getInstance().sendGetTrdMemberInfo(false);
            // Unicom activation runs only when a previous pass already set isReadySend and the
            // number matches; mobileNumber must not be null here.
            if (BusinessController.isReadySend && !StringUtil.isEmpty(BusinessController.UnicomMobileNumber) && mobileNumber.equals(BusinessController.UnicomMobileNumber))
                UnicomSender.getInstance().activeForUnicomInfo(BusinessController.UnicomMobileNumber);
            // Set after the check above, so the first success never triggers activation.
            BusinessController.isReadySend = true;
        }
        // The data trace runs for every index; elapsed time is local handling in milliseconds.
        long l1 = System.currentTimeMillis();
        HashMap hashmap1 = new HashMap();
        hashmap1.put("token", resultModel.getToken());
        hashmap1.put("result", "dataOperEnd");
        hashmap1.put("resultMsg", "");
        hashmap1.put("elapsedTime", Long.valueOf(l1 - l));
        hashmap1.put("hasNetwork", Integer.valueOf(NetworkUtil2.isNetworkAvailable() ? 1 : 0));
        hashmap1.put("networkType", NetworkUtil2.getNetworkType());
        LogUtil.logTrace("o_sender_autologin_data", hashmap1);
        return true;
    }
}
