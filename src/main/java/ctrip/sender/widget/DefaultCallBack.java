/*
 * Callback that reports every failed sender task as false and every successful one as true,
 * without reading the response or touching any cache state.
 */
package ctrip.sender.widget;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class DefaultCallBack extends SenderCallBack
{
  
  final LoginSender loginSender;
  
  DefaultCallBack(LoginSender sender)
  {
    super();
    loginSender = sender;
  }
  
  @Override
  public boolean senderFail(SenderTask senderTask, int index)
  {
    return false;
  }
  
  @Override
  public boolean senderSuccess(SenderTask senderTask, int index)
  {
    return true;
  }
}
