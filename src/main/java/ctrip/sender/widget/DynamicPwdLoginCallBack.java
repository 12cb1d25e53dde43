/*
 * Handles a sender task that chains a dynamic-password login and a user summary request, so each
 * callback branches on the response bean's type. On a login response, success stores the returned
 * ticket in the application cache, the saved user settings and the summary request's authToken, so
 * the later summary request carries it. On a summary response, success logs a timing trace and
 * passes the converted user model to the LoginSender. Failure marks the application as logged out,
 * copies the result and message into the shared LoginCacheBean, and logs a failure trace.
 */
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

class DynamicPwdLoginCallBack extends SenderCallBack
{
  
  final LoginSender loginSender;
  /**
   * Summary request that receives the login ticket as its authToken in senderSuccess.
   */
  final UserSummaryInfoRequest request;
  /**
   * Used only for trace fields: its real service code and whether it uses a short connection.
   */
  final RequestEntity requestEntity;
  final SenderResultModel resultModel;
  /**
   * Start time in epoch milliseconds; each trace's elapsedTime is (callback time - startTime) /
   * 1000 in seconds, e.g. 2500 ms gives 2.5.
   */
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
  public boolean senderFail(SenderTask senderTask, int index)
  {
    int on = 1;
    long failTime = System.currentTimeMillis();
    // Logout status is set before the response is inspected, so it applies whichever response type
    // failed.
    ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.LogOUT);
    ResponseEntity responseEntity = senderTask.getResponseEntityArr() [index];
    LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
    // The two type checks are independent; a bean of neither type leaves result and regMsgString
    // as the singleton already held them.
    if(responseEntity.getResponseBean() instanceof LoginByDynamicPasswordResponse)
    {
      LoginByDynamicPasswordResponse loginbydynamicpasswordresponse = (LoginByDynamicPasswordResponse)responseEntity.getResponseBean();
      loginCacheBean.result = loginbydynamicpasswordresponse.result;
      loginCacheBean.regMsgString = loginbydynamicpasswordresponse.resultMessage;
    }
    if(responseEntity.getResponseBean() instanceof UserSummaryInfoResponse)
    {
      UserSummaryInfoResponse userSummaryInfoResponse = (UserSummaryInfoResponse)responseEntity.getResponseBean();
      loginCacheBean.result = userSummaryInfoResponse.result;
      loginCacheBean.regMsgString = userSummaryInfoResponse.resultMessage;
    }
    // If the cached message is empty, the entity's error info is used instead; if the cached
    // errorCode is 0, the entity's error code is used, so a server that set no message and no code
    // yields the transport-level details.
    String message = loginCacheBean.regMsgString;
    if(StringUtil.emptyOrNull(message))
      message = responseEntity.getErrorInfo();
    int errorCode = loginCacheBean.errorCode;
    if(errorCode == 0)
      errorCode = responseEntity.getErrorCode();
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
    // Produces text such as FailedCallback:errCode=-1 when the chosen code is -1.
    trace.put("result", (new StringBuilder()).append("FailedCallback:errCode=").append(errorCode).toString());
    trace.put("resultMsg", message);
    trace.put("elapsedTime", Float.valueOf((failTime - startTime) / 1000F));
    sameTrace = trace;
    if(!NetworkUtil2.isNetworkAvailable())
      networkAvailable = 0;
    else
      networkAvailable = on;
    sameTrace.put("hasNetwork", Integer.valueOf(networkAvailable));
    trace.put("networkType", NetworkUtil2.getNetworkType());
    // The event name keeps dynamic-password login failures apart from the success event; false is
    // returned after logging.
    LogUtil.logTrace("o_sender_DynamicPwdLogin_failed", trace);
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask senderTask, int index)
  {
    // Time is taken on entry, so elapsedTime ends at callback entry rather than after the cache
    // and database writes.
    long successTime = System.currentTimeMillis();
    ResponseEntity responseEntity = senderTask.getResponseEntityArr() [index];
    boolean handled;
    if(responseEntity.getResponseBean() instanceof LoginByDynamicPasswordResponse)
    {
      LoginByDynamicPasswordResponse loginbydynamicpasswordresponse = (LoginByDynamicPasswordResponse)responseEntity.getResponseBean();
      LoginCacheBean.getInstance().result = loginbydynamicpasswordresponse.result;
      LoginCacheBean.getInstance().regMsgString = loginbydynamicpasswordresponse.resultMessage;
      // The ticket is kept in three places: the in-memory application cache, the persisted user
      // settings, and the pending summary request.
      ApplicationCache.getInstance().put(ApplicationCacheEnum.ticket, loginbydynamicpasswordresponse.ticket);
      DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, loginbydynamicpasswordresponse.ticket);
      request.authToken = loginbydynamicpasswordresponse.ticket;
    }
    if(responseEntity.getResponseBean() instanceof UserSummaryInfoResponse)
    {
      // Only the summary response produces a success trace; a login response alone logs nothing
      // here.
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
      UserSummaryInfoModel userSummaryInfoModel = ((UserSummaryInfoResponse)responseEntity.getResponseBean()).userModel;
      // With a null user model handleLoginSuccessResponse is skipped, but the method still returns
      // true.
      if(userSummaryInfoModel != null)
        loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(userSummaryInfoModel), true, LoginWidgetTypeEnum.NormalType);
    }
    handled = true;
    return handled;
  }
}
