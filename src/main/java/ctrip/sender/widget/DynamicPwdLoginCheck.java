/*
 * Gives the login sender a value check that passes for every thread name and never writes any
 * error text.
 */
package ctrip.sender.widget;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Validation hook that always accepts, letting the request go out unchecked.
 */
class DynamicPwdLoginCheck implements CheckValueInterface
{
  
  final LoginSender loginSender;
  
  DynamicPwdLoginCheck(LoginSender sender)
  {
    super();
    loginSender = sender;
  }
  
  @Override
  public boolean checkValue(String threadName, StringBuilder errMessage)
  {
    // errMessage is left exactly as the caller passed it.
    return true;
  }
}
