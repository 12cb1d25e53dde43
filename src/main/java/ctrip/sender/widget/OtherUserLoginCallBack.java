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
  final LoginWidgetTypeEnum loginWidgetType;
  final SenderResultModel resultModel;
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
  public boolean senderFail(SenderTask sendertask, int index)
  {
    int on = 1;
    // Marks the user as logged out before recording the failure details.
    ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.LogOUT);
    ResponseEntity responseentity = sendertask.getResponseEntityArr() [index];
    RequestEntity requestentity = sendertask.getRequestEntityArr() [index];
    LoginCacheBean logincachebean = LoginCacheBean.getInstance();
    if(responseentity.getResponseBean() instanceof OtherUserLoginResponse)
    {
      OtherUserLoginResponse otheruserloginresponse = (OtherUserLoginResponse)responseentity.getResponseBean();
      // Unlike the other login callbacks, the server result goes into errorCode, so it shows in
      // the trace's errCode field.
      logincachebean.errorCode = otheruserloginresponse.result;
      logincachebean.regMsgString = otheruserloginresponse.resultMessage;
    }
    // Server message wins; transport error text is used only when it is empty.
    String message = logincachebean.regMsgString;
    if(StringUtil.emptyOrNull(message))
      message = responseentity.getErrorInfo();
    // Falls back to the response's own code only when the cached code is zero.
    int errorCode = logincachebean.errorCode;
    if(errorCode == 0)
      errorCode = responseentity.getErrorCode();
    long failTime = System.currentTimeMillis();
    HashMap trace = new HashMap();
    trace.put("token", resultModel.getToken());
    trace.put("serviceCode", requestentity.getRequestBean().getRealServiceCode());
    int shortConn;
    HashMap sameTrace;
    int networkAvailable;
    if(requestentity.isShortConnection())
      shortConn = on;
    else
      shortConn = 0;
    trace.put("isShortConn", Integer.valueOf(shortConn));
    trace.put("result", (new StringBuilder()).append("FailedCallback:errCode=").append(errorCode).toString());
    trace.put("resultMsg", message);
    // Elapsed seconds since the request began, e.g. 2300 ms gives 2.3.
    trace.put("elapsedTime", Float.valueOf((failTime - startTime) / 1000F));
    sameTrace = trace;
    if(!NetworkUtil2.isNetworkAvailable())
      networkAvailable = 0;
    else
      networkAvailable = on;
    sameTrace.put("hasNetwork", Integer.valueOf(networkAvailable));
    trace.put("networkType", NetworkUtil2.getNetworkType());
    LogUtil.logTrace("o_sender_memberlogin_failed", trace);
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask sendertask, int index)
  {
    // The local ticket time is stamped before anything else, on every success.
    LoadSender.setLocalTicketTime(DateUtil.getCurrentCalendar());
    long successTime = System.currentTimeMillis();
    ResponseEntity responseentity = sendertask.getResponseEntityArr() [index];
    RequestEntity requestentity = sendertask.getRequestEntityArr() [index];
    int on = 1;
    int networkAvailable;
    if(responseentity.getResponseBean() instanceof OtherUserLoginResponse)
    {
    }
    // The cast is unconditional, so a success with another bean type throws here.
    OtherUserInformationModel otheruserinformationmodel = ((OtherUserLoginResponse)responseentity.getResponseBean()).userModel;
    LoginCacheBean.getInstance();
    // Login completion runs only when a user model came back; the success trace is logged either
    // way.
    if(otheruserinformationmodel != null)
      loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(otheruserinformationmodel), true, loginWidgetType);
    HashMap trace = new HashMap();
    trace.put("token", resultModel.getToken());
    trace.put("serviceCode", requestentity.getRequestBean().getRealServiceCode());
    int shortConn;
    HashMap sameTrace;
    if(requestentity.isShortConnection())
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
