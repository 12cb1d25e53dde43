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
    int flag = 1;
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
    String s = logincachebean.regMsgString;
    if(StringUtil.emptyOrNull(s))
      s = responseentity.getErrorInfo();
    // Falls back to the response's own code only when the cached code is zero.
    int j = logincachebean.errorCode;
    if(j == 0)
      j = responseentity.getErrorCode();
    long l = System.currentTimeMillis();
    HashMap hashmap = new HashMap();
    hashmap.put("token", resultModel.getToken());
    hashmap.put("serviceCode", requestentity.getRequestBean().getRealServiceCode());
    int flag1;
    HashMap hashmap1;
    int flag2;
    if(requestentity.isShortConnection())
      flag1 = flag;
    else
      flag1 = 0;
    hashmap.put("isShortConn", Integer.valueOf(flag1));
    hashmap.put("result", (new StringBuilder()).append("FailedCallback:errCode=").append(j).toString());
    hashmap.put("resultMsg", s);
    // Elapsed seconds since the request began, e.g. 2300 ms gives 2.3.
    hashmap.put("elapsedTime", Float.valueOf((l - startTime) / 1000F));
    hashmap1 = hashmap;
    if(!NetworkUtil2.isNetworkAvailable())
      flag2 = 0;
    else
      flag2 = flag;
    hashmap1.put("hasNetwork", Integer.valueOf(flag2));
    hashmap.put("networkType", NetworkUtil2.getNetworkType());
    LogUtil.logTrace("o_sender_memberlogin_failed", hashmap);
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask sendertask, int index)
  {
    // The local ticket time is stamped before anything else, on every success.
    LoadSender.setLocalTicketTime(DateUtil.getCurrentCalendar());
    long l = System.currentTimeMillis();
    ResponseEntity responseentity = sendertask.getResponseEntityArr() [index];
    RequestEntity requestentity = sendertask.getRequestEntityArr() [index];
    int flag = 1;
    int flag1;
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
    HashMap hashmap = new HashMap();
    hashmap.put("token", resultModel.getToken());
    hashmap.put("serviceCode", requestentity.getRequestBean().getRealServiceCode());
    int j;
    HashMap hashmap1;
    if(requestentity.isShortConnection())
      j = flag;
    else
      j = 0;
    hashmap.put("isShortConn", Integer.valueOf(j));
    hashmap.put("result", "SuccessCallBack");
    hashmap.put("resultMsg", "");
    hashmap.put("elapsedTime", Float.valueOf((l - startTime) / 1000F));
    hashmap1 = hashmap;
    if(!NetworkUtil2.isNetworkAvailable())
      flag1 = 0;
    else
      flag1 = flag;
    hashmap1.put("hasNetwork", Integer.valueOf(flag1));
    hashmap.put("networkType", NetworkUtil2.getNetworkType());
    LogUtil.logTrace("o_sender_memberlogin_success", hashmap);
    return true;
  }
}
