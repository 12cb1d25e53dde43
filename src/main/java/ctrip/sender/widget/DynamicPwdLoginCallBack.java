package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache.LoginWidgetTypeEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.LoginByDynamicPasswordResponse;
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

/**
 * Handles both halves of the dynamic-password login: the login response and the follow-up user
 * summary response at the same index.
 */
class DynamicPwdLoginCallBack extends SenderCallBack
{
  
  final LoginSender loginSender;
  final UserSummaryInfoRequest request;
  final RequestEntity requestEntity;
  final SenderResultModel resultModel;
  final long startTime;
  
  DynamicPwdLoginCallBack(LoginSender sender, UserSummaryInfoRequest summaryRequest, SenderResultModel senderResultModel, RequestEntity summaryEntity, long startMillis)
  {
    super();
    loginSender = sender;
    request = summaryRequest;
    resultModel = senderResultModel;
    requestEntity = summaryEntity;
    startTime = startMillis;
  }
  
  @Override
  public boolean senderFail(SenderTask sendertask, int index)
  {
    int on = 1;
    long failTime = System.currentTimeMillis();
    // Any failure, whichever response it belongs to, marks the user as logged out before the
    // details are recorded.
    ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.LogOUT);
    ResponseEntity responseentity = sendertask.getResponseEntityArr() [index];
    LoginCacheBean logincachebean = LoginCacheBean.getInstance();
    if(responseentity.getResponseBean() instanceof LoginByDynamicPasswordResponse)
    {
      LoginByDynamicPasswordResponse loginbydynamicpasswordresponse = (LoginByDynamicPasswordResponse)responseentity.getResponseBean();
      logincachebean.result = loginbydynamicpasswordresponse.result;
      logincachebean.regMsgString = loginbydynamicpasswordresponse.resultMessage;
    }
    if(responseentity.getResponseBean() instanceof UserSummaryInfoResponse)
    {
      UserSummaryInfoResponse usersummaryinforesponse = (UserSummaryInfoResponse)responseentity.getResponseBean();
      logincachebean.result = usersummaryinforesponse.result;
      logincachebean.regMsgString = usersummaryinforesponse.resultMessage;
    }
    // Server message wins; the transport error text is used only when it is empty or null.
    String message = logincachebean.regMsgString;
    if(StringUtil.emptyOrNull(message))
      message = responseentity.getErrorInfo();
    // errorCode is never written here, so its earlier value is used when non-zero and otherwise
    // the response's own code.
    int errorCode = logincachebean.errorCode;
    if(errorCode == 0)
      errorCode = responseentity.getErrorCode();
    HashMap trace = new HashMap();
    trace.put("token", resultModel.getToken());
    trace.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
    int shortConn;
    HashMap sameTrace;
    int networkAvailable;
    if(requestEntity.isShortConnection())
      shortConn = on;
    else
      shortConn = 0;
    trace.put("isShortConn", Integer.valueOf(shortConn));
    trace.put("result", (new StringBuilder()).append("FailedCallback:errCode=").append(errorCode).toString());
    trace.put("resultMsg", message);
    // Elapsed seconds since the request began, e.g. 1500 ms gives 1.5.
    trace.put("elapsedTime", Float.valueOf((failTime - startTime) / 1000F));
    sameTrace = trace;
    if(!NetworkUtil2.isNetworkAvailable())
      networkAvailable = 0;
    else
      networkAvailable = on;
    sameTrace.put("hasNetwork", Integer.valueOf(networkAvailable));
    trace.put("networkType", NetworkUtil2.getNetworkType());
    LogUtil.logTrace("o_sender_DynamicPwdLogin_failed", trace);
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask sendertask, int index)
  {
    long successTime = System.currentTimeMillis();
    ResponseEntity responseentity = sendertask.getResponseEntityArr() [index];
    boolean handled;
    if(responseentity.getResponseBean() instanceof LoginByDynamicPasswordResponse)
    {
      LoginByDynamicPasswordResponse loginbydynamicpasswordresponse = (LoginByDynamicPasswordResponse)responseentity.getResponseBean();
      LoginCacheBean.getInstance().result = loginbydynamicpasswordresponse.result;
      LoginCacheBean.getInstance().regMsgString = loginbydynamicpasswordresponse.resultMessage;
      ApplicationCache.getInstance().put(ApplicationCacheEnum.ticket, loginbydynamicpasswordresponse.ticket);
      DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, loginbydynamicpasswordresponse.ticket);
      request.authToken = loginbydynamicpasswordresponse.ticket;
    }
    if(responseentity.getResponseBean() instanceof UserSummaryInfoResponse)
    {
      HashMap trace = new HashMap();
      trace.put("token", resultModel.getToken());
      trace.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
      int shortConn;
      HashMap sameTrace;
      int networkAvailable;
      if(requestEntity.isShortConnection())
        shortConn = 1;
      else
        shortConn = 0;
      trace.put("isShortConn", Integer.valueOf(shortConn));
      trace.put("result", "SuccessCallBack");
      trace.put("resultMsg", "");
      trace.put("elapsedTime", Float.valueOf((successTime - startTime) / 1000F));
      sameTrace = trace;
      if(!NetworkUtil2.isNetworkAvailable())
        networkAvailable = 0;
      else
        networkAvailable = 1;
      sameTrace.put("hasNetwork", Integer.valueOf(networkAvailable));
      trace.put("networkType", NetworkUtil2.getNetworkType());
      LogUtil.logTrace("o_sender_DynamicPwdLogin_success", trace);
      UserSummaryInfoModel usersummaryinfomodel = ((UserSummaryInfoResponse)responseentity.getResponseBean()).userModel;
      // A null user model skips login completion but the call still reports success.
      if(usersummaryinfomodel != null)
        loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(usersummaryinfomodel), true, LoginWidgetTypeEnum.NormalType);
    }
    handled = true;
    return handled;
  }
}
