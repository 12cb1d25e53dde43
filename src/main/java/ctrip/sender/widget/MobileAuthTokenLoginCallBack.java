package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.SessionCache.LoginWidgetTypeEnum;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.LoginByMoblieAuthTokenResponse;
import ctrip.business.other.UserSummaryInfoRequest;
import ctrip.business.other.UserSummaryInfoResponse;
import ctrip.business.other.model.UserSummaryInfoModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.login.LoginCacheBean;

/**
 * Handles the auth-token login and the follow-up user summary response, chained through the shared
 * request.
 */
class MobileAuthTokenLoginCallBack extends SenderCallBack
{
  
  final LoginSender loginSender;
  final UserSummaryInfoRequest request;
  
  MobileAuthTokenLoginCallBack(LoginSender sender, UserSummaryInfoRequest summaryRequest)
  {
    super();
    loginSender = sender;
    request = summaryRequest;
  }
  
  @Override
  public boolean senderFail(SenderTask sendertask, int index)
  {
    ResponseEntity responseentity = sendertask.getResponseEntityArr() [index];
    LoginCacheBean logincachebean = LoginCacheBean.getInstance();
    if(responseentity.getResponseBean() instanceof LoginByMoblieAuthTokenResponse)
    {
      LoginByMoblieAuthTokenResponse loginbymoblieauthtokenresponse = (LoginByMoblieAuthTokenResponse)responseentity.getResponseBean();
      // On failure only the transport error code and text are cached, not the response's own
      // result fields.
      logincachebean.errorCode = responseentity.getErrorCode();
      logincachebean.regMsgString = responseentity.getErrorInfo();
    }
    if(responseentity.getResponseBean() instanceof UserSummaryInfoResponse)
    {
      UserSummaryInfoResponse usersummaryinforesponse = (UserSummaryInfoResponse)responseentity.getResponseBean();
      logincachebean.errorCode = responseentity.getErrorCode();
      logincachebean.regMsgString = responseentity.getErrorInfo();
    }
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask sendertask, int index)
  {
    ResponseEntity responseentity = sendertask.getResponseEntityArr() [index];
    if(responseentity.getResponseBean() instanceof LoginByMoblieAuthTokenResponse)
    {
      LoginByMoblieAuthTokenResponse loginbymoblieauthtokenresponse = (LoginByMoblieAuthTokenResponse)responseentity.getResponseBean();
      LoginCacheBean.getInstance().result = loginbymoblieauthtokenresponse.result;
      LoginCacheBean.getInstance().regMsgString = loginbymoblieauthtokenresponse.resultMessage;
      ApplicationCache.getInstance().put(ApplicationCacheEnum.ticket, loginbymoblieauthtokenresponse.ticket);
      DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, loginbymoblieauthtokenresponse.ticket);
      request.authToken = loginbymoblieauthtokenresponse.ticket;
    }
    if(responseentity.getResponseBean() instanceof UserSummaryInfoResponse)
    {
      UserSummaryInfoModel usersummaryinfomodel = ((UserSummaryInfoResponse)responseentity.getResponseBean()).userModel;
      if(usersummaryinfomodel != null)
        loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(usersummaryinfomodel), true, LoginWidgetTypeEnum.NormalType);
    }
    return true;
  }
}
