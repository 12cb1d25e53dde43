/*
 * Records the send-verify-code response in the given VerifyCodeCacheBean: result and message are
 * written on both outcomes, while the maximum and remaining send counts are updated only on
 * success, so a failure leaves the previous counts in place.
 */
package ctrip.sender.widget;

import ctrip.business.other.SendVerifyCodeResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.login.VerifyCodeCacheBean;

class SendVerifyCodeCallBack extends SenderCallBack
{
  
  /**
   * Bean written in place on each callback; the caller reads the outcome from it afterwards.
   */
  final VerifyCodeCacheBean cacheBean;
  final LoginSender loginSender;
  
  SendVerifyCodeCallBack(LoginSender sender, VerifyCodeCacheBean verifyCodeCacheBean)
  {
    super();
    loginSender = sender;
    cacheBean = verifyCodeCacheBean;
  }
  
  @Override
  public boolean senderFail(SenderTask senderTask, int index)
  {
    SendVerifyCodeResponse sendverifycoderesponse = (SendVerifyCodeResponse)senderTask.getResponseEntityArr() [index].getResponseBean();
    cacheBean.result = sendverifycoderesponse.result;
    cacheBean.resultMessage = sendverifycoderesponse.resultMessage;
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask senderTask, int index)
  {
    SendVerifyCodeResponse sendverifycoderesponse = (SendVerifyCodeResponse)senderTask.getResponseEntityArr() [index].getResponseBean();
    // Counts are copied unchanged from the server response.
    cacheBean.iMaxSendTimes = sendverifycoderesponse.maxSendTimes;
    cacheBean.iLeftSendTimes = sendverifycoderesponse.leftSendTimes;
    cacheBean.result = sendverifycoderesponse.result;
    cacheBean.resultMessage = sendverifycoderesponse.resultMessage;
    return true;
  }
}
