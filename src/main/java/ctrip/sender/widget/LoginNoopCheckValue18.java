package ctrip.sender.widget;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Validation hook that always accepts, letting the request go out unchecked.
 */
class LoginNoopCheckValue18 implements CheckValueInterface
{
  
  final LoginSender loginSender;
  
  LoginNoopCheckValue18(LoginSender loginSender1)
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
