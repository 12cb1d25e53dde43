/*
 * Copies the reset-password response's result code and message into the supplied
 * AuthTokenCacheBean on both success and failure, so the caller reads the outcome from that bean;
 * the two paths differ only in the boolean they return.
 */
package ctrip.sender.widget;

import ctrip.business.other.ResetPasswordByMobileAuthTokenResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.login.AuthTokenCacheBean;

class ResetPasswordCallBack extends SenderCallBack
{
  
  /**
   * Bean that receives the outcome; the instance passed in is written in place on every callback.
   */
  final AuthTokenCacheBean cacheBean;
  final LoginSender loginSender;
  
  ResetPasswordCallBack(LoginSender sender, AuthTokenCacheBean authTokenCacheBean)
  {
    super();
    loginSender = sender;
    cacheBean = authTokenCacheBean;
  }
  
  @Override
  public boolean senderFail(SenderTask senderTask, int index)
  {
    ResetPasswordByMobileAuthTokenResponse resetpasswordbymobileauthtokenresponse = (ResetPasswordByMobileAuthTokenResponse)senderTask.getResponseEntityArr() [index].getResponseBean();
    cacheBean.result = resetpasswordbymobileauthtokenresponse.result;
    cacheBean.resultMessage = resetpasswordbymobileauthtokenresponse.resultMessage;
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask senderTask, int index)
  {
    ResetPasswordByMobileAuthTokenResponse resetpasswordbymobileauthtokenresponse = (ResetPasswordByMobileAuthTokenResponse)senderTask.getResponseEntityArr() [index].getResponseBean();
    cacheBean.result = resetpasswordbymobileauthtokenresponse.result;
    cacheBean.resultMessage = resetpasswordbymobileauthtokenresponse.resultMessage;
    return true;
  }
}
