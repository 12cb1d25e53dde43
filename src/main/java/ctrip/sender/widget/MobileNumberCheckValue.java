package ctrip.sender.widget;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Check passes only when the number captured at construction is non-empty; the check's own string
 * argument is ignored.
 */
class MobileNumberCheckValue implements CheckValueInterface
{
  
  final LoginSender loginSender;
  final String mobileNumber;
  
  MobileNumberCheckValue(LoginSender loginSender1, String s)
  {
    super();
    loginSender = loginSender1;
    mobileNumber = s;
  }
  
  @Override
  public boolean checkValue(String s, StringBuilder stringbuilder)
  {
    if(StringUtil.emptyOrNull(mobileNumber))
    {
      stringbuilder.append("mobileNumber can't be emptyOrNull\uff01");
      return false;
    }else
    {
      return true;
    }
  }
}
