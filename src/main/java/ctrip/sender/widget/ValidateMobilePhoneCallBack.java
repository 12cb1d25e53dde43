/*
 * Stores the validate-mobile-phone response in the supplied VerifyCodeCacheBean. Success copies
 * the send counts, user ID, expiration time, token, result and message; failure copies only result
 * and message. Both paths skip every write when the response bean is null, yet still return true
 * or false by outcome.
 */
package ctrip.sender.widget;

import ctrip.business.other.ValidateMobilePhoneResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.login.VerifyCodeCacheBean;

class ValidateMobilePhoneCallBack extends SenderCallBack
{
  
  /**
   * Bean written in place; on success it also receives uID, expirationTime and token.
   */
  final VerifyCodeCacheBean cacheBean;
  final LoginSender loginSender;
  
  ValidateMobilePhoneCallBack(LoginSender sender, VerifyCodeCacheBean verifyCodeCacheBean)
  {
    super();
    loginSender = sender;
    cacheBean = verifyCodeCacheBean;
  }
  
  @Override
  public boolean senderFail(SenderTask senderTask, int index)
  {
    ValidateMobilePhoneResponse validatemobilephoneresponse = (ValidateMobilePhoneResponse)senderTask.getResponseEntityArr() [index].getResponseBean();
    // A null bean leaves the cache untouched, so the caller sees whatever values an earlier
    // response left there.
    if(validatemobilephoneresponse != null)
    {
      cacheBean.result = validatemobilephoneresponse.result;
      cacheBean.resultMessage = validatemobilephoneresponse.resultMessage;
    }
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask senderTask, int index)
  {
    ValidateMobilePhoneResponse validatemobilephoneresponse = (ValidateMobilePhoneResponse)senderTask.getResponseEntityArr() [index].getResponseBean();
    if(validatemobilephoneresponse != null)
    {
      cacheBean.iMaxSendTimes = validatemobilephoneresponse.maxSendTimes;
      cacheBean.iLeftSendTimes = validatemobilephoneresponse.leftSendTimes;
      cacheBean.uID = validatemobilephoneresponse.uID;
      cacheBean.expirationTime = validatemobilephoneresponse.expirationTime;
      cacheBean.token = validatemobilephoneresponse.token;
      cacheBean.result = validatemobilephoneresponse.result;
      cacheBean.resultMessage = validatemobilephoneresponse.resultMessage;
    }
    // True is returned even when the bean was null and nothing was written.
    return true;
  }
}
