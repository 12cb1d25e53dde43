/*
 * Handles the mobile auth-token login flow, where a login response and a user summary response
 * both arrive through this callback and are told apart by bean type. Success on the login step
 * stores the ticket in the application cache, the saved user settings and the summary request's
 * authToken; success on the summary step hands the converted user model to the LoginSender.
 * Failure on either step copies the entity-level error code and error info into LoginCacheBean.
 */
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

class MobileAuthTokenLoginCallBack extends SenderCallBack
{
  
  final LoginSender loginSender;
  /**
   * Summary request that receives the login ticket as its authToken in senderSuccess.
   */
  final UserSummaryInfoRequest request;
  
  MobileAuthTokenLoginCallBack(LoginSender sender, UserSummaryInfoRequest summaryRequest)
  {
    super();
    loginSender = sender;
    request = summaryRequest;
  }
  
  @Override
  public boolean senderFail(SenderTask senderTask, int index)
  {
    ResponseEntity responseEntity = senderTask.getResponseEntityArr() [index];
    LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
    // Failure here records the entity's error code and info rather than the server's result
    // fields, and the login status is left unchanged.
    if(responseEntity.getResponseBean() instanceof LoginByMoblieAuthTokenResponse)
    {
      LoginByMoblieAuthTokenResponse loginbymoblieauthtokenresponse = (LoginByMoblieAuthTokenResponse)responseEntity.getResponseBean();
      loginCacheBean.errorCode = responseEntity.getErrorCode();
      loginCacheBean.regMsgString = responseEntity.getErrorInfo();
    }
    if(responseEntity.getResponseBean() instanceof UserSummaryInfoResponse)
    {
      UserSummaryInfoResponse userSummaryInfoResponse = (UserSummaryInfoResponse)responseEntity.getResponseBean();
      loginCacheBean.errorCode = responseEntity.getErrorCode();
      loginCacheBean.regMsgString = responseEntity.getErrorInfo();
    }
    // A bean of neither type leaves LoginCacheBean unchanged; false is returned either way.
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask senderTask, int index)
  {
    ResponseEntity responseEntity = senderTask.getResponseEntityArr() [index];
    if(responseEntity.getResponseBean() instanceof LoginByMoblieAuthTokenResponse)
    {
      LoginByMoblieAuthTokenResponse loginbymoblieauthtokenresponse = (LoginByMoblieAuthTokenResponse)responseEntity.getResponseBean();
      LoginCacheBean.getInstance().result = loginbymoblieauthtokenresponse.result;
      LoginCacheBean.getInstance().regMsgString = loginbymoblieauthtokenresponse.resultMessage;
      ApplicationCache.getInstance().put(ApplicationCacheEnum.ticket, loginbymoblieauthtokenresponse.ticket);
      DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket, loginbymoblieauthtokenresponse.ticket);
      request.authToken = loginbymoblieauthtokenresponse.ticket;
    }
    if(responseEntity.getResponseBean() instanceof UserSummaryInfoResponse)
    {
      UserSummaryInfoModel userSummaryInfoModel = ((UserSummaryInfoResponse)responseEntity.getResponseBean()).userModel;
      // With a null user model handleLoginSuccessResponse is skipped, but true is still returned.
      if(userSummaryInfoModel != null)
        loginSender.handleLoginSuccessResponse(LoginSender.transUserInfoModelToViewModel(userSummaryInfoModel), true, LoginWidgetTypeEnum.NormalType);
    }
    return true;
  }
}
