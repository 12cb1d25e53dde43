/*
 * Handles the member login response for a chosen login widget type and records a timing trace on
 * both outcomes. Success stamps the local ticket time, hands the converted user model to the
 * LoginSender with the widget type given at construction, then logs a success trace. Failure marks
 * the application logged out, copies the server's result and message into LoginCacheBean, picks
 * fallback error details from the response entity, and logs a failure trace. The request entity
 * used for traces is taken from the task at the same index as the response.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache.LoginWidgetTypeEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.other.OtherUserLoginResponse;
import ctrip.business.other.model.OtherUserInformationModel;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.system.LoadSender;
import ctrip.viewcache.login.LoginCacheBean;

import java.util.HashMap;

class OtherUserLoginCallBack extends SenderCallBack
{
  
  final LoginSender loginSender;
  /**
   * Forwarded to handleLoginSuccessResponse in place of a fixed NormalType.
   */
  final LoginWidgetTypeEnum loginWidgetType;
  final SenderResultModel resultModel;
  /**
   * Epoch milliseconds at send; traces report (now - startTime) / 1000 seconds, e.g. 1200 ms
   * becomes 1.2.
   */
  final long startTime;
  
  OtherUserLoginCallBack(LoginSender sender, LoginWidgetTypeEnum widgetType, SenderResultModel senderResultModel, long startMillis)
  {
    super();
    loginSender = sender;
    loginWidgetType = widgetType;
    resultModel = senderResultModel;
    startTime = startMillis;
  }
  
  @Override
  public boolean senderFail(SenderTask senderTask, int index)
  {
    int on = 1;
    ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.LogOUT);
    ResponseEntity responseEntity = senderTask.getResponseEntityArr() [index];
    RequestEntity requestEntity = senderTask.getRequestEntityArr() [index];
    LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
    if(responseEntity.getResponseBean() instanceof OtherUserLoginResponse)
    {
      OtherUserLoginResponse otherUserLoginResponse = (OtherUserLoginResponse)responseEntity.getResponseBean();
      // The server's result code is stored as errorCode, so a nonzero result becomes the trace's
      // errCode; a result of 0 falls back to the entity's error code below.
      loginCacheBean.errorCode = otherUserLoginResponse.result;
      loginCacheBean.regMsgString = otherUserLoginResponse.resultMessage;
    }
    // Example: an empty resultMessage with result 0 puts the entity's error info and error code
    // into the trace.
    String message = loginCacheBean.regMsgString;
    if(StringUtil.emptyOrNull(message))
      message = responseEntity.getErrorInfo();
    int errorCode = loginCacheBean.errorCode;
    if(errorCode == 0)
      errorCode = responseEntity.getErrorCode();
    // On failure the timestamp is taken after the cache updates, whereas success takes it at
    // entry.
    long failTime = System.currentTimeMillis();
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
    trace.put("elapsedTime", Float.valueOf((failTime - startTime) / 1000F));
    sameTrace = trace;
    if(!NetworkUtil2.isNetworkAvailable())
      networkAvailable = 0;
    else
      networkAvailable = on;
    sameTrace.put("hasNetwork", Integer.valueOf(networkAvailable));
    trace.put("networkType", NetworkUtil2.getNetworkType());
    // False is returned after the failure trace is logged.
    LogUtil.logTrace("o_sender_memberlogin_failed", trace);
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask senderTask, int index)
  {
    // The local ticket time is set to now first, even when the user model later turns out null.
    LoadSender.setLocalTicketTime(DateUtil.getCurrentCalendar());
    long successTime = System.currentTimeMillis();
    ResponseEntity responseEntity = senderTask.getResponseEntityArr() [index];
    RequestEntity requestEntity = senderTask.getRequestEntityArr() [index];
    int on = 1;
    int networkAvailable;
    if(responseEntity.getResponseBean() instanceof OtherUserLoginResponse)
    {
    }
    // The user model is read from the bean as an OtherUserLoginResponse; a null model skips the
    // login-success handling.
    OtherUserInformationModel otherUserInformationModel = ((OtherUserLoginResponse)responseEntity.getResponseBean()).userModel;
    LoginCacheBean.getInstance();
    if(otherUserInformationModel != null)
      loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(otherUserInformationModel), true, loginWidgetType);
    // The success trace is logged after the login state has been handed to LoginSender.
    HashMap trace = new HashMap();
    trace.put("token", resultModel.getToken());
    trace.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
    int shortConn;
    HashMap sameTrace;
    if(requestEntity.isShortConnection())
      shortConn = on;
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
      networkAvailable = on;
    sameTrace.put("hasNetwork", Integer.valueOf(networkAvailable));
    trace.put("networkType", NetworkUtil2.getNetworkType());
    LogUtil.logTrace("o_sender_memberlogin_success", trace);
    return true;
  }
}
