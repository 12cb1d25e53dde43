/*
 * Writes the send-dynamic-password response into the supplied DynamicPwdCacheBean: both paths copy
 * result and message, and only success also copies the maximum and remaining send counts, so after
 * a failure those counts keep their previous values.
 */
package ctrip.sender.widget;

import ctrip.business.other.SendDynamicPasswordResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.login.DynamicPwdCacheBean;

class SendDynamicPasswordCallBack extends SenderCallBack
{
  
  /**
   * Bean the caller reads after the task; this callback only writes into it.
   */
  final DynamicPwdCacheBean cacheBean;
  final LoginSender loginSender;
  
  SendDynamicPasswordCallBack(LoginSender sender, DynamicPwdCacheBean dynamicPwdCacheBean)
  {
    super();
    loginSender = sender;
    cacheBean = dynamicPwdCacheBean;
  }
  
  @Override
  public boolean senderFail(SenderTask senderTask, int index)
  {
    SendDynamicPasswordResponse senddynamicpasswordresponse = (SendDynamicPasswordResponse)senderTask.getResponseEntityArr() [index].getResponseBean();
    cacheBean.result = senddynamicpasswordresponse.result;
    cacheBean.resultMessage = senddynamicpasswordresponse.resultMessage;
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask senderTask, int index)
  {
    SendDynamicPasswordResponse senddynamicpasswordresponse = (SendDynamicPasswordResponse)senderTask.getResponseEntityArr() [index].getResponseBean();
    // Counters are copied as given; no arithmetic is done on them here.
    cacheBean.iMaxSendTimes = senddynamicpasswordresponse.maxSendTimes;
    cacheBean.iLeftSendTimes = senddynamicpasswordresponse.leftSendTimes;
    cacheBean.result = senddynamicpasswordresponse.result;
    cacheBean.resultMessage = senddynamicpasswordresponse.resultMessage;
    return true;
  }
}
