package ctrip.sender.widget;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Validation hook that always accepts, letting the request go out unchecked.
 */
class LoginNoopCheckValue22 implements CheckValueInterface
{
  
  final LoginSender loginSender;
  
  LoginNoopCheckValue22(LoginSender loginSender1)
  {
    super();
    loginSender = loginSender1;
  }
  
  @Override
  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    return true;
  }
}
