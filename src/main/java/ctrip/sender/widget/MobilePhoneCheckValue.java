/*
 * Pre-send check that fails when the stored mobile phone string is null or empty, appending a
 * message to errMessage; threadName is ignored and any non-empty value passes without a format
 * check.
 */
package ctrip.sender.widget;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class MobilePhoneCheckValue implements CheckValueInterface
{
  
  final LoginSender loginSender;
  final String mobilePhone;
  
  MobilePhoneCheckValue(LoginSender sender, String phone)
  {
    super();
    loginSender = sender;
    mobilePhone = phone;
  }
  
  @Override
  public boolean checkValue(String threadName, StringBuilder errMessage)
  {
    if(StringUtil.emptyOrNull(mobilePhone))
    {
      errMessage.append("mobilephone can't be emptyOrNull\uff01");
      return false;
    }else
    {
      return true;
    }
  }
}
