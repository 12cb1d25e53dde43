/*
 * Pre-send check that rejects a null or empty mobile number by appending an error text to
 * errMessage and returning false; any other value passes, with no format check and threadName
 * ignored.
 */
package ctrip.sender.widget;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class MobileNumberCheckValue implements CheckValueInterface
{
  
  final LoginSender loginSender;
  final String mobileNumber;
  
  MobileNumberCheckValue(LoginSender sender, String number)
  {
    super();
    loginSender = sender;
    mobileNumber = number;
  }
  
  @Override
  public boolean checkValue(String threadName, StringBuilder errMessage)
  {
    if(StringUtil.emptyOrNull(mobileNumber))
    {
      errMessage.append("mobileNumber can't be emptyOrNull\uff01");
      return false;
    }else
    {
      return true;
    }
  }
}
