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
    int flag = 1;
    long l = System.currentTimeMillis();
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
    String s = logincachebean.regMsgString;
    if(StringUtil.emptyOrNull(s))
      s = responseentity.getErrorInfo();
    // errorCode is never written here, so its earlier value is used when non-zero and otherwise
    // the response's own code.
    int j = logincachebean.errorCode;
    if(j == 0)
      j = responseentity.getErrorCode();
    HashMap hashmap = new HashMap();
    hashmap.put("token", resultModel.getToken());
    hashmap.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
    int flag1;
    HashMap hashmap1;
    int flag2;
    if(requestEntity.isShortConnection())
      flag1 = flag;
    else
      flag1 = 0;
    hashmap.put("isShortConn", Integer.valueOf(flag1));
    hashmap.put("result", (new StringBuilder()).append("FailedCallback:errCode=").append(j).toString());
    hashmap.put("resultMsg", s);
    // Elapsed seconds since the request began, e.g. 1500 ms gives 1.5.
    hashmap.put("elapsedTime", Float.valueOf((l - startTime) / 1000F));
    hashmap1 = hashmap;
    if(!NetworkUtil2.isNetworkAvailable())
      flag2 = 0;
    else
      flag2 = flag;
    hashmap1.put("hasNetwork", Integer.valueOf(flag2));
    hashmap.put("networkType", NetworkUtil2.getNetworkType());
    LogUtil.logTrace("o_sender_DynamicPwdLogin_failed", hashmap);
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask sendertask, int index)
  {
    long l = System.currentTimeMillis();
    ResponseEntity responseentity = sendertask.getResponseEntityArr() [index];
    boolean flag;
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
      HashMap hashmap = new HashMap();
      hashmap.put("token", resultModel.getToken());
      hashmap.put("serviceCode", requestEntity.getRequestBean().getRealServiceCode());
      int j;
      HashMap hashmap1;
      int flag2;
      if(requestEntity.isShortConnection())
        j = 1;
      else
        j = 0;
      hashmap.put("isShortConn", Integer.valueOf(j));
      hashmap.put("result", "SuccessCallBack");
      hashmap.put("resultMsg", "");
      hashmap.put("elapsedTime", Float.valueOf((l - startTime) / 1000F));
      hashmap1 = hashmap;
      if(!NetworkUtil2.isNetworkAvailable())
        flag2 = 0;
      else
        flag2 = 1;
      hashmap1.put("hasNetwork", Integer.valueOf(flag2));
      hashmap.put("networkType", NetworkUtil2.getNetworkType());
      LogUtil.logTrace("o_sender_DynamicPwdLogin_success", hashmap);
      UserSummaryInfoModel usersummaryinfomodel = ((UserSummaryInfoResponse)responseentity.getResponseBean()).userModel;
      // A null user model skips login completion but the call still reports success.
      if(usersummaryinfomodel != null)
        loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(usersummaryinfomodel), true, LoginWidgetTypeEnum.NormalType);
    }
    flag = true;
    return flag;
  }
}
